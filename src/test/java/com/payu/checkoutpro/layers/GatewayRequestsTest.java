/*
 * Opens the PayU checkout from the Flutter example app over its method channel against a local
 * PayUGateway. It then inspects the JSON bodies the gateway recorded and what the checkout and API
 * layer made of the answers. Setup seeds the gateway with one net banking option, two offers and a
 * net banking fee, and puts its address in a system property. It then builds CheckoutActivity from
 * the intent MainActivity launched, and answers the hash request the SDK sends to Dart before
 * payment details load. Tests read recorded requests by command name and validate offers through
 * the API layer's callback.
 */
package com.payu.checkoutpro.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.managers.CFManager;
import com.payu.ui.view.activities.CheckoutActivity;
import com.ralrerel.payu_checkoutpro_flutter.CheckoutPlugin;
import com.ralrerel.payu_checkoutpro_flutter_example.DartSide;
import com.ralrerel.payu_checkoutpro_flutter_example.MainActivity;

import gateway.PayUGateway;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment-details and offer-validation requests, as the gateway stand-in receives them from the checkout opened from Dart. */
@RunWith(RobolectricTestRunner.class)
public class GatewayRequestsTest {
    /**
     * Holds each call the SDK sends to Dart on the checkout channel, as text, so setup can wait
     * for a given one.
     */
    private final List<String> received = new ArrayList<>();
    private PayUGateway gateway;
    private CheckoutActivity checkout;

    @Before
    public void open() throws Exception {
        gateway = new PayUGateway();
        // Only HDFC is offered, so the first payment mode's first option is HDFC Bank.
        gateway.setPaymentOptions("[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":[{\"bankName\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFC\"}]}]");
        // HDFC10 takes 10 percent off for bank code HDFC above an amount of 5. ICICI50 is a flat
        // 50 off for bank code ICIC only, so it cannot apply to an HDFC payment.
        gateway.setOffers("[{\"offerKey\":\"HDFC10\",\"title\":\"10% off\",\"discountType\":\"PERCENTAGE\",\"discount\":10,\"minAmount\":5,\"bankCodes\":[\"HDFC\"]},"
            + "{\"offerKey\":\"ICICI50\",\"title\":\"50 off\",\"discountType\":\"FLAT\",\"discount\":50,\"bankCodes\":[\"ICIC\"]}]");
        // A flat net banking charge of 2 with tax 18, checked later through
        // CFManager.feeCombinations.
        gateway.setConvenienceFees("{\"NB\":{\"category\":\"NB\",\"subCategory\":\"HDFC\",\"charges\":[{\"chargeType\":\"FLAT\",\"chargeValue\":2,\"taxValue\":18}]}}");
        // The gateway's address is set before the checkout opens.
        System.setProperty("payu.gateway", gateway.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartSide dart = new DartSide(main);
        dart.listen(CheckoutPlugin.CHANNEL, received);
        Map<String, Object> params = new HashMap<>();
        // Every value is a string, amount 120.00 included; the gateway later reads it as the
        // number 120.
        String[][] values = {{"key", "mkey"}, {"transactionId", "txn1"}, {"amount", "120.00"}, {"productInfo", "Book"},
            {"firstName", "Asha"}, {"email", "a@b.in"}, {"phone", "9999988888"}, {"android_surl", "https://m.in/s"},
            {"android_furl", "https://m.in/f"}, {"userCredential", "mkey:asha"}, {"environment", "1"}};
        for (String[] value : values) params.put(value[0], value[1]);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("payUPaymentParams", params);
        arguments.put("payUCheckoutProConfig", new HashMap<>());
        dart.invoke(CheckoutPlugin.CHANNEL, "openCheckoutScreen", arguments);
        // Robolectric does not start a launched activity by itself, so the intent MainActivity
        // sent is taken here and built into the checkout.
        checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The SDK asks Dart for the payment-details hash first, and setup waits until that request
        // has gone out.
        waitFor(() -> received.stream().anyMatch(call -> call.contains("payment_related_details_for_mobile_sdk")));
        // Replies with the hash keyed by command. The hashed text joins merchant key, command name
        // and user credential with pipes and ends in a pipe.
        dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated", Collections.singletonMap("payment_related_details_for_mobile_sdk",
            PayUGateway.hash("mkey|payment_related_details_for_mobile_sdk|mkey:asha|", "")));
        // Payment modes are set once the payment-details answer is parsed, so every test starts
        // with the checkout loaded.
        waitFor(() -> checkout.viewModel.paymentModes.getValue() != null);
    }

    @After
    public void stop() {
        gateway.stop();
    }

    /**
     * Idles the main looper and sleeps 10 ms per round, for at most 1000 rounds, about 10 seconds.
     * On timeout the assertion fails with the received calls as its message.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(received.toString(), condition.getAsBoolean());
    }

    /**
     * Validates an offer for net banking with only bank code and offer key set, then waits until
     * the callback hands over the result.
     */
    private SelectedOfferInfo validate(String bankCode, String offerKey) throws InterruptedException {
        AtomicReference<SelectedOfferInfo> result = new AtomicReference<>();
        ((RalreRelApiLayer) SdkUiInitializer.INSTANCE.getApiLayer()).validateOfferDetails("NB", null, bankCode, null, offerKey, null, offer -> {
            result.set(offer);
            // The callback is a Kotlin function, so it has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void paymentDetailsCarryTheTransactionTheCustomerAndWhatTheAnswerHolds() throws Exception {
        JSONObject details = gateway.request("payment_related_details_for_mobile_sdk");
        assertEquals(120.0, details.getJSONObject("transactionDetails").getDouble("amount"), 0);
        assertEquals("txn1", details.getJSONObject("transactionDetails").getString("txnId"));
        assertEquals("9999988888", details.getJSONObject("customerDetails").getString("mobile"));
        JSONObject useCase = details.getJSONObject("useCase");
        assertTrue(useCase.getBoolean("getAdditionalCharges") && useCase.getBoolean("checkDownStatus") && useCase.getBoolean("getTaxSpecification"));
        assertEquals("HDFC Bank", checkout.viewModel.paymentModes.getValue().get(0).getOptionDetail().get(0).getBankName());
    }

    @Test
    public void autoAppliedOfferIsValidatedAndItsKeyAndFeesKept() throws Exception {
        SelectedOfferInfo offer = validate("HDFC", null);
        JSONObject request = gateway.request("validate_offer_details");
        // The amount string 120.00 arrives as txnAmount 120.
        assertEquals(120, request.getLong("txnAmount"));
        // No offer key was given, so the request asks the gateway to auto-apply one.
        assertTrue(request.getBoolean("autoApplyOffer"));
        assertEquals("HDFC", request.getJSONArray("bankCodes").getString(0));
        assertEquals(0, request.getJSONArray("emiCodes").length());
        assertEquals("NB", request.getJSONObject("validateOfferRequest").getString("paymentMode"));

        assertTrue(offer.isValid());
        // HDFC10 takes 10 percent of 120, giving 12 off and 108 to pay.
        assertEquals(12.0, offer.getTotalInstantDiscount(), 0.001);
        assertEquals(108.0, offer.getDiscountedAmount(), 0.001);
        assertEquals(Collections.singleton("HDFC10"), offer.getOfferMap().keySet());
        // The applied offer's key is kept in the API layer's params.
        assertEquals("HDFC10", ((RalreRelApiLayer) SdkUiInitializer.INSTANCE.getApiLayer()).getPayuBizparams().getOfferKey());
        // Fees from the payment-details answer are kept by category, and NB holds the flat charge
        // of 2 seeded in setup.
        assertEquals(2.0, CFManager.feeCombinations.get("NB").getCharges().get(0).getChargeValue(), 0);
    }

    @Test
    public void anOfferOfAnotherBankIsRefusedWithTheGatewaysMessage() throws Exception {
        // ICICI50 is limited to ICIC, so asking for it on an HDFC payment is refused.
        SelectedOfferInfo offer = validate("HDFC", "ICICI50");
        assertEquals("ICICI50", gateway.request("validate_offer_details").getJSONArray("offerKeys").getString(0));
        assertFalse(offer.isValid());
        assertNull(offer.getOfferMap());
        assertEquals("No offer applies to this payment", offer.getFailureReason());
        // A refused offer leaves no key in the params.
        assertNull(((RalreRelApiLayer) SdkUiInitializer.INSTANCE.getApiLayer()).getPayuBizparams().getOfferKey());
    }
}
