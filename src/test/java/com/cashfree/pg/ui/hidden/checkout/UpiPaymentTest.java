/*
 * Exercises the UPI section: the app grid, the More picker, collect by VPA, and QR. setUp opens
 * the checkout, expands UPI and keeps a reference to its grid. Tests that never call approve
 * expect the "payment not authorised" failure.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.dialog.PaymentVerificationDialog;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The UPI section from the public call: the app grid, the "More" picker, collect with a VPA, and QR. */
@RunWith(RobolectricTestRunner.class)
public class UpiPaymentTest {
    private CheckoutFixture checkout;
    private CashfreeNativeCheckoutActivity activity;
    private GridLayout grid;

    @Before
    public void setUp() throws Exception {
        checkout = new CheckoutFixture();
        activity = checkout.open(Robolectric.setupActivity(Activity.class));
        activity.findViewById(ViewIds.rl_upi_payment_mode).performClick();
        grid = activity.findViewById(ViewIds.gl_cf_upi_apps);
    }

    @After
    public void tearDown() {
        checkout.server.stop();
    }

    /**
     * Reads the tv_name label of the grid tile at the given index.
     */
    private String tileName(int index) {
        return ((TextView) grid.getChildAt(index).findViewById(ViewIds.tv_name)).getText().toString();
    }

    @Test
    public void gridShowsPriorityAppFirstAndMoreSixth() throws Exception {
        // Seven apps give five app tiles plus More as the sixth tile. The first tile reads "app",
        // the display name of the third app id, so that app is moved ahead of its fixture
        // position.
        assertEquals(6, grid.getChildCount());
        assertEquals("app", tileName(0));
        assertEquals("More", tileName(5));
        grid.getChildAt(0).findViewById(ViewIds.cv_app).performClick();
        assertEquals("failure order_1 payment not authorised", checkout.result());
        JSONObject request = checkout.lastRequest();
        assertEquals("UPI_INTENT", request.getString("payment_mode"));
        assertEquals("com.phonepe.app", request.getJSONObject("payment_method").getString("upi_app"));
    }

    @Test
    public void moreOpensThePickerWhoseConfirmPaysTheChosenApp() throws Exception {
        checkout.server.approve("order_1");
        // More opens a picker that lists all seven apps.
        grid.getChildAt(5).findViewById(ViewIds.cv_app).performClick();
        Dialog picker = activity.activeDialog;
        RecyclerView list = picker.findViewById(ViewIds.upi_rv);
        CheckoutFixture.await(() -> list.getChildCount() > 0);
        assertEquals(7, list.getChildCount());
        View confirm = picker.findViewById(ViewIds.btn_pay);
        // Confirm stays disabled until an app is chosen.
        assertFalse(confirm.isEnabled());
        // Picks the last row; only its in.bank. prefix is checked afterwards, not which bank app
        // it is.
        list.getChildAt(6).findViewById(ViewIds.upi_app).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals("verify order_1", checkout.result());
        assertFalse(picker.isShowing());
        assertTrue(checkout.lastRequest().getJSONObject("payment_method").getString("upi_app").startsWith("in.bank."));
    }

    @Test
    public void collectChecksTheVpaBeforePaying() throws Exception {
        activity.findViewById(ViewIds.collect_upi_header).performClick();
        EditText vpa = activity.findViewById(ViewIds.tie_upi_vpa);
        // A VPA with nothing after @ is rejected on the Done action with a field error, and no
        // request is sent.
        vpa.setText("asha@");
        vpa.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please enter a valid upi id.", ((TextInputLayout) activity.findViewById(ViewIds.til_upi_vpa)).getError());
        assertTrue(checkout.server.requests.isEmpty());
        vpa.setText("asha@okbank");
        // Once the VPA is valid, the Done key itself submits the payment.
        vpa.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("failure order_1 payment not authorised", checkout.result());
        assertEquals("UPI_COLLECT", checkout.lastRequest().getString("payment_mode"));
        assertEquals("asha@okbank", checkout.lastRequest().getJSONObject("payment_method").getString("upi_id"));
    }

    @Test
    public void qrShowsItsCodeUntilThePaymentIsVerified() throws Exception {
        activity.findViewById(ViewIds.mcv_qr).performClick();
        // The QR dialog appears only after later looper work, so the test waits until activeDialog
        // becomes one.
        CheckoutFixture.await(() -> activity.activeDialog instanceof PaymentVerificationDialog);
        assertEquals("QR_CODE", checkout.lastRequest().getString("payment_mode"));
        PaymentVerificationDialog dialog = (PaymentVerificationDialog) activity.activeDialog;
        // The QR drawable's bitmap must be 8 px wide.
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) dialog.qrView.getDrawable()).getBitmap().getWidth());
        // Approving only after the dialog is up should lead to the verify callback and close the
        // dialog, so the dialog stays open until then.
        checkout.server.approve("order_1");
        assertEquals("verify order_1", checkout.result());
        assertFalse(dialog.isShowing());
    }
}
