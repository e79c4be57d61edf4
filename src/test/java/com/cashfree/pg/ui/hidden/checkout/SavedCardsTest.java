/*
 * Works on the saved card list built from the fixture's two cards, with VISA at index 0 and AMEX
 * at index 1. setUp opens the checkout and takes the list, and each test then either pays with one
 * card's CVV or deletes one card.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saved cards from the public call: pay with a CVV (4 digits for AMEX), and delete a card. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {
    private CheckoutFixture checkout;
    private CashfreeNativeCheckoutActivity activity;
    private RecyclerView cards;

    @Before
    public void setUp() throws Exception {
        checkout = new CheckoutFixture();
        activity = checkout.open(Robolectric.setupActivity(Activity.class));
        cards = activity.findViewById(ViewIds.rv_saved_cards);
    }

    @After
    public void tearDown() {
        checkout.server.stop();
    }

    @Test
    public void amexCardPaysWithFourDigitCvvWhenApproved() throws Exception {
        checkout.server.approve("order_1");
        View amex = cards.getChildAt(1);
        EditText cvv = amex.findViewById(ViewIds.tie_saved_card_cvv);
        View pay = amex.findViewById(ViewIds.btn_pay_now);
        cvv.setText("123");
        // Three digits are not enough for the AMEX card; pay is enabled only once four are typed.
        assertFalse(pay.isEnabled());
        cvv.setText("1234");
        assertTrue(pay.isEnabled());
        pay.performClick();
        assertEquals("verify order_1", checkout.result());
        // The request carries the card's instrument_id and the CVV exactly as typed.
        assertEquals("card_amex", checkout.lastRequest().getJSONObject("payment_method").getString("instrument_id"));
        assertEquals("1234", checkout.lastRequest().getJSONObject("payment_method").getString("card_cvv"));
    }

    @Test
    public void deletedCardLeavesTheList() throws Exception {
        cards.getChildAt(0).findViewById(ViewIds.iv_delete_card).performClick();
        // Delete first asks for confirmation in activeDialog.
        activity.activeDialog.findViewById(ViewIds.btn_delete_confirm).performClick();
        // The row goes away only after later looper work, so the test waits until one row remains.
        CheckoutFixture.await(() -> cards.getChildCount() == 1);
        // The delete request carries instrument_id at its top level, not under payment_method as
        // payment requests do.
        assertEquals("card_visa", checkout.lastRequest().getString("instrument_id"));
        assertEquals(1, cards.getChildCount());
        assertFalse(activity.activeDialog.isShowing());
        // Deleting a card is not a payment, so no callback is recorded.
        assertTrue(checkout.results.isEmpty());
    }
}
