/*
 * Styles pay buttons from the theme: the colours follow the enabled state and the label shows the
 * amount. applyPayButtonStyle only reads currency and amount from OrderDetails.
 */
package com.cashfree.pg.ui.hidden.checkout.subview;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

/** Pay buttons: the theme's colours, grey while disabled, and "Pay" with the amount. */
public final class ButtonStyler {
    private ButtonStyler() {
    }

    public static void applyPayButtonStyle(MaterialButton button, OrderDetails orderDetails, CFTheme theme) {
        styleAmountButton(button, orderDetails.getOrderCurrency(), orderDetails.getOrderAmount(), theme);
    }

    public static void styleAmountButton(MaterialButton button, String currency, double amount, CFTheme theme) {
        // The enabled row comes first and a ColorStateList uses the first row that matches, so
        // disabled buttons get a grey background and white text.
        int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        button.setBackgroundTintList(new ColorStateList(states,
                new int[]{Color.parseColor(theme.getButtonBackgroundColor()), Color.GRAY}));
        button.setTextColor(new ColorStateList(states, new int[]{Color.parseColor(theme.getButtonTextColor()), Color.WHITE}));
        // INR shows as the rupee sign and other codes as their text. Locale.ROOT keeps a dot
        // decimal, so INR 1499.5 gives "Pay ₹ 1499.50".
        button.setText(String.format(Locale.ROOT, "Pay %s %.2f", "INR".equals(currency) ? "\u20B9" : currency, amount));
    }
}
