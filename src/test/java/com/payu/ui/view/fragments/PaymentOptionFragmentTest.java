/*
 * Robolectric tests that open the checkout from Dart through the base class helpers, after setting
 * up a PayUGateway with the options, quick-pay entries, offers or OTP each case needs. Each test
 * then clicks views and dialogs, answers the hash requests the checkout sends to Dart, and asserts
 * what the screens show, what the payment page posts and which calls reach Dart. The gateway must
 * be configured before opening, since openTiles only creates one when the field is still null. The
 * received list and hashes map from the base record every Dart call and every requested hash.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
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

import gateway.PayUGateway;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionFragmentTest extends PayUCheckoutTestBase {
    /**
     * Reads the title text of the quick option row at a child index, so it only sees rows the list
     * has laid out.
     */
    private static String name(ViewGroup list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvQuickOptionName)).getText().toString();
    }

    /**
     * Returns the drawable resource the icon's bitmap was decoded from, through Robolectric's
     * bitmap shadow; an icon that is not a BitmapDrawable throws ClassCastException and fails the
     * test.
     */
    private static int logo(ViewGroup list, int position) {
        ImageView icon = list.getChildAt(position).findViewById(R.id.ivQuickOptionIcon);
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void openedFromDartListsQuickOptionsSortedWithLogos() throws Exception {
        // The order values are strings, yet the rows come out in numeric order 1, 2, 9, 10; a
        // string sort would give 1, 10, 2, 9 and put the order-10 entry second.
        CheckoutActivity checkout = open("[{\"order\":\"10\",\"name\":\"Axis Bank\",\"pg\":\"NB\",\"bankCode\":\"AXIB\"},"
            + "{\"order\":\"1\",\"name\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"},"
            + "{\"order\":\"9\",\"name\":\"Town Bank\",\"pg\":\"NB\",\"bankCode\":\"TWNB\"},"
            + "{\"order\":\"2\",\"name\":\"Google Pay\",\"pg\":\"UPI\",\"bankCode\":\"TEZ\"}]");
        ViewGroup list = checkout.findViewById(R.id.rv_quick_options);
        TextView viewAll = checkout.findViewById(R.id.tvViewAll);
        // open only waits for the list view to exist, so the rows are awaited here because they
        // fill in later.
        waitFor(() -> list.getChildCount() > 0);

        // Collapsed: the first two by their order, each with its bank's icon.
        assertEquals(2, list.getChildCount());
        assertEquals("HDFC Bank", name(list, 0));
        assertEquals("Google Pay", name(list, 1));
        assertEquals(R.drawable.payu_hdfc_bank, logo(list, 0));
        assertEquals(R.drawable.payu_google_pay, logo(list, 1));
        // The saved-options section shows the phone number passed in the payment params.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult).getVisibility());
        assertEquals("9999988888", ((TextView) checkout.findViewById(R.id.tvGlobalVaultPhoneNumber)).getText().toString());

        // "View all" shows the rest in numeric order; a bank without an icon gets the placeholder. "View less" collapses.
        viewAll.performClick();
        // Expanded, all four entries show, and the order-9 entry has no bank icon of its own.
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
        // The click makes the checkout call generateHash on Dart, which the base handler records
        // last in received.
        waitFor(() -> received.get(received.size() - 1).contains("hashName=payment_source"));
    }

    @Test
    public void withoutSavedOptionsOrTilesTheirSectionsStayHidden() throws Exception {
        // With no quick-pay entries, only the base's single net banking option is loaded.
        CheckoutActivity checkout = open("[]");
        // The other-options section going hidden marks the end of loading, so the checks after it
        // run synchronously.
        waitFor(() -> checkout.findViewById(R.id.ll_other_options).getVisibility() == View.GONE);
        assertEquals(View.GONE, checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult).getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.rlQuickOptionLayout).getVisibility());
        // Without enableREOptions the merchant's modes are no tiles.
        assertEquals(0, ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildCount());
        // With no tiles, the whole recommended-options block is hidden too.
        assertEquals(View.GONE, checkout.findViewById(R.id.rlCheckoutOptions).getVisibility());
    }

    @Test
    public void mealCardShortOfTheAmountLoadsWhatItLacksAndPaysAndTheRetryCarriesNoRecharge() throws Exception {
        // The first card's balance of 6.00 is short of the amount of 10.00; the second card's
        // 50.00 covers it.
        gateway = new PayUGateway();
        gateway.setQuickPay("[{\"order\":\"1\",\"name\":\"Meal Card\",\"pg\":\"SODEXO\",\"bankCode\":\"SODEXO\","
            + "\"cardToken\":\"tok1\",\"cardNumber\":\"6071XXXXXXXX1234\",\"balance\":\"6.00\"},"
            + "{\"order\":\"2\",\"name\":\"Meal Card\",\"pg\":\"SODEXO\",\"bankCode\":\"SODEXO\","
            + "\"cardToken\":\"tok2\",\"cardNumber\":\"6071XXXXXXXX5678\",\"balance\":\"50.00\"}]");
        Map<String, Object> config = new HashMap<>();
        // A retry limit of 1 lets the checkout offer the options again after the first payment is
        // not paid.
        config.put("maxRetryLimit", 1);
        CheckoutActivity checkout = open(new HashMap<>(), config);
        ViewGroup list = checkout.findViewById(R.id.rv_quick_options);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The card sheet opens asynchronously, so the test waits until the latest dialog has its
        // action button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnAction) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Balance: ₹6.00", ((TextView) sheet.findViewById(R.id.tvBalanceAmount)).getText().toString());
        // Top-up is the shortfall: 10.00 amount minus 6.00 balance gives 4.00.
        assertEquals("₹4.00", ((TextView) sheet.findViewById(R.id.tvTopupAmount)).getText().toString());

        sheet.findViewById(R.id.btnAction).performClick();
        // Confirming the sheet asks Dart for the payment_source hash, and the payment page opens
        // only after it is answered.
        answerHash("payment_source");
        // payOnPage posts the page's data and returns it, so the recharge field can be checked in
        // the posted form.
        String post = payOnPage(checkout);
        assertTrue(post, post.contains("wallet_recharge_amount=4.00") && post.contains("pg=SODEXO"));

        // Unpaid: the retry pays with the card whose balance covers the amount, with no recharge.
        answerHash("payment_related_details_for_mobile_sdk");
        // After the unpaid attempt the checkout asks for the options hash again; both saved cards
        // then show once more.
        waitFor(() -> checkout.findViewById(R.id.rv_quick_options) != null
            && ((ViewGroup) checkout.findViewById(R.id.rv_quick_options)).getChildCount() == 2);
        ((ViewGroup) checkout.findViewById(R.id.rv_quick_options)).getChildAt(1).performClick();
        answerHash("payment_source");
        post = payOnPage(checkout);
        // The second card's balance covers 10.00, so its token is sent and no recharge amount is
        // posted.
        assertTrue(post, post.contains("store_card_token=tok2") && !post.contains("wallet_recharge_amount"));
    }

    /**
     * Phone and UPI entry share one field, and Verify runs the check for whichever tile opened the
     * sheet.
     */
    private static void enter(Dialog sheet, String text) {
        ((EditText) sheet.findViewById(R.id.etPhoneAndUPI)).setText(text);
        sheet.findViewById(R.id.btnVerify).performClick();
    }

    @Test
    public void recommendedTilesAreListedAndTheCardsTileOpensCardEntry() throws Exception {
        // Null offer keys add no offerKeys param, and the base waits for all three tiles.
        CheckoutActivity checkout = openTiles(null);
        ViewGroup tiles = checkout.findViewById(R.id.rvrecommendedoptions);
        assertEquals("UPI", ((TextView) tiles.getChildAt(0).findViewById(R.id.tvPaymentOptionName)).getText().toString());
        assertEquals("Pay Later", ((TextView) tiles.getChildAt(1).findViewById(R.id.tvPaymentOptionName)).getText().toString());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.rlCheckoutOptions).getVisibility());

        tiles.getChildAt(2).performClick();
        // The Cards tile does not open a sheet; it replaces the first fragment with the card
        // options screen.
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().get(0) instanceof PaymentOptionsFragment);
        // The tile's name is passed on as the initiated_from argument.
        assertEquals("Cards", checkout.getSupportFragmentManager().getFragments().get(0).getArguments().getSerializable("initiated_from"));
    }

    @Test
    public void upiTileRefusesAnInvalidVpaAndPaysWithAValidOne() throws Exception {
        // Approving the base's transaction id makes the gateway answer with a success status, so
        // payOnPage calls onSuccess.
        gateway = new PayUGateway();
        gateway.approve("txn1");
        CheckoutActivity checkout = openTiles(null);
        Dialog sheet = tapTile(checkout, 0);
        TextView proceed = sheet.findViewById(R.id.btnProceed);
        // Proceed stays disabled until a VPA has been verified.
        assertTrue(!proceed.isEnabled());

        // A VPA with no handle part after an at sign is refused and Proceed stays off.
        enter(sheet, "asha");
        assertEquals(checkout.getString(R.string.payu_invalid_vpa), ((TextView) sheet.findViewById(R.id.tvVerifyError)).getText().toString());
        assertTrue(!proceed.isEnabled());

        enter(sheet, "asha@okbank");
        assertEquals(View.GONE, sheet.findViewById(R.id.tvVerifyError).getVisibility());
        proceed.performClick();
        answerHash("payment_source");
        // The at sign is URL-encoded as %40 in the posted form data.
        assertTrue(payOnPage(checkout).contains("vpa=asha%40okbank"));
        // A paid page result reaches Dart as onPaymentSuccess, carrying the gateway's answer.
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        assertTrue(received.get(received.size() - 1).contains("\"status\":\"success\""));
    }

    @Test
    public void payLaterTileChecksThePhonesEligibility() throws Exception {
        gateway = new PayUGateway();
        // Only the phone from the payment params is eligible, and the sheet prefills that number.
        gateway.addEligiblePhone("9999988888");
        CheckoutActivity checkout = openTiles(null);
        Dialog sheet = tapTile(checkout, 1);
        TextView proceed = sheet.findViewById(R.id.btnProceed);
        assertEquals("9999988888", ((EditText) sheet.findViewById(R.id.etPhoneAndUPI)).getText().toString());
        assertTrue(!proceed.isEnabled());

        // Verifying the prefilled number enables Proceed once the gateway answers.
        sheet.findViewById(R.id.btnVerify).performClick();
        waitFor(proceed::isEnabled);

        // A number the gateway was not given turns Proceed off again and shows the gateway's
        // message.
        enter(sheet, "8888877777");
        waitFor(() -> !proceed.isEnabled());
        assertEquals("The user is not eligible for this option", ((TextView) sheet.findViewById(R.id.tvVerifyError)).getText().toString());
    }

    @Test
    public void offerValidatedForATileShowsTheDiscountedAmountAndRemovingItFetchesTheOptions() throws Exception {
        gateway = new PayUGateway();
        // A 10% offer on the 10.00 amount takes off 1.00, leaving 9.00 payable.
        gateway.setOffers("[{\"offerKey\":\"UPI10\",\"title\":\"10% off on UPI\",\"discountType\":\"PERCENTAGE\",\"discount\":10}]");
        CheckoutActivity checkout = openTiles("UPI10");
        tapTile(checkout, 0);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscountedAmt) != null);
        Dialog applied = ShadowDialog.getLatestDialog();
        assertEquals("₹9.00", ((TextView) applied.findViewById(R.id.tvDiscountedAmt)).getText().toString());
        assertEquals("₹10.00", ((TextView) applied.findViewById(R.id.tvPayableAmount)).getText().toString());
        assertEquals("You save ₹1.00", ((TextView) applied.findViewById(R.id.tvBestOfferDiscount)).getText().toString());
        assertEquals("10% off on UPI", ((TextView) checkout.findViewById(R.id.tvOfferTitle)).getText().toString());

        // openTiles already took the options hash out of the map, so its reappearance shows
        // removing the offer fetched the options again.
        checkout.findViewById(R.id.tvRemoveOfferButton).performClick();
        waitFor(() -> hashes.containsKey("payment_related_details_for_mobile_sdk"));
    }

    @Test
    public void anOfferThatDoesNotApplyIsSaidSoInTheTilesSheet() throws Exception {
        gateway = new PayUGateway();
        // The offer's minimum of 100 is above the 10.00 amount, so it does not apply.
        gateway.setOffers("[{\"offerKey\":\"UPI10\",\"title\":\"10% off on UPI\",\"discountType\":\"PERCENTAGE\",\"discount\":10,\"minAmount\":100}]");
        CheckoutActivity checkout = openTiles("UPI10");
        TextView line = tapTile(checkout, 0).findViewById(R.id.tvSheetOffer);
        waitFor(() -> line.getVisibility() == View.VISIBLE);
        assertEquals(checkout.getString(R.string.payu_offer_not_applicable_on_this), line.getText().toString());
    }

    @Test
    public void loggedInUserIsAskedForRewardsConsentAndItIsStored() throws Exception {
        // A stored vault token makes the checkout start with the user logged in.
        Utils.INSTANCE.storeGlobalVaultUserToken(RuntimeEnvironment.getApplication(), "token1", "9999988888");
        gateway = new PayUGateway();
        gateway.setUserPersonalizedOffers(true);
        CheckoutActivity checkout = openTiles("UPI10");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(checkout.getString(R.string.payu_unlock_your_personalised_rewards), ((TextView) sheet.findViewById(R.id.tvSheetTitle)).getText().toString());
        sheet.findViewById(R.id.btnConfirm).performClick();
        // Consent is stored as soon as Confirm is clicked, before the sheet closes.
        assertEquals(Boolean.TRUE, Utils.getUserConsent(checkout));
        waitFor(() -> !sheet.isShowing());
    }

    @Test
    public void vaultSettingsLogTheUserOut() throws Exception {
        // Storing the token before opening makes the vault settings row show.
        Utils.INSTANCE.storeGlobalVaultUserToken(RuntimeEnvironment.getApplication(), "token1", "9999988888");
        gateway = new PayUGateway();
        gateway.setPaymentOptions("[]");
        CheckoutActivity checkout = open(new HashMap<>(), new HashMap<>());
        // The options hash is answered again with the value computed from the request's own hash
        // string.
        answerHash("payment_related_details_for_mobile_sdk");
        waitFor(() -> checkout.findViewById(R.id.ivGvSettings) != null);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.phonesettinglayout).getVisibility());
        checkout.findViewById(R.id.ivGvSettings).performClick();
        // A null token means the logout cleared the stored login.
        waitFor(() -> Utils.getGlobalVaultStoredUserToken(checkout).getFirst() == null);
        // The gateway records each logout request; the first carries the stored token, the
        // merchant key and the phone.
        Map<String, String> logout = gateway.logouts().get(0);
        assertEquals("token1", logout.get("userToken"));
        assertEquals("mkey", logout.get("merchantid"));
        assertEquals("9999988888", logout.get("mobileNumber"));
        assertEquals(View.GONE, checkout.findViewById(R.id.phonesettinglayout).getVisibility());
    }

    @Test
    public void vaultOtpCountsWrongAttemptsAndKeepsTheTokenOfTheRightOne() throws Exception {
        gateway = new PayUGateway();
        // Only this code verifies for this phone; any other counts as a wrong attempt.
        gateway.setOtp("9999988888", "123456");
        CheckoutActivity checkout = openTiles(null);
        // The provider scoped to the activity returns the view model the screens use, so its state
        // is the checkout's own.
        PaymentViewModel2 viewModel = new androidx.lifecycle.ViewModelProvider(checkout).get(PaymentViewModel2.class);
        viewModel.verifyOtp("111111", null);
        waitFor(() -> viewModel.otpErrorMessage.getValue() != null);
        // One wrong code leaves two attempts, so three are allowed in all.
        assertEquals("Incorrect OTP, 2 attempts left", viewModel.otpErrorMessage.getValue());
        viewModel.verifyOtp("222222", null);
        waitFor(() -> viewModel.otpErrorMessage.getValue().contains("1 attempts"));
        // Passing true here is followed below by consent being stored as TRUE.
        viewModel.verifyOtp("123456", true);
        waitFor(() -> Utils.getGlobalVaultStoredUserToken(checkout).getFirst() != null);
        assertEquals("9999988888", Utils.getGlobalVaultStoredUserToken(checkout).getSecond());
        assertEquals(Boolean.TRUE, Utils.getUserConsent(checkout));
        // Once logged in, the vault login title is hidden.
        assertEquals(View.GONE, checkout.findViewById(R.id.rlGlobalVaultTitle).getVisibility());
    }

    @Test
    public void paymentToolbarsBackArrowCancelsTheInitiatedPayment() throws Exception {
        // No gateway is set beforehand, so openTiles creates a default one.
        CheckoutActivity checkout = openTiles(null);
        Dialog sheet = tapTile(checkout, 0);
        enter(sheet, "asha@okbank");
        sheet.findViewById(R.id.btnProceed).performClick();
        answerHash("payment_source");
        View page = page(checkout).getView();
        // The page's pay text shows the full amount of 10.00.
        assertEquals("₹10.00", ((TextView) page.findViewById(R.id.tvPayText)).getText().toString());
        page.findViewById(R.id.ivLeftArrow).performClick();
        // The back arrow cancels a payment already sent to the page, so Dart gets
        // isTxnInitiated=true.
        waitFor(() -> received.get(received.size() - 1).equals("onPaymentCancel {isTxnInitiated=true}"));
    }
}
