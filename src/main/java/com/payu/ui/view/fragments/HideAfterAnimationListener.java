/*
 * Animation callback for PaymentOptionsFragment: when an animation ends, it clears the fragment's
 * isAnimating flag and hides its overlay view, and it ignores start and repeat.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class HideAfterAnimationListener implements Animation.AnimationListener {
    public final PaymentOptionsFragment activity;

    public HideAfterAnimationListener(PaymentOptionsFragment paymentOptionsFragment) {
        this.activity = paymentOptionsFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        PaymentOptionsFragment paymentOptionsFragment = this.activity;
        // The flag is cleared before the null check, so it is reset even when the overlay view is
        // absent.
        paymentOptionsFragment.isAnimating = false;
        View view = paymentOptionsFragment.overlayView;
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
