package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.payu.custombrowser.Bank;
import com.payu.ui.R;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.PaymentViewModel2;
import com.ralrerel.payu_checkoutpro_flutter.CheckoutPlugin;
import com.ralrerel.payu_checkoutpro_flutter_example.DartSide;
import com.ralrerel.payu_checkoutpro_flutter_example.MainActivity;

import gateway.PayUGateway;

import io.flutter.plugin.common.MethodChannel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionFragmentTest {
    private static final String TILES = "[{\"type\":\"UPI\",\"name\":\"UPI\",\"options\":[{\"bankName\":\"UPI\",\"pg\":\"UPI\",\"bankCode\":\"UPI\"}]},"
        + "{\"type\":\"BNPL\",\"name\":\"Pay Later\",\"options\":[{\"bankName\":\"LazyPay\",\"pg\":\"BNPL\",\"bankCode\":\"LAZYPAY\",\"imageURL\":\"%slazypay.png\"}]},"
        + "{\"type\":\"CARDS\",\"name\":\"Cards\",\"options\":[{\"bankName\":\"Cards\",\"pg\":\"CC\",\"bankCode\":\"CC\"}]}]";
    private final List<String> received = new ArrayList<>();
    private final Map<String, String> hashes = new HashMap<>();
    private PayUGateway gateway;
    private DartSide dart;

    @After
    public void stop() {
        gateway.stop();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(received.toString(), condition.getAsBoolean());
    }

    /** Opens the checkout from Dart with the user's quick-pay options, answers the hash, and waits for the options screen. */
    private CheckoutActivity open(String quickPay) throws Exception {
        gateway = new PayUGateway();
        gateway.setPaymentOptions("[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":[{\"bankName\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"}]}]");
        gateway.setQuickPay(quickPay);
        return open(new HashMap<>(), new HashMap<>());
    }

    /** Opens the checkout from Dart (with extra params and config) against the gateway stand-in that the test set up. */
    private CheckoutActivity open(Map<String, Object> additional, Map<String, Object> config) throws Exception {
        System.setProperty("payu.gateway", gateway.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(main);
        new MethodChannel(dart.messenger, CheckoutPlugin.CHANNEL).setMethodCallHandler((call, result) -> {
            if (call.method.equals("generateHash")) {
                Map<String, String> request = call.arguments();
                hashes.put(request.get("hashName"), PayUGateway.hash(request.get("hashString"), ""));
            }
            received.add(call.method + " " + call.arguments);
            result.success(null);
        });
        Map<String, Object> params = new HashMap<>();
        String[][] values = {{"key", "mkey"}, {"transactionId", "txn1"}, {"amount", "10.00"}, {"productInfo", "Book"},
            {"firstName", "Asha"}, {"email", "a@b.in"}, {"phone", "9999988888"}, {"android_surl", "https://m.in/s"},
            {"android_furl", "https://m.in/f"}, {"userCredential", "mkey:asha"}, {"environment", "1"}};
        for (String[] value : values) params.put(value[0], value[1]);
        Map<String, Object> arguments = new HashMap<>();
        params.put("additionalParam", additional);
        arguments.put("payUPaymentParams", params);
        arguments.put("payUCheckoutProConfig", config);
        dart.invoke(CheckoutPlugin.CHANNEL, "openCheckoutScreen", arguments);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> received.stream().anyMatch(call -> call.contains("payment_related_details_for_mobile_sdk")));
        dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated", Collections.singletonMap("payment_related_details_for_mobile_sdk",
            PayUGateway.hash("mkey|payment_related_details_for_mobile_sdk|mkey:asha|", "")));
        waitFor(() -> checkout.findViewById(R.id.rv_quick_options) != null);
        return checkout;
    }

    private static String name(ViewGroup list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvQuickOptionName)).getText().toString();
    }

    private static int logo(ViewGroup list, int position) {
        ImageView icon = list.getChildAt(position).findViewById(R.id.ivQuickOptionIcon);
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void openedFromDartListsQuickOptionsSortedWithLogos() throws Exception {
        CheckoutActivity checkout = open("[{\"order\":\"10\",\"name\":\"Axis Bank\",\"pg\":\"NB\",\"bankCode\":\"AXIB\"},"
            + "{\"order\":\"1\",\"name\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"},"
            + "{\"order\":\"9\",\"name\":\"Town Bank\",\"pg\":\"NB\",\"bankCode\":\"TWNB\"},"
            + "{\"order\":\"2\",\"name\":\"Google Pay\",\"pg\":\"UPI\",\"bankCode\":\"TEZ\"}]");
        ViewGroup list = checkout.findViewById(R.id.rv_quick_options);
        TextView viewAll = checkout.findViewById(R.id.tvViewAll);
        waitFor(() -> list.getChildCount() > 0);

        // Collapsed: the first two by their order, each with its bank's icon.
        assertEquals(2, list.getChildCount());
        assertEquals("HDFC Bank", name(list, 0));
        assertEquals("Google Pay", name(list, 1));
        assertEquals(R.drawable.payu_hdfc_bank, logo(list, 0));
        assertEquals(R.drawable.payu_google_pay, logo(list, 1));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult).getVisibility());
        assertEquals("9999988888", ((TextView) checkout.findViewById(R.id.tvGlobalVaultPhoneNumber)).getText().toString());

        // "View all" shows the rest in numeric order; a bank without an icon gets the placeholder. "View less" collapses.
        viewAll.performClick();
        assertEquals(4, list.getChildCount());
        assertEquals("Town Bank", name(list, 2));
        assertEquals(R.drawable.payu_placeholder, logo(list, 2));
        assertEquals("Axis Bank", name(list, 3));
        assertEquals(R.drawable.payu_axisbank, logo(list, 3));
        assertEquals(checkout.getString(R.string.payu_view_less), viewAll.getText().toString());
        viewAll.performClick();
        assertEquals(2, list.getChildCount());

        // Tapping a quick option starts its payment: the checkout asks Dart for the payment hash.
        list.getChildAt(0).performClick();
        waitFor(() -> received.get(received.size() - 1).contains("hashName=payment_source"));
    }

    @Test
    public void withoutSavedOptionsTheSavedSectionAndQuickOptionsStayHidden() throws Exception {
        CheckoutActivity checkout = open("[]");
        waitFor(() -> checkout.findViewById(R.id.ll_other_options).getVisibility() == View.GONE);
        assertEquals(View.GONE, checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult).getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.rlQuickOptionLayout).getVisibility());
    }

    /** Opens the checkout with the recommended tiles on (and the merchant's offer keys, when given), answering the options' hash. */
    private CheckoutActivity openTiles(String offerKeys) throws Exception {
        if (gateway == null) gateway = new PayUGateway();
        gateway.setPaymentOptions(String.format(TILES, gateway.url()));
        Map<String, Object> additional = new HashMap<>();
        if (offerKeys != null) additional.put("offerKeys", offerKeys);
        Map<String, Object> config = new HashMap<>();
        config.put("enableREOptions", true);
        CheckoutActivity checkout = open(additional, config);
        answerHash("payment_related_details_for_mobile_sdk");
        waitFor(() -> checkout.findViewById(R.id.rvrecommendedoptions) != null
            && ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildCount() == 3);
        return checkout;
    }

    private void answerHash(String hashName) throws InterruptedException {
        waitFor(() -> hashes.containsKey(hashName));
        dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated", Collections.singletonMap(hashName, hashes.remove(hashName)));
    }

    /** Taps the recommended tile at position and returns the sheet that it opens. */
    private Dialog tapTile(CheckoutActivity checkout, int position) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildAt(position).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void enter(Dialog sheet, String text) {
        ((EditText) sheet.findViewById(R.id.etPhoneAndUPI)).setText(text);
        sheet.findViewById(R.id.btnVerify).performClick();
    }

    /** The payment page that the checkout opened, once it shows. */
    private Bank page(CheckoutActivity checkout) throws InterruptedException {
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Bank));
        return (Bank) checkout.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Bank).findFirst().get();
    }

    @Test
    public void recommendedTilesAreListedAndTheCardsTileOpensCardEntry() throws Exception {
        CheckoutActivity checkout = openTiles(null);
        ViewGroup tiles = checkout.findViewById(R.id.rvrecommendedoptions);
        assertEquals("UPI", ((TextView) tiles.getChildAt(0).findViewById(R.id.tvPaymentOptionName)).getText().toString());
        assertEquals("Pay Later", ((TextView) tiles.getChildAt(1).findViewById(R.id.tvPaymentOptionName)).getText().toString());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.rlCheckoutOptions).getVisibility());

        tiles.getChildAt(2).performClick();
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().get(0) instanceof PaymentOptionsFragment);
        assertEquals("Cards", checkout.getSupportFragmentManager().getFragments().get(0).getArguments().getSerializable("initiated_from"));
    }

    @Test
    public void upiTileRefusesAnInvalidVpaAndPaysWithAValidOne() throws Exception {
        gateway = new PayUGateway();
        gateway.approve("txn1");
        CheckoutActivity checkout = openTiles(null);
        Dialog sheet = tapTile(checkout, 0);
        TextView proceed = sheet.findViewById(R.id.btnProceed);
        assertTrue(!proceed.isEnabled());

        enter(sheet, "asha");
        assertEquals(checkout.getString(R.string.payu_invalid_vpa), ((TextView) sheet.findViewById(R.id.tvVerifyError)).getText().toString());
        assertTrue(!proceed.isEnabled());

        enter(sheet, "asha@okbank");
        assertEquals(View.GONE, sheet.findViewById(R.id.tvVerifyError).getVisibility());
        proceed.performClick();
        answerHash("payment_source");
        Bank bank = page(checkout);
        HttpURLConnection connection = (HttpURLConnection) new URL(bank.config.getPostURL()).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bank.config.getPayuPostData().getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(bank.config.getPayuPostData().contains("vpa=asha%40okbank"));
        bank.onSuccess(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        assertTrue(received.get(received.size() - 1).contains("\"status\":\"success\""));
    }

    @Test
    public void payLaterTileChecksThePhonesEligibility() throws Exception {
        gateway = new PayUGateway();
        gateway.addEligiblePhone("9999988888");
        CheckoutActivity checkout = openTiles(null);
        Dialog sheet = tapTile(checkout, 1);
        TextView proceed = sheet.findViewById(R.id.btnProceed);
        assertEquals("9999988888", ((EditText) sheet.findViewById(R.id.etPhoneAndUPI)).getText().toString());
        assertTrue(!proceed.isEnabled());

        sheet.findViewById(R.id.btnVerify).performClick();
        waitFor(proceed::isEnabled);

        enter(sheet, "8888877777");
        waitFor(() -> !proceed.isEnabled());
        assertEquals("The user is not eligible for this option", ((TextView) sheet.findViewById(R.id.tvVerifyError)).getText().toString());
    }

    @Test
    public void offerValidatedForATileShowsTheDiscountedAmountAndRemovingItFetchesTheOptions() throws Exception {
        gateway = new PayUGateway();
        gateway.setOffers("[{\"offerKey\":\"UPI10\",\"title\":\"10% off on UPI\",\"discountType\":\"PERCENTAGE\",\"discount\":10}]");
        CheckoutActivity checkout = openTiles("UPI10");
        tapTile(checkout, 0);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscountedAmt) != null);
        Dialog applied = ShadowDialog.getLatestDialog();
        assertEquals("₹9.00", ((TextView) applied.findViewById(R.id.tvDiscountedAmt)).getText().toString());
        assertEquals("₹10.00", ((TextView) applied.findViewById(R.id.tvPayableAmount)).getText().toString());
        assertEquals("You save ₹1.00", ((TextView) applied.findViewById(R.id.tvBestOfferDiscount)).getText().toString());
        assertEquals("10% off on UPI", ((TextView) checkout.findViewById(R.id.tvOfferDisc)).getText().toString());

        checkout.findViewById(R.id.tvRemoveOfferButton).performClick();
        waitFor(() -> hashes.containsKey("payment_related_details_for_mobile_sdk"));
    }

    @Test
    public void loggedInUserIsAskedForRewardsConsentAndItIsStored() throws Exception {
        Utils.INSTANCE.storeGlobalVaultUserToken(RuntimeEnvironment.getApplication(), "token1", "9999988888");
        gateway = new PayUGateway();
        gateway.setUserPersonalizedOffers(true);
        CheckoutActivity checkout = openTiles("UPI10");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(checkout.getString(R.string.payu_unlock_your_personalised_rewards), ((TextView) sheet.findViewById(R.id.tvSheetTitle)).getText().toString());
        sheet.findViewById(R.id.btnConfirm).performClick();
        assertEquals(Boolean.TRUE, Utils.getUserConsent(checkout));
        waitFor(() -> !sheet.isShowing());
    }

    @Test
    public void vaultSettingsLogTheUserOut() throws Exception {
        Utils.INSTANCE.storeGlobalVaultUserToken(RuntimeEnvironment.getApplication(), "token1", "9999988888");
        gateway = new PayUGateway();
        gateway.setPaymentOptions("[]");
        CheckoutActivity checkout = open(new HashMap<>(), new HashMap<>());
        answerHash("payment_related_details_for_mobile_sdk");
        waitFor(() -> checkout.findViewById(R.id.ivGvSettings) != null);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.phonesettinglayout).getVisibility());
        checkout.findViewById(R.id.ivGvSettings).performClick();
        waitFor(() -> Utils.getGlobalVaultStoredUserToken(checkout).getFirst() == null);
        Map<String, String> logout = gateway.logouts().get(0);
        assertEquals("token1", logout.get("userToken"));
        assertEquals("mkey", logout.get("merchantid"));
        assertEquals("9999988888", logout.get("mobileNumber"));
        assertEquals(View.GONE, checkout.findViewById(R.id.phonesettinglayout).getVisibility());
    }

    @Test
    public void vaultOtpCountsWrongAttemptsAndKeepsTheTokenOfTheRightOne() throws Exception {
        gateway = new PayUGateway();
        gateway.setOtp("9999988888", "123456");
        CheckoutActivity checkout = openTiles(null);
        PaymentViewModel2 viewModel = new androidx.lifecycle.ViewModelProvider(checkout).get(PaymentViewModel2.class);
        viewModel.verifyOtp("111111", null);
        waitFor(() -> viewModel.otpErrorMessage.getValue() != null);
        assertEquals("Incorrect OTP, 2 attempts left", viewModel.otpErrorMessage.getValue());
        viewModel.verifyOtp("222222", null);
        waitFor(() -> viewModel.otpErrorMessage.getValue().contains("1 attempts"));
        viewModel.verifyOtp("123456", true);
        waitFor(() -> Utils.getGlobalVaultStoredUserToken(checkout).getFirst() != null);
        assertEquals("9999988888", Utils.getGlobalVaultStoredUserToken(checkout).getSecond());
        assertEquals(Boolean.TRUE, Utils.getUserConsent(checkout));
        assertEquals(View.GONE, checkout.findViewById(R.id.rlGlobalVaultTitle).getVisibility());
    }

    @Test
    public void paymentToolbarsBackArrowCancelsTheInitiatedPayment() throws Exception {
        CheckoutActivity checkout = openTiles(null);
        Dialog sheet = tapTile(checkout, 0);
        enter(sheet, "asha@okbank");
        sheet.findViewById(R.id.btnProceed).performClick();
        answerHash("payment_source");
        View page = page(checkout).getView();
        assertEquals("₹10.00", ((TextView) page.findViewById(R.id.tvPayText)).getText().toString());
        page.findViewById(R.id.ivLeftArrow).performClick();
        waitFor(() -> received.get(received.size() - 1).equals("onPaymentCancel {isTxnInitiated=true}"));
    }
}
