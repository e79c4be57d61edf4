/*
 * Drives the card form of a checkout opened through CheckoutFixture and checks the pay button
 * state, how the fields are formatted and what the server receives. Each test gets a fresh
 * fixture, and its server is stopped afterwards. The first test never calls approve, so it expects
 * the server's answer to arrive as the "payment not authorised" failure callback.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cashfree.pg.ui.ViewIds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card section, opened from the public call: the form enables pay only when valid, and pays. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    /**
     * Rebuilt before every test, so the request and result lists never carry over from one test to
     * the next.
     */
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
    public void newCardPaysOnceTheFormIsValid() throws Exception {
        CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
        // Expands the card section before the fields are filled.
        activity.findViewById(ViewIds.rl_card_payment_mode).performClick();
        ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_holder)).setText("Asha Rao");
        ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_number)).setText("4111111111111111");
        ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_date)).setText("08/39");
        android.view.View pay = activity.findViewById(ViewIds.btn_card);
        // Holder, number and expiry are filled but the CVV is still empty, so the button must stay
        // disabled; the CVV is what completes the form.
        assertFalse(pay.isEnabled());
        ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_cvv)).setText("123");
        assertTrue(pay.isEnabled());
        // The field shows the number in groups of four, so 4111111111111111 becomes 4111 1111 1111
        // 1111. The request checked below still carries the digits without spaces.
        assertEquals("4111 1111 1111 1111",
                ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_number)).getText().toString());

        pay.performClick();
        assertEquals("failure order_1 payment not authorised", checkout.result());
        JSONObject method = checkout.lastRequest().getJSONObject("payment_method");
        assertEquals("CARD", checkout.lastRequest().getString("payment_mode"));
        assertEquals("4111111111111111", method.getString("card_number"));
        // The month is split out of the typed 08/39 as "08".
        assertEquals("08", method.getString("card_expiry_mm"));
        assertEquals("Asha Rao", method.getString("card_holder_name"));
    }

    /**
     * A 15-digit number starting 37 is grouped 4-6-5 (3782 822463 10005) and is accepted with a
     * 4-digit CVV. Changing the expiry to 01/20, a date already past, then disables the button.
     */
    @Test
    public void amexPassesWithFifteenDigitsButNotWithAPastExpiry() throws Exception {
        CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
        ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_holder)).setText("Asha Rao");
        ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_number)).setText("378282246310005");
        ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_cvv)).setText("1234");
        android.widget.EditText expiry = activity.findViewById(ViewIds.tie_card_date);
        expiry.setText("08/39");
        assertEquals("3782 822463 10005",
                ((android.widget.EditText) activity.findViewById(ViewIds.tie_card_number)).getText().toString());
        assertTrue(activity.findViewById(ViewIds.btn_card).isEnabled());
        expiry.setText("01/20");
        assertFalse(activity.findViewById(ViewIds.btn_card).isEnabled());
        // Moving focus away from the expiry field is what makes it show its error; the button
        // state changes on the text alone.
        activity.findViewById(ViewIds.tie_card_cvv).requestFocus();
        assertEquals("Enter valid date in MM/YY.",
                ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(ViewIds.til_card_date)).getError());
    }
}
