/*
 * Click handler for an EMI card pay button. It reads the card fields from the view holder, the
 * tenure from the chosen scheme and the bank nick from the adapter's EMI option, then logs a pay
 * event. It builds a CFEMICard and a CFEMICardPayment for the view model's session. Only when both
 * builders accept the input does it prepare the checkout activity, log a start event and hand the
 * payment to the payment processor; rejected input is shown as a short toast instead.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;
import android.widget.Toast;

import com.cashfree.pg.core.api.emicard.CFEMICard;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

public final class EmiCardPayClickListener implements View.OnClickListener {
  public final EmiOptionAdapter adapter;
  public final EmiOptionAdapter.EmiCardViewHolder viewHolder;
  public final Scheme scheme;

  public EmiCardPayClickListener(
      EmiOptionAdapter adapter, EmiOptionAdapter.EmiCardViewHolder viewHolder, Scheme scheme) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
    this.scheme = scheme;
  }

  @Override
  public final void onClick(View v) {
    EmiAdapterConfig adapterConfig = adapter.config;

    int tenure = scheme.getMonths();
    EmiOptionAdapter.EmiCardViewHolder viewHolder = this.viewHolder;
    // Requires the expiry text to hold month and year separated by a slash, so MM/YY splits into
    // MM and YY.
    String[] expInfo = viewHolder.cardDateInput.getText().toString().split("/");
    String expirationMonth = expInfo[0];
    String expirationYear = expInfo[1];
    // Only the card number is sanitised, by CardUtil, before the builder sees it; the other fields
    // go in as typed.
    String cardNumber = CardUtil.getCardNumberSanitised(viewHolder.cardNumberInput.getText().toString());
    String cardHolder = viewHolder.cardHolderInput.getText().toString();
    String cvv = viewHolder.cvvInput.getText().toString();
    String bankName = adapter.emiOption.getNick();

    CashfreeNativeCheckoutActivity activity = adapterConfig.activity;

    CheckoutViewModel viewModel = activity.viewModel;

    ParamsMap eventParamMap = new ParamsMap();
    eventParamMap.put("payment_mode", PaymentMode.EMI_CARD.name());
    // The method label joins nick and tenure, so nick N with a 6-month scheme gives N-6; the same
    // map is reused for the start event.
    eventParamMap.put("payment_method", bankName + "-" + tenure);
    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, eventParamMap);

    try {
      CFEMICard cfemiCard =
          new CFEMICard.CFEMICardBuilder()
              .setCardHolderName(cardHolder)
              .setCardNumber(cardNumber)
              .setCardExpiryMonth(expirationMonth)
              .setCardExpiryYear(expirationYear)
              .setCVV(cvv)
              .setBankName(bankName)
              .setEMITenure(tenure)
              .build();

      CFEMICardPayment cfEmiCardPayment =
          new CFEMICardPayment.CFEMICardPaymentBuilder()
              .setSession(viewModel.session)
              .setCard(cfemiCard)
              .build();

      // Runs after the card is validated, so nothing is prepared when the builder rejects the
      // input.
      activity.prepareForPayment();

      AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, eventParamMap);
      viewModel
          .paymentProcessor
          .startPayment(cfEmiCardPayment, new PaymentInitiationData(PaymentMode.EMI_CARD));
    } catch (CFInvalidArgumentException e) {
      e.printStackTrace();
      Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
