/*
 * Drives the checkout screen with clicks under Robolectric, then checks two things: the result
 * string the fixture reports and the last payment request its server recorded. Each test gets a
 * newly opened checkout and a fresh server from setUp, and tearDown stops that server. The wallet
 * test covers how the phone field enables the pay button. The pay-later test covers the phone sent
 * without typing and the save flag.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.ui.ViewIds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Wallet and pay later from the public call: pick the provider, give a 10-digit phone, pay. */
@RunWith(RobolectricTestRunner.class)
public class WalletAndPayLaterTest {
    private CheckoutFixture checkout;
    private CashfreeNativeCheckoutActivity activity;

    @Before
    public void setUp() throws Exception {
        checkout = new CheckoutFixture();
        // All view lookups below go through the activity the fixture returns, not the plain
        // activity passed into it.
        activity = checkout.open(Robolectric.setupActivity(Activity.class));
    }

    @After
    public void tearDown() {
        // Each test builds its own fixture and server, so each one is stopped after its test.
        checkout.server.stop();
    }

    @Test
    public void walletPaysWithThePhone() throws Exception {
        // The wallet mode is opened first. The next line then picks the first tile in the wallet
        // grid, which is the provider the request below reports as paytm.
        activity.findViewById(ViewIds.rl_wallet_payment_mode).performClick();
        ((GridLayout) activity.findViewById(ViewIds.gl_cf_wallet_apps)).getChildAt(0).findViewById(ViewIds.cv_app).performClick();
        EditText phone = activity.findViewById(ViewIds.tie_wallet_phone);
        View pay = activity.findViewById(ViewIds.btn_wallet);
        // Five digits leave pay disabled.
        phone.setText("91234");
        assertFalse(pay.isEnabled());
        // A +91 prefix with only seven digits after it still leaves pay disabled.
        phone.setText("+919123456");
        assertFalse(pay.isEnabled());
        // Appending 789 gives ten digits, and the field then reads 9123456789, so the +91 prefix
        // is gone from its text and pay turns on.
        phone.append("789");
        assertEquals("9123456789", phone.getText().toString());
        assertTrue(pay.isEnabled());
        pay.performClick();
        // order_1 is not approved in this test, so the checkout reports failure with the server's
        // reason.
        assertEquals("failure order_1 payment not authorised", checkout.result());
        JSONObject request = checkout.lastRequest();
        assertEquals("WALLET", request.getString("payment_mode"));
        assertEquals("paytm", request.getJSONObject("payment_method").getString("provider"));
        assertEquals("9123456789", request.getJSONObject("payment_method").getString("phone"));
    }

    @Test
    public void payLaterPaysWithTheCustomersPhoneUnsaved() throws Exception {
        // Approving the order before paying makes the result a verify step rather than a failure.
        checkout.server.approve("order_1");
        activity.findViewById(ViewIds.rl_paylater_payment_mode).performClick();
        View simpl = ((GridLayout) activity.findViewById(ViewIds.gl_cf_paylater_apps)).getChildAt(0);
        assertEquals("Simpl", ((TextView) simpl.findViewById(ViewIds.tv_name)).getText().toString());
        simpl.findViewById(ViewIds.cv_app).performClick();
        // One click on the save box leads to save false in the request below, so the box starts
        // ticked.
        activity.findViewById(ViewIds.cb_pay_later_save).performClick();
        activity.findViewById(ViewIds.btn_paylater).performClick();
        assertEquals("verify order_1", checkout.result());
        JSONObject method = checkout.lastRequest().getJSONObject("payment_method");
        assertEquals("PAY_LATER", checkout.lastRequest().getString("payment_mode"));
        // No phone is typed in this test, yet the request carries 9876543210, a number the
        // checkout already holds.
        assertEquals("9876543210", method.getString("phone"));
        assertFalse(method.getBoolean("save"));
    }
}
