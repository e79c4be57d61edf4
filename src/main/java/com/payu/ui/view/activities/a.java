package com.payu.ui.view.activities;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletPaymentModeView;
import com.cashfree.pg.ui.hidden.utils.ImageUrls;

import java.util.AbstractMap;

/**
 * A merged click listener (R8 placed it in this package); kind 2 pays with the wallet picked in the
 * wallet section, as the pay-later section pays: the pay button's tag is the wallet, the phone is
 * the section's phone field, and the save box says whether to keep the method.
 */
public final class a implements View.OnClickListener {
    private final Object target;

    public a(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        WalletPaymentModeView walletView = (WalletPaymentModeView) target;
        PaymentOption wallet = (PaymentOption) view.getTag();
        AbstractMap<String, String> params = new ParamsMap();
        params.put("payment_mode", PaymentMode.WALLET.name());
        params.put("payment_method", wallet.getDisplay());
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, params);
        PaymentInitiationData data = new PaymentInitiationData(PaymentMode.WALLET);
        data.setId(wallet.getNick());
        data.setName(wallet.getSanitizedName());
        data.setPhoneNo(walletView.phoneInput.getText().toString());
        data.setCode(wallet.getCode());
        data.setImageURL(ImageUrls.getUrlFromKey(wallet.getNick()));
        data.setSaveMethod(walletView.saveChecked);
        walletView.activity.paymentHandler.initiatePayment(data);
    }
}
