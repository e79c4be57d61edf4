package com.cashfree.pg.core.api.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executors;

/**
 * The SDK's screen for a card or EMI card payment that doPayment started. Over a loader it asks Play
 * Integrity for a token, sends the card to the server and, when the server asks for the card's OTP, shows the
 * OTP sheet. A final answer ends the screen with the caller's callback; the bank's page goes on in
 * the native verification screen.
 */
public class CFCoreModalActivity extends androidx.appcompat.app.AppCompatActivity implements AsyncDao.ResponseListener {
    private CFSession session;
    private AsyncDao dao;
    private CFOTPBottomSheet otpSheet;
    private String bankPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        session = CFPersistence.getInstance().getSession();
        dao = new AsyncDao(Executors.newSingleThreadExecutor(), new androidx.media3.exoplayer.K(this, 0));
        new GooglePlayIntegrityHandler(this::pay).requestToken(this, session.getPaymentSessionID());
    }

    public static boolean z(CFCoreModalActivity activity) {
        return AsyncDao.isNetworkConnected(activity);
    }

    /** Sends the card or EMI card (with the integrity token when there is one), asking for the OTP step in the SDK. */
    void pay(String integrityToken) {
        CFPayment payment = CFPersistence.getInstance().getPayment();
        JSONObject body = CheckoutViewModel.paymentBody(payment instanceof CFEMICardPayment ? PaymentMode.EMI_CARD
                : PaymentMode.CARD, CheckoutViewModel.cardMethod(payment));
        try {
            body.put("authentication", "native_otp").putOpt("integrity_token", integrityToken);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dao.post(session, "/checkout/pay", body, this);
    }

    void submitOtp(String otp) {
        try {
            dao.post(session, "/checkout/otp/submit", new JSONObject().put("otp", otp), this);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void resendOtp() {
        dao.post(session, "/checkout/otp/resend", new JSONObject(), this);
    }

    /** The customer leaves the card's OTP for the bank's page, where the verification screen follows the payment. */
    void openBankPage() {
        CFPersistence.getInstance().storeURL(bankPageUrl);
        startActivity(new Intent(this, CashfreeCoreNativeVerificationActivity.class));
        close();
    }

    void cancel() {
        close();
        CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()), session.getOrderId());
    }

    /** A server answer: a request for the OTP keeps the sheet open, any other answer is final. */
    @Override
    public void onResponse(JSONObject answer) {
        if ("OTP".equals(answer.optString("action"))) {
            bankPageUrl = answer.optString("url");
            if (otpSheet == null) {
                otpSheet = new CFOTPBottomSheet(this, answer.optInt("otp_length"));
                otpSheet.show();
            }
            otpSheet.showMessage(answer.optString("message"));
            return;
        }
        close();
        if ("SUCCESS".equals(answer.optString("status"))) {
            CFCallbackUtil.sendOnVerify(session.getOrderId());
        } else {
            CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(answer), session.getOrderId());
        }
    }

    /** A refused OTP (or a failed OTP call) is shown on the sheet to try again; before it, the payment failed. */
    @Override
    public void onError(JSONObject error) {
        if (otpSheet != null) {
            otpSheet.showMessage(error.optString("message"));
            return;
        }
        close();
        CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(error), session.getOrderId());
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void close() {
        if (otpSheet != null) {
            otpSheet.dismiss();
        }
        finish();
    }
}
