package com.cashfree.pg.ui.hidden.viewModel;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.emicard.CFEMICard;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The checkout's state and its payments: it loads the order's checkout (payment options, saved
 * cards, UPI apps) and sends each payment that a section starts to the server, handing the answer
 * to the listener (the checkout activity).
 */
public final class CheckoutViewModel {
    public final CFSession session;
    public final AsyncDao dao;
    public final PaymentProcessor paymentProcessor = new PaymentProcessor();
    private final PaymentResultListener listener;

    public CheckoutViewModel(CFSession session, AsyncDao dao, PaymentResultListener listener) {
        this.session = session;
        this.dao = dao;
        this.listener = listener;
    }

    /** Placeholder of what androidx.activity.e kind 6 hands to the checkout; no job posts it. */
    public Object l() {
        return null;
    }

    /** Fetches the order, its payment options, saved cards and UPI apps. */
    public void fetchCheckout(AsyncDao.ResponseListener configListener) {
        dao.post(session, "/checkout/config", new JSONObject(), configListener);
    }

    /** Starts the payment a section picked, by its mode. */
    public void initiatePayment(PaymentInitiationData data) {
        switch (data.getPaymentMode()) {
            case NET_BANKING:
                initiateNetBankingPayment(data);
                break;
            case WALLET:
                initiateWalletPayment(data);
                break;
            case PAY_LATER:
                initiatePayLaterPayment(data);
                break;
            default:
                initiateUpiPayment(data);
        }
    }

    /** UPI intent (id = app package), collect (id = VPA) or QR. */
    public void initiateUpiPayment(PaymentInitiationData data) {
        JSONObject method = new JSONObject();
        put(method, data.getPaymentMode() == PaymentMode.UPI_COLLECT ? "upi_id" : "upi_app", data.getId());
        send(data, method);
    }

    public void initiateNetBankingPayment(PaymentInitiationData data) {
        JSONObject method = new JSONObject();
        put(method, "netbanking_bank_code", data.getCode());
        put(method, "netbanking_bank_name", data.getName());
        send(data, method);
    }

    public void initiateWalletPayment(PaymentInitiationData data) {
        JSONObject method = new JSONObject();
        put(method, "provider", data.getId());
        put(method, "phone", data.getPhoneNo());
        send(data, method);
    }

    public void initiatePayLaterPayment(PaymentInitiationData data) {
        JSONObject method = new JSONObject();
        put(method, "provider", data.getId());
        put(method, "phone", data.getPhoneNo());
        send(data, method);
    }

    private void send(PaymentInitiationData data, JSONObject method) {
        put(method, "save", data.isSaveMethod());
        paymentProcessor.pay(data.getPaymentMode(), method);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The body of a payment request: its mode and payment method. */
    public static JSONObject paymentBody(PaymentMode mode, JSONObject method) {
        JSONObject body = new JSONObject();
        put(body, "payment_mode", mode.name());
        put(body, "payment_method", method);
        return body;
    }

    /** The payment method of a card or EMI card payment. */
    public static JSONObject cardMethod(CFPayment payment) {
        JSONObject method = new JSONObject();
        if (payment instanceof CFCardPayment) {
            CFCard card = ((CFCardPayment) payment).card;
            if (card.instrumentId != null) {
                put(method, "instrument_id", card.instrumentId);
            } else {
                put(method, "card_holder_name", card.cardHolderName);
                put(method, "card_number", card.cardNumber);
                put(method, "card_expiry_mm", card.cardExpiryMonth);
                put(method, "card_expiry_yy", card.cardExpiryYear);
                put(method, "save", ((CFCardPayment) payment).saveCardDetail);
            }
            put(method, "card_cvv", card.cvv);
        } else if (payment instanceof CFEMICardPayment) {
            CFEMICard card = ((CFEMICardPayment) payment).card;
            put(method, "card_holder_name", card.cardHolderName);
            put(method, "card_number", card.cardNumber);
            put(method, "card_expiry_mm", card.cardExpiryMonth);
            put(method, "card_expiry_yy", card.cardExpiryYear);
            put(method, "card_cvv", card.cvv);
            put(method, "card_bank_name", card.bankName);
            put(method, "emi_tenure", card.emiTenure);
        }
        return method;
    }

    /** Sends payments to the server and hands the answer to the listener. */
    public final class PaymentProcessor {
        /** A card or EMI card payment built by a section. */
        public void startPayment(CFPayment payment, PaymentInitiationData data) {
            pay(data.getPaymentMode(), cardMethod(payment));
        }

        void pay(PaymentMode mode, JSONObject method) {
            dao.post(session, "/checkout/pay", paymentBody(mode, method), new AsyncDao.ResponseListener() {
                @Override
                public void onResponse(JSONObject response) {
                    listener.onPaymentResult(response);
                }

                @Override
                public void onError(JSONObject error) {
                    listener.onPaymentError(error);
                }
            });
        }
    }

    /** Where payment answers go. */
    public interface PaymentResultListener {
        void onPaymentResult(JSONObject response);

        void onPaymentError(JSONObject error);
    }
}
