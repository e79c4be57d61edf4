/*
 * Dialog that asks the user to confirm exiting. onCreate inflates cf_dialog_exit and colors the
 * title, the message and both buttons from the theme's primary text color, with gray for a
 * disabled button. It then wires the buttons: "no" goes to CheckoutDialogClickListener kind 0, and
 * "yes" goes to OnClickDispatcher kind 0, which calls callback.onExitConfirmed and then dismisses.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.subview.PaymentSubview;
import com.google.android.material.button.MaterialButton;

public final class ExitDialog extends androidx.appcompat.app.AppCompatDialog {

    public MaterialButton noButton;

    public MaterialButton yesButton;

    public AppCompatTextView titleView;

    public AppCompatTextView messageView;

    /**
     * Receives onExitConfirmed when the "yes" button is tapped.
     */
    public final PaymentSubview callback;

    public final CFTheme theme;

    public ExitDialog(Context context, CFTheme theme, PaymentSubview callback) {
        // Theme id 0 makes AppCompatDialog use the context's default dialog theme.
        super(context, 0);
        this.callback = callback;
        this.theme = theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_exit);

        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);

        int textColor = Color.parseColor(theme.getPrimaryTextColor());
        int[] colors = new int[]{textColor, Color.GRAY};
        // Entries are checked in order and the first match wins: a button with state_enabled gets
        // the theme color, and a button without it (-state_enabled) gets Color.GRAY.
        int[][] states = new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        ColorStateList buttonColorStateList = new ColorStateList(states, colors);
        ColorStateList buttonTextColorStateList = new ColorStateList(states, colors);
        yesButton.setTextColor(buttonColorStateList);
        noButton.setTextColor(buttonTextColorStateList);

        titleView.setTextColor(textColor);
        messageView.setTextColor(textColor);

        if (noButton != null) {
            noButton.setOnClickListener(new CheckoutDialogClickListener(this, 0));
        }

        if (yesButton != null) {
            yesButton.setOnClickListener(new OnClickDispatcher(this, 0));
        }
    }
}
