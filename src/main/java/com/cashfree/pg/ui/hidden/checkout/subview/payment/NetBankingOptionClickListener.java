/*
 * Handles a tap on one bank card in the net banking grid. It clears the outline on every other
 * card, outlines the tapped card in the theme's navigation bar color, logs a payment-method-select
 * analytics event, and arms the pay button with the chosen bank.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap;
import com.google.android.material.card.MaterialCardView;

import java.util.AbstractMap;

public final class NetBankingOptionClickListener implements View.OnClickListener {
  public final NetBankingPaymentModeView holder;
  public final NetBankingPaymentModeView.NetBankingData option;
  public final MaterialCardView card;
  public final PaymentOption paymentOption;

  public NetBankingOptionClickListener(
          NetBankingPaymentModeView holder,
          NetBankingPaymentModeView.NetBankingData option,
          MaterialCardView card,
          PaymentOption paymentOption) {
    this.holder = holder;
    this.option = option;
    this.card = card;
    this.paymentOption = paymentOption;
  }

  @Override
  public void onClick(View v) {
    // selectOption resets the stroke only on cards with a different code, so the tapped card keeps
    // the stroke set just below; a bank code of -1 would also disable pay, which the enable call
    // at the end reverses.
    holder.selectOption(option.code);
    int viewBgColor =
            Color.parseColor(
                    holder.theme.getNavigationBarBackgroundColor());
    card.setStrokeColor(viewBgColor);
    AbstractMap properties =
            new ParamsMap();
    properties.put(
            "payment_mode", PaymentMode.NET_BANKING.name());
    properties.put(
            "payment_method", paymentOption.getDisplay());
    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, properties);
    // The pay button's tag carries this NetBankingData, so code that reads the tag on pay gets
    // this bank's code, image URL and name.
    holder.payButton.setTag(option);
    holder.payButton.setEnabled(true);
  }
}
