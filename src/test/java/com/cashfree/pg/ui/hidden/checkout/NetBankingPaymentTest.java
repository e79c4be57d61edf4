/*
 * Pays by net banking, either from the section's bank grid or from the searchable all-banks sheet.
 * setUp opens the checkout and expands the net banking section, so every test starts from there.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Net banking from the public call: a bank of the section's grid, and one found in the all-banks sheet. */
@RunWith(RobolectricTestRunner.class)
public class NetBankingPaymentTest {
    private CheckoutFixture checkout;
    private CashfreeNativeCheckoutActivity activity;

    @Before
    public void setUp() throws Exception {
        checkout = new CheckoutFixture();
        activity = checkout.open(Robolectric.setupActivity(Activity.class));
        activity.findViewById(ViewIds.rl_nb_payment_mode).performClick();
    }

    @After
    public void tearDown() {
        checkout.server.stop();
    }

    @Test
    public void gridBankPays() throws Exception {
        GridLayout grid = activity.findViewById(ViewIds.gl_cf_nb_apps);
        // The grid shows six of the eight banks in server order: Bank G (3001) first and Bank F
        // (3002) second.
        assertEquals(6, grid.getChildCount());
        assertEquals("Bank G", ((TextView) grid.getChildAt(0).findViewById(ViewIds.tv_name)).getText().toString());
        assertEquals("Bank F", ((TextView) grid.getChildAt(1).findViewById(ViewIds.tv_name)).getText().toString());
        grid.getChildAt(1).findViewById(ViewIds.cv_app).performClick();
        // After the second tile is picked, btn_nb is expected to send code 3002 together with that
        // bank's display name.
        activity.findViewById(ViewIds.btn_nb).performClick();
        assertEquals("failure order_1 payment not authorised", checkout.result());
        assertEquals("NET_BANKING", checkout.lastRequest().getString("payment_mode"));
        assertEquals(3002, checkout.lastRequest().getJSONObject("payment_method").getInt("netbanking_bank_code"));
        assertEquals("Bank F", checkout.lastRequest().getJSONObject("payment_method").getString("netbanking_bank_name"));
    }

    @Test
    public void sheetSearchFindsTheBankThatPays() throws Exception {
        checkout.server.approve("order_1");
        activity.findViewById(ViewIds.tv_show_more_nb).performClick();
        // Runs pending main-looper work so the sheet is showing and activeDialog is set before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = activity.activeDialog;
        RecyclerView banks = sheet.findViewById(ViewIds.nb_rv);
        // The sheet lists all eight banks with Bank A (code 3007) first, so it is not in server
        // order.
        assertEquals(8, banks.getChildCount());
        assertEquals("Bank A", ((TextView) banks.getChildAt(0).findViewById(ViewIds.app_name)).getText().toString());
        ((EditText) sheet.findViewById(ViewIds.tie_nb_bank_name)).setText("bank f");
        assertEquals(1, banks.getChildCount());
        banks.getChildAt(0).findViewById(ViewIds.nb_app).performClick();
        sheet.findViewById(ViewIds.btn_pay).performClick();
        assertEquals("verify order_1", checkout.result());
        // After the verify callback, the sheet has been dismissed.
        assertFalse(sheet.isShowing());
        assertEquals(3002, checkout.lastRequest().getJSONObject("payment_method").getInt("netbanking_bank_code"));
        assertEquals("Bank F", checkout.lastRequest().getJSONObject("payment_method").getString("netbanking_bank_name"));
    }
}
