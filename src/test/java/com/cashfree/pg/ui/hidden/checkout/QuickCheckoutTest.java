/*
 * Adds previously used methods under quick_checkout and checks the quick checkout dialog that
 * opens over the checkout. The tests cover masked ids, a single selection at a time, paying the
 * chosen method, leaving for the full checkout and skipping unknown modes. Each test builds its
 * own fixture through withPreviousMethods and stops the server in finally.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The session's previously used methods open the quick checkout over the checkout. */
@RunWith(RobolectricTestRunner.class)
public class QuickCheckoutTest {
    /**
     * Adds two methods, a UPI collect VPA and then a wallet with a phone and a code. They are
     * added before open, so the server's checkout carries them.
     */
    private static CheckoutFixture withPreviousMethods() throws Exception {
        CheckoutFixture checkout = new CheckoutFixture();
        checkout.checkout.put("quick_checkout", new JSONArray()
                .put(new JSONObject().put("payment_mode", "UPI_COLLECT").put("name", "UPI").put("id", "abcdefghijkl@okbank"))
                .put(new JSONObject().put("payment_mode", "WALLET").put("name", "Paytm").put("id", "paytm")
                        .put("phone", "9876543210").put("code", 4001)));
        return checkout;
    }

    @Test
    public void theSecondMethodPickedIsPaid() throws Exception {
        CheckoutFixture checkout = withPreviousMethods();
        try {
            checkout.server.approve("order_1");
            CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
            // The dialog is already showing when open returns, without any click from the test.
            QuickCheckoutDialog dialog = (QuickCheckoutDialog) activity.activeDialog;
            assertTrue(dialog.isShowing());
            View upi = dialog.appList.getChildAt(0);
            View wallet = dialog.appList.getChildAt(1);
            // The VPA's local part keeps its first and last four characters, so abcdefghijkl
            // becomes abcd...ijkl; the handle after @ is left unchanged.
            assertEquals("abcd...ijkl@okbank", ((TextView) upi.findViewById(ViewIds.tv_payment_no)).getText().toString());
            // The phone keeps its first two and last three digits with five X between them, so
            // 9876543210 becomes 98XXXXX210.
            assertEquals("98XXXXX210", ((TextView) wallet.findViewById(ViewIds.tv_payment_no)).getText().toString());
            // The first method starts out selected.
            assertTrue(((CompoundButton) upi.findViewById(ViewIds.rb_quick_checkout)).isChecked());

            wallet.findViewById(ViewIds.quick_checkout_app).performClick();
            // Choosing the wallet clears the UPI choice, so only one method is checked at a time.
            assertFalse(((CompoundButton) upi.findViewById(ViewIds.rb_quick_checkout)).isChecked());
            dialog.payButton.performClick();

            assertEquals("verify order_1", checkout.result());
            assertFalse(dialog.isShowing());
            JSONObject request = checkout.lastRequest();
            assertEquals("WALLET", request.getString("payment_mode"));
            // provider comes from the method's id, and phone is sent unmasked.
            assertEquals("paytm", request.getJSONObject("payment_method").getString("provider"));
            assertEquals("9876543210", request.getJSONObject("payment_method").getString("phone"));
        } finally {
            checkout.server.stop();
        }
    }

    @Test
    public void showOthersLeavesTheFullCheckout() throws Exception {
        CheckoutFixture checkout = withPreviousMethods();
        try {
            CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
            QuickCheckoutDialog dialog = (QuickCheckoutDialog) activity.activeDialog;
            // Show others dismisses the dialog but keeps the activity open and sends nothing to
            // the server.
            dialog.showOthersView.performClick();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
            assertTrue(checkout.server.requests.isEmpty());
        } finally {
            checkout.server.stop();
        }
    }

    @Test
    public void aMethodOfAnUnknownModeIsLeftOut() throws Exception {
        CheckoutFixture checkout = withPreviousMethods();
        // Appends a CARDLESS_EMI entry; the dialog is still expected to list only the two known
        // methods.
        checkout.checkout.getJSONArray("quick_checkout").put(new JSONObject().put("payment_mode", "CARDLESS_EMI").put("name", "ZestMoney"));
        try {
            QuickCheckoutDialog dialog = (QuickCheckoutDialog) checkout.open(Robolectric.setupActivity(Activity.class)).activeDialog;
            assertTrue(dialog.isShowing());
            assertEquals(2, dialog.appList.getChildCount());
        } finally {
            checkout.server.stop();
        }
    }

    @Test
    public void aMethodWithAShortPhoneShowsWithoutIt() throws Exception {
        CheckoutFixture checkout = withPreviousMethods();
        // For a wallet with a five-digit phone, the row shows the name and hides tv_payment_no
        // entirely instead of showing a partial number.
        checkout.checkout.getJSONArray("quick_checkout").put(new JSONObject().put("payment_mode", "WALLET").put("name", "Mobikwik").put("phone", "98765"));
        try {
            QuickCheckoutDialog dialog = (QuickCheckoutDialog) checkout.open(Robolectric.setupActivity(Activity.class)).activeDialog;
            View wallet = dialog.appList.getChildAt(2);
            assertEquals("Mobikwik", ((TextView) wallet.findViewById(ViewIds.app_name)).getText().toString());
            assertEquals(View.GONE, wallet.findViewById(ViewIds.tv_payment_no).getVisibility());
        } finally {
            checkout.server.stop();
        }
    }
}
