/*
 * Forwards each callback to a static method on one of two activities, chosen by kind, adding the
 * view and base padding stored at construction. Kind 0 uses
 * CashfreeSubscriptionVerificationActivity.applyStatusBarInsets, and any other kind uses
 * CoreBaseActivity.applyInsets. The value returned is whatever that method returns.
 */
package com.cashfree.pg.core.api.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.f0;
import androidx.core.view.t;

/** Listener that forwards to an activity handler chosen by its kind. */
public final class InsetsListener implements t {

    public final int kind;
    public final AppCompatActivity activity;
    public final View view;
    /**
     * Stored once and passed unchanged on every callback.
     */
    public final int basePadding;

    public InsetsListener(AppCompatActivity activity, View view, int basePadding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
        this.basePadding = basePadding;
    }

    @Override
    public final f0 g(View view, f0 insets) {
        switch (this.kind) {

            case 0:
                return CashfreeSubscriptionVerificationActivity.applyStatusBarInsets((CashfreeSubscriptionVerificationActivity) this.activity, this.view, this.basePadding, view, insets);
            default:
                return CoreBaseActivity.applyInsets((CoreBaseActivity) this.activity, this.view, this.basePadding, view, insets);
        }
    }

}
