/*
 * Drives the checkout's saved-card and EMI screens end to end under Robolectric, against a local
 * gateway that each test configures first. Helpers reach a screen in steps: they open the
 * checkout, tap a quick option or the Cards tile, type the card and then take its EMI; pickTenure
 * and fillEmi act on the EMI screen that follows. Each payment test answers the payment_source
 * hash request and asserts on the form posted to the page. Successful payments also wait for
 * onPaymentSuccess as the last callback received.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.ui.R;
import com.payu.ui.model.utils.PayUProgressDialog;
import com.payu.ui.view.activities.CheckoutActivity;

import gateway.PayUGateway;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EmiTenureFragmentTest extends PayUCheckoutTestBase {
    /**
     * The activity opened by the most recent open helper; view, text and type all look up views in
     * it.
     */
    private CheckoutActivity checkout;

    /**
     * Generic, so callers get the view type they assign to without a cast; it returns null while
     * the view is not on screen, which the waits rely on.
     */
    private <T extends View> T view(int id) {
        return checkout.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        EditText field = view(id);
        // Focus is taken first so the field behaves as if the user were typing into it; some tests
        // read errors only after focus has moved to another field.
        field.requestFocus();
        field.setText(text);
    }

    /** Opens the checkout from Dart with a saved card among the quick options and taps it: its CVV screen shows. */
    private void openSavedCard() throws Exception {
        openSavedCard("{\"order\":\"1\",\"name\":\"HDFC Visa\",\"pg\":\"CC\",\"bankCode\":\"VISA\"}");
    }

    private void openSavedCard(String card) throws Exception {
        // The card JSON is wrapped into a one-element array of quick options.
        checkout = open("[" + card + "]");
        ViewGroup quickOptions = view(R.id.rv_quick_options);
        // Waits for the quick options to bind before tapping the first, since a missing child
        // cannot be clicked.
        waitFor(() -> quickOptions.getChildCount() > 0);
        quickOptions.getChildAt(0).performClick();
        waitFor(() -> view(R.id.etCvv) != null);
    }

    /** From the checkout's Cards tile, types an EMI card and takes its EMI: the mobile, PAN and tenure screen shows. */
    private void openCardEmi() throws Exception {
        // Keeps a gateway the caller already configured, as payThroughNudge does after approving a
        // transaction; a new one is created only when none exists.
        if (gateway == null) gateway = new PayUGateway();
        gateway.addEligiblePhone("9999988888");
        // Cards starting with 411111 are served as EMI-capable, with a state asking for mobile
        // number and PAN and two tenures: 3 months at 12% and 6 months at 13%.
        gateway.setCardBins("[{\"bin\":\"411111\",\"cardType\":\"CC\",\"isEmi\":true,\"emi\":{\"state\":\"MOBILE_NUMBER_AND_PAN\",\"tenures\":["
            + "{\"bankName\":\"HDFC\",\"bankCode\":\"HDFC3\",\"months\":3,\"interestRate\":12},"
            + "{\"bankName\":\"HDFC\",\"bankCode\":\"HDFC6\",\"months\":6,\"interestRate\":13}]}}]");
        // Once the tiles show, the child at index 2 of the recommended list is the Cards tile.
        checkout = openTiles(null);
        ((ViewGroup) view(R.id.rvrecommendedoptions)).getChildAt(2).performClick();
        waitFor(() -> view(R.id.et_add_card) != null);
        type(R.id.et_add_card, "4111111111111111");
        type(R.id.etExpiry, "1230");
        type(R.id.etCvv, "123");
        // The EMI link becomes visible only once the typed card is recognised as EMI-capable.
        waitFor(() -> view(R.id.tvEmiAvailable).getVisibility() == View.VISIBLE);
        view(R.id.tvEmiAvailable).performClick();
        waitFor(() -> view(R.id.etPanNumber) != null);
    }

    /** Opens the tenures from the EMI row and picks the one at position. */
    private void pickTenure(int position) throws InterruptedException {
        // Kept so the wait below recognises a newly shown sheet rather than a dialog that was
        // already there.
        Dialog before = ShadowDialog.getLatestDialog();
        view(R.id.rlEmiInstallment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.rvEmiTenures) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.rvEmiTenures)).getChildAt(position).performClick();
        // Waits for the sheet to close, so the chosen tenure has reached the screen before the
        // caller reads it.
        waitFor(() -> !sheet.isShowing());
    }

    /** Gives an eligible mobile number, a right PAN and the first tenure: the EMI can be paid. */
    private void fillEmi() throws InterruptedException {
        type(R.id.etMobileNumber, "9999988888");
        type(R.id.etPanNumber, "ABCDE1234F");
        pickTenure(0);
        // Pay enables only once the mobile number, PAN and tenure are all accepted.
        waitFor(() -> view(R.id.btnPay).isEnabled());
    }

    @Test
    public void aSavedCardsCvvScreenPays() throws Exception {
        openSavedCard();
        gateway.approve("txn1");
        assertEquals("HDFC Visa", text(R.id.et_add_card));
        // The CVV is still empty, so pay stays disabled until one is typed.
        assertFalse(view(R.id.btnPay).isEnabled());
        type(R.id.etCvv, "123");
        assertTrue(view(R.id.btnPay).isEnabled());
        tapPay(checkout, () -> hashes.containsKey("payment_source"));
        answerHash("payment_source");
        String posted = payOnPage(checkout);
        // A saved card is paid with the typed CVV and is not stored again.
        assertTrue(posted, posted.contains("ccvv=123") && posted.contains("pg=CC") && !posted.contains("store_card=1"));
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        assertTrue(received.get(received.size() - 1).contains("\"status\":\"success\""));
    }

    @Test
    public void aSavedAmexCardPaysWithItsFourDigitCvvAndRefusesThree() throws Exception {
        // The card scheme here is one whose CVV has four digits.
        openSavedCard("{\"order\":\"1\",\"name\":\"Amex\",\"pg\":\"CC\",\"bankCode\":\"AMEX\",\"cardToken\":\"a1\","
            + "\"cardNumber\":\"371449XXXXX8431\",\"cardScheme\":\"AMEX\"}");
        type(R.id.etCvv, "123");
        // Three digits are refused for this scheme.
        assertFalse(view(R.id.btnPay).isEnabled());
        type(R.id.etCvv, "1234");
        assertTrue(view(R.id.btnPay).isEnabled());
        tapPay(checkout, () -> hashes.containsKey("payment_source"));
        answerHash("payment_source");
        String posted = payOnPage(checkout);
        // The saved card is paid by its token, not by a card number.
        assertTrue(posted, posted.contains("ccvv=1234") && posted.contains("store_card_token=a1"));
    }

    private void openCardMobileEmi() throws Exception {
        openCardMobileEmi("0830");
    }

    /** From the Cards tile, types a JCB card (with the expiry given, if any) and takes its EMI, whose screen asks for its expiry, CVV and mobile number. */
    private void openCardMobileEmi(String expiry) throws Exception {
        // Always a fresh gateway, so any settings from an earlier setup in the same test are
        // dropped.
        gateway = new PayUGateway();
        gateway.addEligiblePhone("9999988888");
        // Cards starting with 353011 get one 3-month tenure and an EMI state that asks for card
        // details with a mobile number or VPA.
        gateway.setCardBins("[{\"bin\":\"353011\",\"cardType\":\"CC\",\"isEmi\":true,\"emi\":{\"state\":\"CARD_NUMBER_MOBILE_OR_VPA\",\"tenures\":["
            + "{\"bankName\":\"HDFC\",\"bankCode\":\"HDFC3\",\"months\":3,\"interestRate\":12}]}}]");
        checkout = openTiles(null);
        ((ViewGroup) view(R.id.rvrecommendedoptions)).getChildAt(2).performClick();
        waitFor(() -> view(R.id.et_add_card) != null);
        type(R.id.et_add_card, "3530111333300000");
        // A null expiry leaves the field blank, so the EMI screen opens without one.
        if (expiry != null) type(R.id.etExpiry, expiry);
        type(R.id.etCvv, "123");
        waitFor(() -> view(R.id.tvEmiAvailable).getVisibility() == View.VISIBLE);
        view(R.id.tvEmiAvailable).performClick();
        waitFor(() -> view(R.id.etMobileNumber) != null);
    }

    @Test
    public void theExpiryTypedOnTheEmiScreenIsPosted() throws Exception {
        openCardMobileEmi();
        // The expiry typed as 0830 on the card screen is carried to the EMI screen and formatted
        // as 08/30.
        waitFor(() -> text(R.id.etExpiry).equals("08/30"));
        type(R.id.etExpiry, "0932");
        type(R.id.etCvv, "123");
        type(R.id.etMobileNumber, "9999988888");
        pickTenure(0);
        view(R.id.switchSaveCard).performClick();
        tapPay(checkout, () -> hashes.containsKey("payment_source"));
        answerHash("payment_source");
        String posted = payOnPage(checkout);
        // The retyped 0932 replaces the carried 08/30 and is posted as month 09 and four-digit
        // year 2032.
        assertTrue(posted, posted.contains("ccexpmon=09") && posted.contains("ccexpyr=2032"));
    }

    @Test
    public void aCardTakenToItsEmiWithoutAnExpiryIsPaidOnlyOnceOneIsTyped() throws Exception {
        openCardMobileEmi(null);
        // No expiry was typed, so the EMI screen's field starts empty.
        assertEquals("", text(R.id.etExpiry));
        type(R.id.etCvv, "123");
        type(R.id.etMobileNumber, "9999988888");
        // Typing the mobile number starts an eligibility check with a progress dialog, and the
        // tenure sheet is opened only after that dialog has closed.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof PayUProgressDialog && dialog.isShowing()));
        pickTenure(0);
        // Everything but the expiry is filled, and pay stays disabled until the expiry is typed.
        assertFalse(view(R.id.btnPay).isEnabled());
        type(R.id.etExpiry, "0932");
        assertTrue(view(R.id.btnPay).isEnabled());
        view(R.id.switchSaveCard).performClick();
        tapPay(checkout, () -> hashes.containsKey("payment_source"));
        answerHash("payment_source");
        String posted = payOnPage(checkout);
        assertTrue(posted, posted.contains("ccexpmon=09") && posted.contains("ccexpyr=2032"));
    }

    private static long progressShows() {
        // Counts every progress dialog ever shown, closed ones included, so a rise shows that one
        // appeared even if it has already gone.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof PayUProgressDialog).count();
    }

    @Test
    public void theEmiScreensObserversCloseTheTooltipAndShowTheEligibilityCheck() throws Exception {
        openCardMobileEmi();
        view(R.id.ivToolTipCvv).performClick();
        waitFor(() -> view(R.id.payu_tool_tip) != null);
        type(R.id.etCvv, "124");
        // Typing in the CVV field closes the tooltip opened from its info icon.
        assertNull(view(R.id.payu_tool_tip));
        long before = progressShows();
        type(R.id.etMobileNumber, "9999988888");
        // Typing an eligible mobile number shows a progress dialog for the eligibility check,
        // which raises the count.
        assertTrue(progressShows() > before);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof PayUProgressDialog && dialog.isShowing()));
    }

    @Test
    public void aWrongCvvIsRefusedOnItsField() throws Exception {
        openSavedCard();
        type(R.id.etCvv, "12");
        // The error is read after the field loses focus.
        view(R.id.etCvv).clearFocus();
        assertEquals(checkout.getString(R.string.payu_cvv_error), text(R.id.tvErrorCvv));
        assertFalse(view(R.id.btnPay).isEnabled());
    }

    @Test
    public void aWrongPanAndAWrongMobileNumberAreRefusedOnTheirFields() throws Exception {
        openCardEmi();
        // ABCDE12 is refused on the PAN field's own error label, while ABCDE1234F, typed later,
        // clears it.
        type(R.id.etPanNumber, "ABCDE12");
        type(R.id.etMobileNumber, "9999988888");
        assertEquals(View.VISIBLE, view(R.id.tvErrorPan).getVisibility());
        assertEquals(checkout.getString(R.string.payu_invalid_pan_number), text(R.id.tvErrorPan));
        // The eligible mobile number draws no error on its field.
        assertNull(((EditText) view(R.id.etMobileNumber)).getError());
        type(R.id.etMobileNumber, "12345");
        type(R.id.etPanNumber, "ABCDE1234F");
        // The five-digit mobile number is refused with an error set on the EditText itself, unlike
        // the PAN, whose error sits in a separate label.
        assertEquals(checkout.getString(R.string.payu_invalid_mobile_number), ((EditText) view(R.id.etMobileNumber)).getError().toString());
        assertEquals(View.GONE, view(R.id.tvErrorPan).getVisibility());
        assertFalse(view(R.id.btnPay).isEnabled());
    }

    @Test
    public void twoTenuresPickedGiveTheirEmiAmounts() throws Exception {
        openCardEmi();
        assertEquals(View.VISIBLE, view(R.id.rlEmiTenuresLayout).getVisibility());
        pickTenure(0);
        // The figures fit a reducing-balance instalment on a principal of 10.00. At 12% a year,
        // which is 1% a month, 10.00 × 0.01 × 1.01³ / (1.01³ − 1) ≈ 3.40, and 3 × 3.40 = 10.20
        // gives 0.20 of interest.
        assertEquals("3.40 a month for 3 months", text(R.id.tvSelectInstallment));
        assertEquals("Interest 0.20 (12.0% a year)", text(R.id.tvEmiInterest));
        pickTenure(1);
        // At 13% a year over 6 months the instalment comes to about 1.73, giving 10.38 in all, of
        // which 0.38 is interest, and the summary title shows 10.38 as the total.
        assertEquals("1.73 a month for 6 months", text(R.id.tvSelectInstallment));
        assertEquals("Interest 0.38 (13.0% a year)", text(R.id.tvEmiInterest));
        assertEquals("Total 10.38", text(R.id.tv_emi_summary_title));
    }

    /** Pays the EMI through the save-card nudge's choice; returns what was posted. */
    private String payThroughNudge(int choice) throws Exception {
        // This fresh gateway approves txn1 before openCardEmi runs, and openCardEmi keeps it
        // because it is not null.
        gateway = new PayUGateway();
        gateway.approve("txn1");
        openCardEmi();
        fillEmi();
        // The save-card row is shown for this newly typed card.
        assertEquals(View.VISIBLE, view(R.id.rlSwitchSaveCard).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        // Pay is tapped, and the wait ends once a new dialog holding the chosen button shows; that
        // dialog is the save-card nudge.
        tapPay(checkout, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(choice) != null);
        Dialog nudge = ShadowDialog.getLatestDialog();
        nudge.findViewById(choice).performClick();
        // The hash is answered only after the choice is made, and by then the nudge must be
        // closed.
        answerHash("payment_source");
        assertFalse(nudge.isShowing());
        String posted = payOnPage(checkout);
        // Either choice pays by EMI with the tenure's bank code and the full card number.
        assertTrue(posted, posted.contains("pg=EMI") && posted.contains("bankcode=HDFC3") && posted.contains("ccnum=4111111111111111"));
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        return posted;
    }

    @Test
    public void theNudgeSavesTheCardAndPays() throws Exception {
        // Saving from the nudge posts store_card=1.
        assertTrue(payThroughNudge(R.id.btnSaveCardNudgePayNow).contains("store_card=1"));
    }

    @Test
    public void theNudgePaysWithoutSavingTheCard() throws Exception {
        // Continuing without saving posts no store_card field at all.
        assertFalse(payThroughNudge(R.id.tvContinueWithoutSaving).contains("store_card="));
    }
}
