/*
 * Opens the EMI sheet, expands a bank, picks a plan and fills the card form that appears under it,
 * then checks the EMI_CARD request. The sheet is a dialog fragment that appears only after later
 * looper work, so the tests wait for its dialog before reading any of its views.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.ViewIds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** EMI from the public call: the header opens the EMI sheet; a bank, a plan and the card then pay. */
@RunWith(RobolectricTestRunner.class)
public class EmiPaymentTest {
    private CheckoutFixture checkout;

    @Before
    public void setUp() throws Exception {
        checkout = new CheckoutFixture();
    }

    @After
    public void tearDown() {
        checkout.server.stop();
    }

    @Test
    public void planAndCardPayInInstalments() throws Exception {
        // Approved before opening, so the payment ends in the verify callback instead of the
        // failure one.
        checkout.server.approve("order_1");
        CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
        activity.findViewById(ViewIds.rl_emi_payment_mode).performClick();
        // Both the fragment and its dialog must exist before getView() holds the sheet's lists.
        CheckoutFixture.await(() -> activity.emiInfoBottomSheetDialog != null && activity.emiInfoBottomSheetDialog.getDialog() != null);
        View sheet = activity.emiInfoBottomSheetDialog.getView();
        RecyclerView banks = sheet.findViewById(R.id.emi_supported_bank_rv);
        // Expanding the first bank fills its emi_detail_rv with that bank's plans.
        banks.getChildAt(0).findViewById(R.id.rl_emi_bank_info).performClick();
        RecyclerView rows = banks.getChildAt(0).findViewById(R.id.emi_detail_rv);
        // Selecting the first plan makes the card form the next row, at index 1.
        rows.getChildAt(0).findViewById(ViewIds.emi_selected_rb).performClick();
        View card = rows.getChildAt(1);
        ((EditText) card.findViewById(ViewIds.tie_card_holder)).setText("Asha Rao");
        ((EditText) card.findViewById(ViewIds.tie_card_number)).setText("5105105105105100");
        ((EditText) card.findViewById(ViewIds.tie_card_date)).setText("11/38");
        ((EditText) card.findViewById(ViewIds.tie_card_cvv)).setText("321");
        assertTrue(card.findViewById(ViewIds.btn_card).isEnabled());
        card.findViewById(ViewIds.btn_card).performClick();
        assertEquals("verify order_1", checkout.result());
        JSONObject method = checkout.lastRequest().getJSONObject("payment_method");
        assertEquals("EMI_CARD", checkout.lastRequest().getString("payment_mode"));
        // card_bank_name carries the bank's nick rather than its display name, and emi_tenure
        // carries the plan's months, which is 3 here.
        assertEquals("hdfc", method.getString("card_bank_name"));
        assertEquals(3, method.getInt("emi_tenure"));
    }

    @Test
    public void aSecondBankOpenedKeepsItsPlans() throws Exception {
        // Adds a second bank with a single 6-month plan to the fixture's checkout before open, so
        // the server's answer includes it.
        checkout.checkout.getJSONObject("payment_methods").getJSONArray("emi").put(new JSONObject().put("nick", "icici").put("display", "ICICI Bank")
                .put("schemes", new JSONArray().put(new JSONObject().put("months", 6).put("emi_amount", 90).put("interest", 14).put("total_amount", 540))));
        CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
        activity.findViewById(ViewIds.rl_emi_payment_mode).performClick();
        CheckoutFixture.await(() -> activity.emiInfoBottomSheetDialog != null && activity.emiInfoBottomSheetDialog.getDialog() != null);
        RecyclerView banks = activity.emiInfoBottomSheetDialog.getView().findViewById(R.id.emi_supported_bank_rv);
        banks.getChildAt(0).findViewById(R.id.rl_emi_bank_info).performClick();
        // The second bank is expanded after the first. Its list is expected to hold exactly one
        // row, its own single plan, with no card row because no plan is selected there.
        banks.getChildAt(1).findViewById(R.id.rl_emi_bank_info).performClick();
        assertEquals(1, ((RecyclerView) banks.getChildAt(1).findViewById(R.id.emi_detail_rv)).getAdapter().getItemCount());
    }
}
