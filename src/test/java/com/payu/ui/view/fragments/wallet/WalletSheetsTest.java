/*
 * Drives the checkout's wallet sheets under Robolectric against a PayUGateway that holds the
 * merchant's options, the user's wallet and the payment outcome. Each test sets up the gateway
 * first, opens the checkout through openModes (directly or via walletCard), answers the hash
 * requests the checkout raises, and then works the tiles, the wallet card, the MPIN sheet and the
 * status dialog. The wallet card writes a chosen top-up into PaymentViewModel2, which viewModel()
 * reads back from the same activity. The gateway's recorded requests and wallet balance show what
 * the payment posted.
 */
package com.payu.ui.view.fragments.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.R;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.PayUCheckoutTestBase;
import com.payu.ui.viewmodel.PaymentViewModel2;

import gateway.PayUGateway;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gateway field, the open, answerHash, waitFor, tapTile and payOnPage helpers, and the
 * received list of calls that reached Dart are not declared here, so they come from
 * PayUCheckoutTestBase.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletSheetsTest extends PayUCheckoutTestBase {
    /**
     * The wallet owner's number: walletCard seeds the wallet under it, and the tests read the
     * balance back with it.
     */
    private static final String PHONE = "9999988888";
    /**
     * Set by walletCard so that viewModel() can reach the activity's view model; a test that opens
     * its own checkout keeps it in a local instead.
     */
    private CheckoutActivity checkout;

    /** Opens the checkout (amount 10) with the merchant's modes and the recommended tiles on, answering the options' hash. */
    private CheckoutActivity openModes(String modes, Map<String, Object> additional) throws Exception {
        // A gateway is created only when none exists, so a test that has already made and
        // configured one, for instance with approve, keeps it.
        if (gateway == null) gateway = new PayUGateway();
        gateway.setPaymentOptions(modes);
        Map<String, Object> config = new HashMap<>();
        // Turns on the recommended tiles that the wait below and tapTile rely on.
        config.put("enableREOptions", true);
        CheckoutActivity checkout = open(additional, config);
        // The options request raises this hash, and it is answered here, before the wait for
        // tiles.
        answerHash("payment_related_details_for_mobile_sdk");
        // Waits only until the list exists and holds at least one tile, not for every tile; a
        // caller that needs a given count waits again.
        waitFor(() -> checkout.findViewById(R.id.rvrecommendedoptions) != null
            && ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildCount() > 0);
        return checkout;
    }

    /** Taps the open-loop wallet's tile of a user whose wallet holds balance (MPIN 1234) and returns the wallet's card. */
    private Dialog walletCard(double balance) throws Exception {
        if (gateway == null) gateway = new PayUGateway();
        // Must run before openModes so the wallet is in place when the checkout loads; the balance
        // is set against the amount of 10.
        gateway.setWallet(PHONE, balance, "1234");
        checkout = openModes("[{\"type\":\"OPEN_LOOP_WALLET\",\"name\":\"City Wallet\","
            + "\"options\":[{\"bankName\":\"City Wallet\",\"pg\":\"OLW\",\"bankCode\":\"CITYW\"}]}]", new HashMap<>());
        // Tile 0, because the merchant offers only this one option.
        return tapTile(checkout, 0);
    }

    /**
     * Casts to TextView, so id must name a text view on the sheet.
     */
    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    /**
     * A ViewModelProvider scoped to the activity returns the instance already held in the
     * activity's store, which is the one the wallet card wrote its top-up into.
     */
    private PaymentViewModel2 viewModel() {
        return new ViewModelProvider(checkout).get(PaymentViewModel2.class);
    }

    @Test
    public void topUpChipsAddToTheMinimumAndAnAmountUnderItIsRefused() throws Exception {
        Dialog card = walletCard(4);
        EditText amount = card.findViewById(R.id.etTopUpAmount);
        View action = card.findViewById(R.id.btnAction);
        // The wallet lacks 6 of the 10 to pay: the top-up starts at that minimum.
        assertEquals("₹4", text(card, R.id.tvBalanceAmount));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvBalanceWarning).getVisibility());
        assertEquals("₹6", amount.getText().toString());
        assertTrue(action.isEnabled());

        // +500 and +1,000 add to the minimum; +2,000 adds to what the field holds.
        card.findViewById(R.id.tvTopUp2).performClick();
        assertEquals("₹506", amount.getText().toString());
        card.findViewById(R.id.tvTopUp3).performClick();
        // 1,006 is 6 + 1,000, not 506 + 1,000: this chip starts again from the minimum before
        // adding.
        assertEquals("₹1,006", amount.getText().toString());
        card.findViewById(R.id.tvTopUp4).performClick();
        // 3,006 is 1,006 + 2,000, the field's current value plus the chip.
        assertEquals("₹3,006", amount.getText().toString());
        // Typed digits are reformatted in place with the rupee sign and thousands grouping, so
        // 12500 becomes ₹12,500.
        amount.setText("12500");
        assertEquals("₹12,500", amount.getText().toString());

        // Both amounts fall under the minimum of 6, and 0 also covers the zero case.
        for (String under : new String[] {"5", "0"}) {
            amount.setText(under);
            assertFalse(action.isEnabled());
            // performClick calls the click listener even on a disabled view, so the null top-up
            // and the still-open card show that the handler itself rejects the amount.
            action.performClick();
            assertNull(viewModel().getTopUpAmount().getValue());
            assertTrue(card.isShowing());
        }
    }

    @Test
    public void topUpRechargesTheWalletOnThePaymentPageAndDartHearsThePayment() throws Exception {
        // The fresh gateway that approves txn1 must be made before walletCard, which then keeps it
        // instead of creating another.
        gateway = new PayUGateway();
        gateway.approve("txn1");
        Dialog card = walletCard(4);
        // The chip brings the top-up to 6 + 500 = 506, and the action stores that amount in the
        // view model.
        card.findViewById(R.id.tvTopUp2).performClick();
        card.findViewById(R.id.btnAction).performClick();
        assertEquals(506.0, viewModel().getTopUpAmount().getValue(), 0);

        answerHash("payment_source");
        String post = payOnPage(checkout);
        // The post carries the recharge amount as a double and the open-loop wallet's pg; the
        // whole body is the assertion message, so a mismatch shows what was sent.
        assertTrue(post, post.contains("wallet_recharge_amount=506.0") && post.contains("pg=OLW"));
        // The balance is checked only after Dart has heard the success: 4 + 506 − 10 = 500.
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        // The wallet got the recharge, less the 10 paid from it.
        assertEquals(500.0, gateway.walletBalance(PHONE), 0);
    }

    @Test
    public void walletThatCoversTheAmountPaysOnceTheRightMpinIsSubmitted() throws Exception {
        gateway = new PayUGateway();
        gateway.approve("txn1");
        Dialog card = walletCard(50);
        // A balance of 50 covers the 10, so no warning shows and the same action now leads to the
        // MPIN sheet.
        assertEquals(View.GONE, card.findViewById(R.id.tvBalanceWarning).getVisibility());
        card.findViewById(R.id.btnAction).performClick();
        // The MPIN sheet is a new dialog, so the wait is for the latest dialog to differ from the
        // card and to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != card && ShadowDialog.getLatestDialog().isShowing());

        Dialog mPinSheet = ShadowDialog.getLatestDialog();
        EditText mPin = mPinSheet.findViewById(R.id.etNumberField);
        View pay = mPinSheet.findViewById(R.id.btnAction);
        // The wallet's logo shows on the MPIN sheet.
        waitFor(() -> ((ImageView) mPinSheet.findViewById(R.id.ivBrandIcon)).getDrawable() != null);
        // Pay stays disabled until the field holds enough digits: empty and 12 are refused, while
        // the four-digit 9999 is accepted even though it is wrong.
        assertFalse(pay.isEnabled());
        mPin.setText("12");
        assertFalse(pay.isEnabled());
        mPin.setText("9999");
        assertTrue(pay.isEnabled());
        pay.performClick();
        // Each MPIN submission raises its own payment_source hash, answered here and again after
        // the second try.
        answerHash("payment_source");
        waitFor(() -> mPinSheet.findViewById(R.id.etError).getVisibility() == View.VISIBLE);
        assertEquals("Incorrect MPIN", text(mPinSheet, R.id.etError));
        // A wrong MPIN clears the field and leaves the sheet open for another try.
        assertEquals("", mPin.getText().toString());

        mPin.setText("1234");
        pay.performClick();
        answerHash("payment_source");
        waitFor(() -> ShadowDialog.getLatestDialog() != mPinSheet && ShadowDialog.getLatestDialog().isShowing());
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("Payment successful", text(status, R.id.tvStatusTitle));
        // The gateway recorded the MPIN posted to olw/pay, and the balance drops by the amount
        // paid: 50 − 10 = 40.
        assertEquals("1234", gateway.request("olw/pay").getString("mpin"));
        assertEquals(40.0, gateway.walletBalance(PHONE), 0);

        // The status closes after its interval; then Dart hears the payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        assertFalse(status.isShowing());
    }

    @Test
    public void walletModesAreListedWithTheirChargesAndGst() throws Exception {
        // The payment info adds a closed-loop wallet and a Sodexo card next to the merchant's net
        // banking, with each mode's extra charge in its own list and its GST percentage in
        // gstDetails.
        gateway = new PayUGateway();
        gateway.setPaymentInfo("{\"closedLoopWallet\":{\"name\":\"ABC\"},"
            + "\"closedLoopWalletList\":[{\"bankCode\":\"ABCW\",\"category\":\"MEAL\",\"additionalCharge\":\"5\"}],"
            + "\"walletBalance\":{\"balance\":\"120\"},"
            + "\"sodexoList\":[{\"bankCode\":\"SODX\",\"name\":\"Sodexo\",\"category\":\"SODEXO\",\"additionalCharge\":\"2\"}],"
            + "\"netBankingList\":[{\"bankCode\":\"HDFB\",\"additionalCharge\":\"3\"}],"
            + "\"gstDetails\":{\"closedLoopWalletGst\":\"18\",\"sodexoGst\":\"12\",\"netBankingGst\":\"9\"}}");
        // The additional params carry the wallet's URN, which is read back from the wallet option
        // below.
        Map<String, Object> additional = new HashMap<>();
        additional.put("walletUrn", "urn1");
        additional.put("sodexoSourceId", "src1");
        CheckoutActivity checkout = openModes("[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":[{\"bankName\":\"HDFC Bank\","
            + "\"pg\":\"NB\",\"bankCode\":\"HDFB\"}]}]", additional);
        ViewGroup tiles = checkout.findViewById(R.id.rvrecommendedoptions);
        // Three tiles: net banking first, then the wallet and Sodexo from the payment info.
        waitFor(() -> tiles.getChildCount() == 3);
        // The wallet's tile name is built from its name ABC and shown as Abc Wallet.
        assertEquals("Abc Wallet", ((TextView) tiles.getChildAt(1).findViewById(R.id.tvPaymentOptionName)).getText().toString());
        assertEquals("Sodexo", ((TextView) tiles.getChildAt(2).findViewById(R.id.tvPaymentOptionName)).getText().toString());

        // The modes follow the tile order, and the charge strings turn into numbers: 3 with 9
        // percent, 5 with 18 percent, and 2 with 12 percent.
        List<PaymentMode> modes = checkout.viewModel.paymentModes.getValue();
        PaymentOption bank = modes.get(0).getOptionDetail().get(0);
        assertEquals(3.0, bank.getAdditionalCharge(), 0);
        assertEquals(9.0, bank.getGstPercentageValue(), 0);
        SodexoCardOption wallet = (SodexoCardOption) modes.get(1).getOptionDetail().get(0);
        assertEquals(5.0, wallet.getAdditionalCharge(), 0);
        assertEquals(18.0, wallet.getGstPercentageValue(), 0);
        // The balance is kept as the string given, while pg is set to CLW even though the payment
        // info names none.
        assertEquals("120", wallet.balance);
        assertEquals("urn1", wallet.walletUrn);
        assertEquals("CLW", wallet.getOtherParams().get("pg"));
        SodexoCardOption sodexo = (SodexoCardOption) modes.get(2).getOptionDetail().get(0);
        assertEquals(2.0, sodexo.getAdditionalCharge(), 0);
        assertEquals(12.0, sodexo.getGstPercentageValue(), 0);
    }
}
