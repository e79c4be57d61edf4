package com.payu.otpassist;


import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name j) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 2: the PAN's error; 3: the EMI's name in the footer.
 */
public final class j implements Observer {
    public final Object target;
    public final int kind;

    public j(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 2:
                showText(((com.payu.ui.view.fragments.handlers.PanNumberHandler) target).panErrorText, (String) t);
                break;
            case 3:
                com.payu.ui.view.fragments.EmiTenureFragment fragment = (com.payu.ui.view.fragments.EmiTenureFragment) target;
                if (fragment.getFooterEmiName() != null) fragment.getFooterEmiName().setText((String) t);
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
