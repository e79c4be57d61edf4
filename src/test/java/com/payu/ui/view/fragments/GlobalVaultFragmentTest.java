/*
 * Exercises the input screen opened from recommended tiles, where the user types a phone number,
 * an OTP or a UPI ID, against a local gateway configured per test. A phone tile can unlock saved
 * options through an OTP. Success stores a user token and returns to the options screen, which
 * then shows the phone, a ticking countdown and a settings icon; wrong OTPs count down to a limit
 * that ends the attempt. Other tests cover UPI ID checks with handle suggestions, EMI eligibility
 * with a convenience fee, offer validation and payment, and account-bound (TPV) tiles. Waits cover
 * work that finishes asynchronously.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.ui.R;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.activities.CheckoutActivity;

import gateway.PayUGateway;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalVaultFragmentTest extends PayUCheckoutTestBase {
    /**
     * A single EMI mode with one option; some tests splice it into a larger list.
     */
    private static final String EMI = "[{\"type\":\"EMI\",\"name\":\"EMI\",\"options\":[{\"bankName\":\"HDFC EMI\",\"pg\":\"EMI\",\"bankCode\":\"EMIHDFC\"}]}]";

    /** Taps the recommended tile at position and waits for the input screen that it opens. */
    private View openInputScreen(CheckoutActivity checkout, int position) throws InterruptedException {
        ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildAt(position).performClick();
        waitFor(() -> checkout.findViewById(R.id.etGvInput) != null);
        // The input screen is then the first fragment of the activity, so its root view holds
        // every field the tests read.
        return checkout.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether the input screen shook its field for a refused input. */
    private static boolean shaken(CheckoutActivity checkout) {
        // Reads the screen's shake flag straight from its view model; Boolean.TRUE.equals treats a
        // value that was never set (null) as false.
        return Boolean.TRUE.equals(((GlobalVaultFragment) checkout.getSupportFragmentManager().getFragments().get(0)).viewModel.shake.getValue());
    }

    private static void type(View screen, String text) {
        ((EditText) screen.findViewById(R.id.etGvInput)).setText(text);
    }

    /** Opens the unlock tile's input screen and asks for the OTP sent to 8888877777. */
    private View askOtp(CheckoutActivity checkout) throws InterruptedException {
        // In the tests that call this, tile 0 is the unlock tile.
        View screen = openInputScreen(checkout, 0);
        type(screen, "8888877777");
        // Proceeding with the full ten-digit number asks the gateway for an OTP.
        screen.findViewById(R.id.btnGvProceed).performClick();
        return screen;
    }

    private static void verify(View screen, String otp) {
        type(screen, otp);
        screen.findViewById(R.id.tvGvVerify).performClick();
    }

    @Test
    public void threeWrongOtpsEndInTheLimitMessage() throws Exception {
        gateway = new PayUGateway();
        gateway.setUserPersonalizedOffers(true);
        // The gateway accepts 123456 as the OTP for 8888877777; the other codes tried in these
        // tests are refused.
        gateway.setOtp("8888877777", "123456");
        CheckoutActivity checkout = openTiles(EMI, "EMI10", 2);
        View screen = askOtp(checkout);
        verify(screen, "111111");
        // Each wrong OTP reports how many attempts remain, counting down from three.
        waitFor(() -> text(screen, R.id.tvGvError).equals("Incorrect OTP, 2 attempts left"));
        verify(screen, "222222");
        waitFor(() -> text(screen, R.id.tvGvError).equals("Incorrect OTP, 1 attempts left"));
        verify(screen, "333333");
        // The third wrong OTP shows the limit message in a snack bar instead of another count.
        waitFor(() -> checkout.findViewById(R.id.payu_snack_bar) != null);
        assertEquals(checkout.getString(R.string.otp_verification_limit_exhausted_please_try_again),
            text(checkout.findViewById(android.R.id.content), R.id.payu_snack_bar));
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().get(0) instanceof PaymentOptionFragment);
        // After the limit the options screen returns, and no user token has been stored.
        assertEquals(null, Utils.getGlobalVaultStoredUserToken(checkout).getFirst());
    }

    @Test
    public void quickPayTileLogsInWithASecondOtpAndTheVaultTimerTicksOnTheOptionsScreen() throws Exception {
        gateway = new PayUGateway();
        gateway.setQuickPayEnabled(true);
        gateway.setOtp("8888877777", "123456");
        CheckoutActivity checkout = openTiles(EMI, null, 2);
        View tile = ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildAt(0);
        // With quick pay on, the first tile offers to unlock saved options.
        assertEquals(checkout.getString(R.string.payu_unlock_saved_options), text(tile, R.id.tvPaymentOptionName));
        View screen = askOtp(checkout);
        verify(screen, "111111");
        waitFor(() -> text(screen, R.id.tvGvError).equals("Incorrect OTP, 2 attempts left"));
        // One wrong OTP followed by the right one still logs in, because attempts remained.
        verify(screen, "123456");
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().get(0) instanceof PaymentOptionFragment);
        // Back on the options screen, the payment details hash must be answered before the vault
        // header fills in.
        answerHash("payment_related_details_for_mobile_sdk");
        waitFor(() -> checkout.findViewById(R.id.tvTimer) != null && !text(checkout.findViewById(android.R.id.content), R.id.tvTimer).isEmpty());
        String shown = text(checkout.findViewById(android.R.id.content), R.id.tvTimer);
        // Idling the main looper for three seconds advances the countdown, so its text must
        // change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(shown, text(checkout.findViewById(android.R.id.content), R.id.tvTimer));
        assertEquals("8888877777", text(checkout.findViewById(android.R.id.content), R.id.tvGlobalVaultPhoneNumber));
    }

    @Test
    public void theVaultsSettingsButtonIsOnScreenOnlyOnceTheOtpLoggedTheUserIn() throws Exception {
        gateway = new PayUGateway();
        gateway.setQuickPayEnabled(true);
        gateway.setQuickPay("[{\"order\":\"1\",\"name\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"}]");
        gateway.setOtp("8888877777", "123456");
        CheckoutActivity checkout = openTiles(EMI, null, 2);
        // Before login the saved-options area is shown, but the settings icon is not.
        assertTrue(checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult).isShown());
        assertFalse(checkout.findViewById(R.id.ivGvSettings).isShown());
        verify(askOtp(checkout), "123456");
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().get(0) instanceof PaymentOptionFragment);
        answerHash("payment_related_details_for_mobile_sdk");
        // The settings icon shows only after the OTP has succeeded and the details have loaded.
        waitFor(() -> checkout.findViewById(R.id.ivGvSettings) != null && checkout.findViewById(R.id.ivGvSettings).isShown());
    }

    @Test
    public void tpvTilesOpenTheirSheetAndTheInputScreenShowsThem() throws Exception {
        // EMI.substring(1) drops the leading bracket so the EMI mode joins the UPI mode in one
        // array. The replace adds the same masked account number to the EMI option, so both
        // options carry an account.
        CheckoutActivity checkout = openTiles("[{\"type\":\"UPI\",\"name\":\"UPI\",\"options\":[{\"bankName\":\"UPI\",\"pg\":\"UPI\",\"bankCode\":\"UPI\",\"accountNumber\":\"XXXX1234\"}]},"
            + EMI.substring(1).replace("\"EMIHDFC\"", "\"EMIHDFC\",\"accountNumber\":\"XXXX1234\""), null, 2);
        ViewGroup tiles = checkout.findViewById(R.id.rvrecommendedoptions);
        // Options carrying an account bring up the TPV summary, and each tile shows the masked
        // account under its name.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.tpv_summary_layout).getVisibility());
        assertEquals("XXXX1234", text(tiles.getChildAt(0), R.id.tvPaymentOptionSubText));
        // The UPI tile opens a sheet titled with the option instead of the input screen.
        assertEquals("UPI", text(tapTile(checkout, 0), R.id.tvSheetTitle));

        View screen = openInputScreen(checkout, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llGvTpv).getVisibility());
        // The EMI input screen lists both account-bound tiles.
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.rvGvTpvTiles)).getChildCount());
    }

    @Test
    public void unlockTileVerifiesThePhonesOtpAndTheOptionsScreenShowsItUnlocked() throws Exception {
        gateway = new PayUGateway();
        gateway.setUserPersonalizedOffers(true);
        gateway.setOtp("8888877777", "123456");
        CheckoutActivity checkout = openTiles(EMI, "EMI10", 2);
        View screen = openInputScreen(checkout, 0);
        // With personalised offers on, the input screen's title invites the user to unlock more
        // offers.
        assertEquals(checkout.getString(R.string.payu_unlock_more_offers_for_you), text(screen, R.id.tvGvTitle));
        View proceed = screen.findViewById(R.id.btnGvProceed);
        type(screen, "88888");
        // A five-digit number keeps proceed disabled, and the full ten digits enable it.
        assertFalse(proceed.isEnabled());
        type(screen, "8888877777");
        assertTrue(proceed.isEnabled());
        proceed.performClick();
        // The subtitle names the number the OTP went to.
        assertEquals("Sent to 8888877777", text(screen, R.id.tvGvSubtitle));
        // The phone shows on the screen and the countdown has started, its text beginning with a
        // leading zero.
        waitFor(() -> text(screen, R.id.tvGlobalVaultPhoneNumber).equals("8888877777") && text(screen, R.id.tvTimer).startsWith("0"));

        type(screen, "111111");
        screen.findViewById(R.id.tvGvVerify).performClick();
        waitFor(() -> text(screen, R.id.tvGvError).equals("Incorrect OTP, 2 attempts left"));
        // A wrong OTP stores no token.
        assertEquals(null, Utils.getGlobalVaultStoredUserToken(checkout).getFirst());

        type(screen, "123456");
        screen.findViewById(R.id.tvGvVerify).performClick();
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().get(0) instanceof PaymentOptionFragment);
        // The right OTP stores a token paired with the phone, read back as the pair's second
        // value.
        assertEquals("8888877777", Utils.getGlobalVaultStoredUserToken(checkout).getSecond());
        answerHash("payment_related_details_for_mobile_sdk");
        waitFor(() -> checkout.findViewById(R.id.phonesettinglayout) != null
            && checkout.findViewById(R.id.phonesettinglayout).getVisibility() == View.VISIBLE);
        assertEquals("8888877777", ((TextView) checkout.findViewById(R.id.tvGlobalVaultPhoneNumber)).getText().toString());
        assertTrue(checkout.findViewById(R.id.tvGlobalVaultPhoneNumber).isShown() && checkout.findViewById(R.id.tvTimer).isShown()
            && checkout.findViewById(R.id.ivGvSettings).isShown());
        // After unlocking, the recommended list holds a single tile.
        assertEquals(1, ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildCount());
    }

    @Test
    public void upiIdTakesASuggestedHandleAndAnInvalidOneIsRefused() throws Exception {
        CheckoutActivity checkout = openTiles("[{\"type\":\"UPI_INTENT\",\"name\":\"UPI Apps\",\"options\":[{\"bankName\":\"UPI\",\"pg\":\"UPI\",\"bankCode\":\"UPI\"}]}]", null, 1);
        View screen = openInputScreen(checkout, 0);
        View proceed = screen.findViewById(R.id.btnGvProceed);

        // A handle of only a digit is refused; the refusal shakes the field and keeps proceed
        // disabled.
        type(screen, "asha@1");
        screen.findViewById(R.id.tvGvVerify).performClick();
        assertEquals(checkout.getString(R.string.payu_invalid_vpa), text(screen, R.id.tvGvError));
        assertTrue(shaken(checkout));
        assertFalse(proceed.isEnabled());

        // A partial handle brings up four suggestions.
        type(screen, "asha@ok");
        ViewGroup suggestions = screen.findViewById(R.id.rvGvSuggestions);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(4, suggestions.getChildCount());
        assertEquals("@okaxis", ((TextView) suggestions.getChildAt(0)).getText().toString());
        // Tapping a suggestion completes the ID with that handle and hides the list.
        suggestions.getChildAt(0).performClick();
        assertEquals("asha@okaxis", text(screen, R.id.etGvInput));
        assertEquals(View.GONE, suggestions.getVisibility());
        screen.findViewById(R.id.tvGvVerify).performClick();
        // The completed ID verifies with no error and enables proceed.
        assertEquals("", text(screen, R.id.tvGvError));
        assertTrue(proceed.isEnabled());
    }

    @Test
    public void emiPhoneIsCheckedForEligibilityAndTheFeeIsAddedToTheAmount() throws Exception {
        gateway = new PayUGateway();
        gateway.addEligiblePhone("9999988888");
        // EMI carries a flat fee of 2 with 18% tax on it.
        gateway.setConvenienceFees("{\"EMI\":{\"category\":\"EMI\",\"charges\":[{\"chargeType\":\"FLAT\",\"chargeValue\":2,\"taxValue\":18}]}}");
        CheckoutActivity checkout = openTiles(EMI, null, 1);
        View screen = openInputScreen(checkout, 0);
        View proceed = screen.findViewById(R.id.btnGvProceed);

        type(screen, "8888877777");
        // A number the gateway does not list as eligible is refused, and the field shakes.
        waitFor(() -> text(screen, R.id.tvGvError).equals("The user is not eligible for this option"));
        assertTrue(shaken(checkout));
        assertFalse(proceed.isEnabled());

        type(screen, "9999988888");
        waitFor(proceed::isEnabled);
        // The order amount 10.00, plus the fee of 2.00, plus its 0.36 tax (18% of 2.00) gives
        // ₹12.36.
        waitFor(() -> text(screen, R.id.tvGvAmount).equals("₹12.36"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llGvFooter).getVisibility());
        // The offer validation request sent to the gateway names EMI as the payment mode.
        assertEquals("EMI", gateway.request("validate_offer_details").getJSONObject("validateOfferRequest").getString("paymentMode"));
    }

    @Test
    public void offerIsValidatedForTheSelectedOptionAndProceedPaysWithIt() throws Exception {
        gateway = new PayUGateway();
        gateway.addEligiblePhone("9999988888");
        // A 10% offer keyed EMI10 is served and txn1 is approved, so the payment can finish.
        gateway.setOffers("[{\"offerKey\":\"EMI10\",\"title\":\"10% off on EMI\",\"discountType\":\"PERCENTAGE\",\"discount\":10}]");
        gateway.approve("txn1");
        CheckoutActivity checkout = openTiles(EMI, "EMI10", 1);
        View screen = openInputScreen(checkout, 0);

        type(screen, "9999988888");
        // The offer section shows once the eligible phone is accepted.
        waitFor(() -> screen.findViewById(R.id.llGvOffer).getVisibility() == View.VISIBLE);
        assertEquals("10% off on EMI", text(screen, R.id.tvGvOfferTitle));

        screen.findViewById(R.id.btnGvProceed).performClick();
        answerHash("payment_source");
        String post = payOnPage(checkout);
        // Proceeding pays with the offer key and the option's bank code.
        assertTrue(post, post.contains("offer_key=EMI10") && post.contains("bankcode=EMIHDFC"));
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        assertTrue(received.get(received.size() - 1).contains("\"status\":\"success\""));
    }
}
