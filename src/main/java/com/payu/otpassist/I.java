package com.payu.otpassist;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name I) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 3: a known card's logo shows; 5: the EMI's validation message; 4: the mobile number's check ended.
 */
public final class I implements Observer {
    public final Object target;
    public final int kind;

    public I(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 3:
                com.payu.ui.view.fragments.handlers.CardNumberHandler cardHandler = (com.payu.ui.view.fragments.handlers.CardNumberHandler) target;
                if (cardHandler.issuerImage != null) cardHandler.issuerImage.setVisibility(Boolean.TRUE.equals(t) ? View.VISIBLE : View.GONE);
                break;
            case 4:
                com.payu.ui.view.fragments.handlers.MobileNumberHandler mobileHandler = (com.payu.ui.view.fragments.handlers.MobileNumberHandler) target;
                if (mobileHandler.progressBar != null) mobileHandler.progressBar.setVisibility(View.GONE);
                break;
            case 5:
                showText(((com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target).tvSelectEmiInstallment, (String) t);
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
