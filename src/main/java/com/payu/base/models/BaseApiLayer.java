package com.payu.base.models;

import com.payu.base.listeners.BaseApiListener;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.listeners.OnGVQuickPayListener;
import com.payu.base.listeners.OnValidateOfferListener;
import com.payu.base.listeners.VerifyServiceListener;
import com.payu.india.Model.QuickPay.QuickPayItem;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The checkout's link to the gateway, for the payment that it runs. */
public abstract class BaseApiLayer {
    public abstract BaseConfig getConfig();

    public abstract PayUPaymentParams getPayUPaymentParams();

    /** Forgets the running payment's state, when the checkout closes. */
    public abstract void reset();

    /** Pays with the chosen option; toolbar is what the payment page shows above the bank's page. */
    public abstract void updatePaymentState(PaymentModel paymentModel, PayuToolbar toolbar);

    /** Fetches the logo of an option (its image URL, else the bundled icon of its bank code). */
    public abstract void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener);
    /** Fetches the merchant's payment options and the user's quick-pay options, and hands both to onLoaded. */
    public abstract void fetchPaymentOptions(Function2<ArrayList<PaymentMode>, ArrayList<QuickPayItem>, Unit> onLoaded);

    /** Asks the gateway what it knows of a card from its BIN (first six digits); onDetails gets the answer. */
    public abstract void getBinInfo(String cardBin, Function1<BinBaseDetails, Unit> onDetails);

    /** Asks the gateway whether the user (the option's phone) is eligible for the option. */
    public abstract void verifyEligibilityAPI(PaymentOption paymentOption, VerifyServiceListener listener);

    /** Asks the gateway for the offer on an option: its type, card bin, bank code, offer category (a saved card's token) and the offer's key. */
    public abstract void validateOfferDetails(String paymentType, String cardBin, String bankCode, String category,
            String offerKey, OnValidateOfferListener listener);

    /** The user's saved options (the global vault): fetches them (fetch) or logs the user out, with params. */
    public abstract void fetchGvQuickPay(HashMap<String, String> params, boolean fetch, OnGVQuickPayListener listener);

    /** Verifies the OTP that the user entered to unlock the saved options; request is the user's details. */
    public abstract void verifyOtp(org.json.JSONObject request, String otp, OnGVQuickPayListener listener);

    /** Deletes one of the user's saved options (a saved card by its token); the listener hears the deleted option. */
    public abstract void deleteSavedOption(PaymentOption paymentOption, OnGVQuickPayListener listener);

    /** Fetches the balance of the user's meal card that the merchant names; onResult gets the card, or null. */
    public abstract void getBalanceFromSodexo(Function1<SodexoCardOption, Unit> onResult);

    /** Fetches the balance of the user's open-loop wallet that the option pays from. */
    public abstract void fetchWalletBalance(PaymentOption paymentOption, Function1<Double, Unit> onBalance, BaseApiListener onError);

    /**
     * Pays from the user's open-loop wallet, which the user's MPIN unlocks; onAnswer gets the payment's answer,
     * onError a refusal (a wrong MPIN).
     */
    public abstract void payWithWallet(PaymentOption paymentOption, String mPin, Function1<org.json.JSONObject, Unit> onAnswer,
            BaseApiListener onError);
}
