/*
 * Tests the net-banking list opened from the first recommended tile: popular bank tiles, search,
 * banks that are down, offers, convenience fees and GST. It also covers the amount summary, the
 * saved-options login row and verification of a registered bank account. openBankList sets the
 * merchant's modes on the gateway, opens the checkout with optional offer keys, answers the
 * payment details hash and returns the bank list. The other helpers pick rows of one kind out of
 * that list, which mixes banks, offers and summaries. A test's gateway is reused across its
 * checkouts, so a later open still serves what the test set earlier. Payments are checked by the
 * form posted to the page.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.payu.ui.R;
import com.payu.ui.model.utils.PayUProgressDialog;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.activities.CheckoutActivity;

import gateway.PayUGateway;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetBankingFragmentTest extends PayUCheckoutTestBase {
    /**
     * Three net-banking banks. The first %s is the middle bank's bankDown value, the second adds
     * fields to that bank, and the third appends further modes after the net-banking one; for
     * example, String.format(BANKS, true, "", "") marks only the middle bank as down.
     */
    private static final String BANKS = "[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":["
        + "{\"bankName\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"},"
        + "{\"bankName\":\"Town Bank\",\"pg\":\"NB\",\"bankCode\":\"TWNB\",\"bankDown\":%s%s},"
        + "{\"bankName\":\"Axis Bank\",\"pg\":\"NB\",\"bankCode\":\"AXIB\"}]}%s]";
    /**
     * The activity from the most recent openBankList call; summaryIs and the tests read views from
     * it.
     */
    private CheckoutActivity checkout;

    /** Opens the checkout with the merchant's modes as tiles and taps the first (net banking), whose bank list opens. */
    private ViewGroup openBankList(String options, String offerKeys) throws Exception {
        // Reuses a gateway the test already set up, for example one that approves a transaction or
        // serves offers and fees.
        if (gateway == null) gateway = new PayUGateway();
        gateway.setPaymentOptions(options);
        Map<String, Object> additional = new HashMap<>();
        // Offer keys go into the additional params only when given, so null opens the checkout
        // without them.
        if (offerKeys != null) additional.put("offerKeys", offerKeys);
        Map<String, Object> config = new HashMap<>();
        config.put("enableREOptions", true);
        checkout = open(additional, config);
        // The payment details hash must be answered before the tiles bind.
        answerHash("payment_related_details_for_mobile_sdk");
        waitFor(() -> checkout.findViewById(R.id.rvrecommendedoptions) != null
            && ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildCount() > 0);
        ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildAt(0).performClick();
        waitFor(() -> checkout.findViewById(R.id.rvBanks) != null);
        return checkout.findViewById(R.id.rvBanks);
    }

    /**
     * The list holds rows of several kinds; only rows containing the given view id are kept, in
     * list order.
     */
    private static List<View> rows(ViewGroup list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> banks(ViewGroup list) {
        List<String> names = new ArrayList<>();
        // Bank rows are told apart from other rows by their radio button.
        for (View row : rows(list, R.id.rbBank)) names.add(((TextView) row.findViewById(R.id.tvBankName)).getText().toString());
        return names;
    }

    private static View bankRow(ViewGroup list, String name) {
        for (View row : rows(list, R.id.rbBank)) {
            if (((TextView) row.findViewById(R.id.tvBankName)).getText().toString().equals(name)) return row;
        }
        // Fails the test with the missing bank's name instead of returning null.
        throw new AssertionError(name + " not listed");
    }

    private static View row(ViewGroup list, int id, String text) {
        for (View row : rows(list, id)) {
            if (((TextView) row.findViewById(id)).getText().toString().equals(text)) return row;
        }
        throw new AssertionError(text + " not listed");
    }

    private static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list, R.id.tvTitle)) titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        return titles;
    }

    /** Whether the list's one summary (its row that starts as the summaries do) says the amounts. */
    private boolean summaryIs(ViewGroup list, int format, String total, String fee, String tax) {
        // The text before the first ₹ in the summary format is the prefix that every summary title
        // starts with.
        String start = checkout.getString(R.string.payu_amount_summary).split("₹")[0];
        // True only when exactly one title starts with that prefix and that title equals the
        // format filled with the given total, fee and tax.
        return titles(list).stream().filter(title -> title.startsWith(start)).collect(Collectors.toList())
            .equals(Collections.singletonList(checkout.getString(format, total, fee, tax)));
    }

    private void assertSummary(ViewGroup list, int format, String total, String fee, String tax) {
        // The message lists all titles, so a failure shows what the list held.
        assertTrue(titles(list).toString(), summaryIs(list, format, total, fee, tax));
    }

    @Test
    public void netBankingTileListsPopularAndAllBanksAndTheSearchNarrowsThemToOne() throws Exception {
        ViewGroup list = openBankList(String.format(BANKS, false, "", ""), null);
        assertEquals(Arrays.asList("HDFC Bank", "Town Bank", "Axis Bank"), banks(list));
        ViewGroup tiles = list.findViewById(R.id.rvTopBanks);
        // The popular tiles show the first and last banks followed by an all-banks tile; the
        // middle bank is not among them.
        assertEquals(Arrays.asList("HDFC Bank", "Axis Bank", checkout.getString(R.string.payu_all_banks)), Arrays.asList(
            ((TextView) tiles.getChildAt(0).findViewById(R.id.tvBankName)).getText().toString(),
            ((TextView) tiles.getChildAt(1).findViewById(R.id.tvBankName)).getText().toString(),
            ((TextView) tiles.getChildAt(2).findViewById(R.id.tvBankName)).getText().toString()));
        // With no bank picked, the summary shows the order amount 10.00 with no fee or tax.
        assertSummary(list, R.string.payu_amount_summary, "10.00", "0.00", "0.00");

        ((EditText) list.findViewById(R.id.etSearch)).setText("TOWN");
        // The search ignores case: TOWN finds the one bank whose name contains Town.
        waitFor(() -> banks(list).equals(Collections.singletonList("Town Bank")));
        list.findViewById(R.id.ivClearSearch).performClick();
        // Clearing the search brings back all three banks.
        waitFor(() -> banks(list).size() == 3);
    }

    @Test
    public void aBankThatIsDownCannotBePickedAndAPickedBankIsPaidToDart() throws Exception {
        gateway = new PayUGateway();
        gateway.approve("txn1");
        // Passing true marks the middle bank as down.
        ViewGroup list = openBankList(String.format(BANKS, true, "", ""), null);
        View pay = checkout.findViewById(R.id.btnPay);
        assertFalse(pay.isEnabled());

        bankRow(list, "Town Bank").performClick();
        // Picking a down bank opens a sheet about it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The down bank's row gets the bank-down error text, the bank is not selected, and pay
        // stays disabled.
        assertEquals(checkout.getString(R.string.payu_bank_down),
            ((TextView) bankRow(list, "Town Bank").findViewById(R.id.tvBankError)).getText().toString());
        assertFalse(pay.isEnabled());
        assertFalse(((RadioButton) bankRow(list, "Town Bank").findViewById(R.id.rbBank)).isChecked());
        sheet.findViewById(R.id.ivBankDownClose).performClick();
        waitFor(() -> !sheet.isShowing());

        ((ViewGroup) list.findViewById(R.id.rvTopBanks)).getChildAt(0).performClick();
        // Tapping the first popular tile selects that bank in the list and enables pay.
        assertTrue(pay.isEnabled());
        assertTrue(((RadioButton) bankRow(list, "HDFC Bank").findViewById(R.id.rbBank)).isChecked());
        pay.performClick();
        answerHash("payment_source");
        // The picked bank's code is posted.
        assertTrue(payOnPage(checkout).contains("bankcode=HDFB"));
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        assertTrue(received.get(received.size() - 1).contains("\"status\":\"success\""));
    }

    @Test
    public void anOfferIsAppliedAndRemovedWithTheAmountsAndTheBanksConvenienceFee() throws Exception {
        gateway = new PayUGateway();
        gateway.setOffers("[{\"offerKey\":\"NB10\",\"title\":\"10% off on net banking\",\"discountType\":\"PERCENTAGE\",\"discount\":10}]");
        // Net banking carries a flat fee of 1 with 18% tax.
        gateway.setConvenienceFees("{\"NB\":{\"category\":\"NB\",\"subCategory\":\"NB\",\"charges\":[{\"chargeType\":\"FLAT\",\"chargeValue\":1,\"taxValue\":18}]}}");
        ViewGroup list = openBankList(String.format(BANKS, false, "", ""), "NB10");
        waitFor(() -> titles(list).contains("10% off on net banking"));
        // Before a bank is picked, no fee applies.
        assertSummary(list, R.string.payu_amount_summary, "10.00", "0.00", "0.00");

        // The bank's convenience fee (1.00) and its tax (18%) are added, each in its place.
        bankRow(list, "HDFC Bank").performClick();
        // Worked through: 10.00 + 1.00 + 0.18 = 11.18.
        assertSummary(list, R.string.payu_amount_summary, "11.18", "1.00", "0.18");

        row(list, R.id.tvTitle, "10% off on net banking").performClick();
        // The 10% offer takes 1.00 off the order amount, so the after-offer summary shows 11.18 −
        // 1.00 = 10.18 with the fee and tax unchanged.
        waitFor(() -> summaryIs(list, R.string.payu_amount_summary_after_offer, "10.18", "1.00", "0.18"));
        // Applying the offer sends a validation request that holds exactly its key.
        assertEquals("[\"NB10\"]", gateway.request("validate_offer_details").getJSONArray("offerKeys").toString());
        View remove = row(list, R.id.tvTitle, "10% off on net banking").findViewById(R.id.tvAction);
        // An applied offer's row shows a remove action.
        assertEquals(View.VISIBLE, remove.getVisibility());

        remove.performClick();
        // Removing the offer restores the full total and hides the action again.
        assertSummary(list, R.string.payu_amount_summary, "11.18", "1.00", "0.18");
        assertEquals(View.GONE, row(list, R.id.tvTitle, "10% off on net banking").findViewById(R.id.tvAction).getVisibility());
        checkout.findViewById(R.id.btnPay).performClick();
        answerHash("payment_source");
        String post = payOnPage(checkout);
        // A removed offer is not posted.
        assertFalse(post, post.contains("offer_key"));

        // The next checkout, whose gateway serves no fees, starts without the earlier one's; its listed offer is not paid.
        gateway.setConvenienceFees("{}");
        // The same gateway is used, so the offer is still served while the fees are gone.
        ViewGroup next = openBankList(String.format(BANKS, false, "", ""), "NB10");
        waitFor(() -> titles(next).contains("10% off on net banking"));
        bankRow(next, "HDFC Bank").performClick();
        // The offer is listed but not applied, so no discount shows.
        assertSummary(next, R.string.payu_amount_summary, "10.00", "0.00", "0.00");
        checkout.findViewById(R.id.btnPay).performClick();
        answerHash("payment_source");
        post = payOnPage(checkout);
        // Listing an offer does not post it; only applying it does.
        assertFalse(post, post.contains("offer_key"));
    }

    @Test
    public void aCheckoutLeftWithAnAppliedOfferLeavesNoOfferToTheNext() throws Exception {
        gateway = new PayUGateway();
        gateway.setOffers("[{\"offerKey\":\"NB10\",\"title\":\"10% off on net banking\",\"discountType\":\"PERCENTAGE\",\"discount\":10}]");
        ViewGroup list = openBankList(String.format(BANKS, false, "", ""), "NB10");
        waitFor(() -> titles(list).contains("10% off on net banking"));
        bankRow(list, "HDFC Bank").performClick();
        row(list, R.id.tvTitle, "10% off on net banking").performClick();
        // With no fee, the offer takes 10% of 10.00 and leaves 9.00.
        waitFor(() -> summaryIs(list, R.string.payu_amount_summary_after_offer, "9.00", "0.00", "0.00"));
        // Back asks for confirmation, and tvYes in the latest dialog confirms leaving.
        checkout.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // Leaving reports a cancel with no transaction started.
        waitFor(() -> received.get(received.size() - 1).equals("onPaymentCancel {isTxnInitiated=false}"));

        ViewGroup next = openBankList(String.format(BANKS, false, "", ""), null);
        bankRow(next, "HDFC Bank").performClick();
        // The next checkout, opened without offer keys, shows the full amount with no discount
        // carried over from the one left.
        assertSummary(next, R.string.payu_amount_summary, "10.00", "0.00", "0.00");
        checkout.findViewById(R.id.btnPay).performClick();
        answerHash("payment_source");
        String post = payOnPage(checkout);
        assertFalse(post, post.contains("offer_key"));
    }

    @Test
    public void aBanksChargeAndItsGstFromThePaymentDetailsAreAddedAndAnAppliedOfferIsPaid() throws Exception {
        gateway = new PayUGateway();
        // The payment details give the last bank an additional charge of 12, and net-banking GST
        // of 18%.
        gateway.setPaymentInfo("{\"netBankingList\":[{\"bankCode\":\"AXIB\",\"additionalCharge\":\"12\"}],\"gstDetails\":{\"netBankingGst\":\"18\"}}");
        gateway.setOffers("[{\"offerKey\":\"NB10\",\"title\":\"10% off on net banking\",\"discountType\":\"PERCENTAGE\",\"discount\":10}]");
        ViewGroup list = openBankList(String.format(BANKS, false, "", ""), "NB10");
        waitFor(() -> titles(list).contains("10% off on net banking"));
        bankRow(list, "Axis Bank").performClick();
        // Picking that bank adds the 12.00 charge and 2.16 of GST (18% of 12.00): 10.00 + 12.00 +
        // 2.16 = 24.16.
        assertSummary(list, R.string.payu_amount_summary, "24.16", "12.00", "2.16");

        row(list, R.id.tvTitle, "10% off on net banking").performClick();
        // The offer takes off 1.00 (10% of 10.00), leaving 23.16 with the charge and GST intact.
        waitFor(() -> summaryIs(list, R.string.payu_amount_summary_after_offer, "23.16", "12.00", "2.16"));
        checkout.findViewById(R.id.btnPay).performClick();
        answerHash("payment_source");
        String post = payOnPage(checkout);
        // Both the applied offer and the picked bank are posted.
        assertTrue(post, post.contains("offer_key=NB10") && post.contains("bankcode=AXIB"));
    }

    @Test
    public void theCheckoutsProgressDialogShowsWhileTheListsOffersLoad() throws Exception {
        gateway = new PayUGateway();
        gateway.setOffers("[{\"offerKey\":\"NB10\",\"title\":\"10% off on net banking\",\"discountType\":\"PERCENTAGE\",\"discount\":10}]");
        ViewGroup list = openBankList(String.format(BANKS, false, "", ""), "NB10");
        waitFor(() -> titles(list).contains("10% off on net banking"));
        // distinct() collapses repeated shows of one dialog, so a single entry means one progress
        // dialog served every load.
        List<Dialog> progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PayUProgressDialog).distinct().collect(Collectors.toList());
        assertEquals(1, progress.size());
        // That dialog has closed by the time the offers are listed.
        assertFalse(progress.get(0).isShowing());
    }

    @Test
    public void theSavedOptionsLoginShowsItsPhoneInTheList() throws Exception {
        // A stored vault token with its phone counts as a saved-options login.
        Utils.INSTANCE.storeGlobalVaultUserToken(RuntimeEnvironment.getApplication(), "token1", "9999977777");
        ViewGroup list = openBankList(String.format(BANKS, false, "", ""), null);
        // The logged-in phone appears as a title in the list.
        assertTrue(titles(list).toString(), titles(list).contains("9999977777"));
    }

    @Test
    public void aRegisteredAccountIsVerifiedByABankOfEachMode() throws Exception {
        // The middle bank gets a masked account number, which makes it a registered account, and a
        // debit-card mode with two banks is appended.
        ViewGroup list = openBankList(String.format(BANKS, false, ",\"accountNumber\":\"XXXX1234\"",
            ",{\"type\":\"DC\",\"name\":\"Debit Card\",\"options\":[{\"bankName\":\"ICICI Bank\",\"pg\":\"DC\",\"bankCode\":\"ICID\"},"
                + "{\"bankName\":\"SBI\",\"pg\":\"DC\",\"bankCode\":\"SBID\"}]}"), null);
        // Tapping the account row opens the verification screen.
        row(list, R.id.tvTitle, checkout.getString(R.string.payu_tpv_account_net_banking)).performClick();
        waitFor(() -> checkout.findViewById(R.id.rgBanks) != null);
        // Its title names the registered bank and its masked account.
        assertEquals(checkout.getString(R.string.payu_verify_account, "Town Bank", "XXXX1234"),
            ((TextView) checkout.findViewById(R.id.tvTitle)).getText().toString());
        ViewGroup banks = checkout.findViewById(R.id.rgBanks);
        View pay = checkout.findViewById(R.id.btnPay);

        checkout.findViewById(R.id.tvAccountType).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rbSavings) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing savings closes the sheet and fills in the account type.
        sheet.findViewById(R.id.rbSavings).performClick();
        waitFor(() -> !sheet.isShowing());
        assertEquals("Savings", ((TextView) checkout.findViewById(R.id.tvAccountType)).getText().toString());

        checkout.findViewById(R.id.tvModeNetBanking).performClick();
        // The net-banking mode offers all three of the merchant's banks.
        assertEquals(3, banks.getChildCount());
        banks.getChildAt(2).performClick();
        assertEquals("Axis Bank", ((TextView) checkout.findViewById(R.id.tvSelectedBank)).getText().toString());
        assertTrue(pay.isEnabled());

        checkout.findViewById(R.id.tvModeDebitCard).performClick();
        // Switching mode clears the pick, so pay stays disabled until a bank of the new mode is
        // chosen.
        assertFalse(pay.isEnabled());
        // The debit-card mode also shows a note.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.tvDebitCardNote).getVisibility());
        assertEquals("ICICI Bank", ((TextView) banks.getChildAt(0)).getText().toString());
        banks.getChildAt(1).performClick();
        assertEquals("SBI", ((TextView) checkout.findViewById(R.id.tvSelectedBank)).getText().toString());
        assertTrue(pay.isEnabled());

        // A way with no bank of the merchant's shows why, and nothing can be paid.
        checkout.findViewById(R.id.tvOtherModes).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvModeAadhaar) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvModeAadhaar).performClick();
        assertEquals(checkout.getString(R.string.payu_no_banks_for_mode), ((TextView) checkout.findViewById(R.id.tvError)).getText().toString());
        // The bank list hides when the mode has no banks.
        assertEquals(View.GONE, checkout.findViewById(R.id.llBanks).getVisibility());
        assertFalse(pay.isEnabled());
    }
}
