package com.payu.otpassist;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Merged observer (R8 name b) of the EMI screen: kind selects what target is and which of its views
 * the value goes to. 3: a card's logo on the card number handler; 4: the no-cost EMI text; 5: the save-card row removed.
 */
public final class b implements Observer {
    public final Object target;
    public final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 3:
                com.payu.ui.model.utils.ImageViewUtils.INSTANCE.setImage(((com.payu.ui.view.fragments.handlers.CardNumberHandler) target).issuerImage, (com.payu.base.models.ImageDetails) t);
                break;
            case 4:
                showText(((com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder) target).tvNoCostEmi, (String) t);
                break;
            case 5:
                if (Boolean.TRUE.equals(t)) {
                    com.payu.ui.view.fragments.EmiTenureFragment fragment = (com.payu.ui.view.fragments.EmiTenureFragment) target;
                    if (fragment.switchSaveCardLayout != null) fragment.switchSaveCardLayout.setVisibility(View.GONE);
                    if (fragment.getSavedCardNudgeIcon() != null) fragment.getSavedCardNudgeIcon().setVisibility(View.GONE);
                }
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
