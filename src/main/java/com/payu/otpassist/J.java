package com.payu.otpassist;


import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name J) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 3: the EMI's cashback text.
 */
public final class J implements Observer {
    public final Object target;
    public final int kind;

    public J(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 3:
                showText(((com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target).tvEmiCashBackText, (String) t);
                break;
            default:
                break;
        }
    }

    /** A text shows with its view; null hides the view. */
    private static void showText(android.widget.TextView view, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(text != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
