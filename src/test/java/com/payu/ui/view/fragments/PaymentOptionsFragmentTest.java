/*
 * Drives the checkout's card-entry screen under Robolectric, using the base test class's gateway
 * and its Dart entry point. openCards seeds the gateway with two card bins and fees for each card
 * category, opens the options tiles and taps into card entry. Each test then fills fields through
 * type, which focuses a field before filling it, so the field left behind runs its leave-time
 * checks. Results are read back through view, text and logo, with waitFor for updates that arrive
 * later. The tests cover scheme and fee lookup, expiry, CVV, number and name errors, paying with
 * save-card, the CVV tooltip, card scanning and an NFC read.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.payu.cardscanner.CardScanner;
import com.payu.nfc.reader.NfcCardReader;
import com.payu.nfc.view.NFCActivity;
import com.payu.ui.R;
import com.payu.ui.view.activities.CheckoutActivity;

import gateway.PayUGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsFragmentTest extends PayUCheckoutTestBase {
    /**
     * Convenience fees for each card category, which the amount note reads: credit cards pay a 2
     * percent charge and debit cards a flat 1, each with 18 percent tax on the charge.
     */
    private static final String FEES = "{\"CC\":{\"category\":\"CC\",\"charges\":[{\"chargeType\":\"PERCENTAGE\",\"chargeValue\":2,\"taxValue\":18}]},"
        + "\"DC\":{\"category\":\"DC\",\"charges\":[{\"chargeType\":\"FLAT\",\"chargeValue\":1,\"taxValue\":18}]}}";
    /**
     * Set by openCards; every helper below looks up views in it, so openCards must run first in
     * each test.
     */
    private CheckoutActivity checkout;

    /** Opens the checkout from Dart and taps its Cards tile: the card-entry screen shows. */
    private void openCards() throws Exception {
        // A test that already built and primed its own gateway, as the save-card payment test
        // does, keeps it; a gateway is created here only when none exists.
        if (gateway == null) gateway = new PayUGateway();
        // Bin 411111 resolves to an EMI-capable HDFC credit card and 555555 to an ICICI debit
        // card, so the numbers typed below take their category, fee and EMI flag from these
        // prefixes.
        gateway.setCardBins("[{\"bin\":\"411111\",\"cardType\":\"CC\",\"issuingBank\":\"HDFC\",\"isEmi\":true},"
            + "{\"bin\":\"555555\",\"cardType\":\"DC\",\"issuingBank\":\"ICICI\"}]");
        gateway.setConvenienceFees(FEES);
        checkout = openTiles(null);
        ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildAt(2).performClick();
        // The tap acts later, so this polls until the card-number field is in the layout.
        waitFor(() -> checkout.findViewById(R.id.et_add_card) != null);
    }

    /**
     * Generic, so callers get the view type they assign to without a cast; it gives null when the
     * id is not in the current layout, which the tooltip checks rely on.
     */
    private <T extends View> T view(int id) {
        return checkout.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Gives the drawable resource the issuer image's bitmap was made from, or 0 while the image is
     * not a BitmapDrawable, so a wait on a given logo holds only once that scheme's bitmap is
     * shown.
     */
    private int logo() {
        Object logo = ((ImageView) view(R.id.iv_issuer_image)).getDrawable();
        return logo instanceof BitmapDrawable ? shadowOf(((BitmapDrawable) logo).getBitmap()).getCreatedFromResId() : 0;
    }

    /**
     * Focusing before setting the text moves focus off the field typed before, and leaving that
     * field fires its validation in the error tests.
     */
    private void type(int id, String text) {
        EditText field = view(id);
        field.requestFocus();
        field.setText(text);
    }

    private void enterValidCard() throws Exception {
        type(R.id.et_add_card, "4111111111111111");
        // Waits until the bin lookup has shown the amount note before filling the rest, so the
        // later fields are typed against a resolved card.
        waitFor(() -> view(R.id.tvAmountNote).getVisibility() == View.VISIBLE);
        type(R.id.etExpiry, "1230");
        type(R.id.etCvv, "123");
        type(R.id.etNameOnCard, "Asha Rao");
    }

    @Test
    public void twoCardsTypedGiveTheirSchemesAndFees() throws Exception {
        openCards();
        type(R.id.et_add_card, "4111111111111111");
        // The field regroups the 16 digits into blocks of four as they are typed.
        assertEquals("4111 1111 1111 1111", text(R.id.et_add_card));
        waitFor(() -> logo() == R.drawable.payu_visa);
        // A credit card: 2% of 10.00 with 18% tax on it, and EMI is offered.
        waitFor(() -> text(R.id.tvAmountNote).equals("Total 10.24, with a convenience fee of 0.24"));
        // Traced: 2 percent of 10.00 is 0.20, and 18 percent tax adds 0.036, giving 0.236, shown
        // as 0.24 on a total of 10.24; the EMI note follows bin 411111's isEmi flag.
        assertEquals(View.VISIBLE, view(R.id.tvEmiAvailable).getVisibility());

        type(R.id.et_add_card, "5555555555554444");
        waitFor(() -> logo() == R.drawable.payu_master_card);
        // A debit card: a flat 1.00 with 18% tax, and no EMI.
        waitFor(() -> text(R.id.tvAmountNote).equals("Total 11.18, with a convenience fee of 1.18"));
        // A flat 1.00 plus 18 percent of it gives 1.18 and a total of 11.18; bin 555555 carries no
        // isEmi flag, so the EMI note is hidden.
        assertEquals(View.GONE, view(R.id.tvEmiAvailable).getVisibility());
    }

    @Test
    public void anExpiredCardAndAShortCvvAreRefusedWithTheirErrors() throws Exception {
        openCards();
        type(R.id.et_add_card, "4111111111111111");
        // "0120" is read as month 01 of year 20, a date already past, and the CVV "12" below is
        // shorter than the three digits of the accepted case.
        type(R.id.etExpiry, "0120");
        assertEquals("01/20", text(R.id.etExpiry));
        type(R.id.etCvv, "12");
        // The expiry error is already showing because typing into the CVV field took focus off the
        // expiry field.
        assertEquals(View.VISIBLE, view(R.id.tvErrorExpiry).getVisibility());
        assertEquals(checkout.getString(R.string.payu_invalid_expiry), text(R.id.tvErrorExpiry));
        // Leaving the CVV marks only the CVV: the expiry's error is the expiry's own.
        type(R.id.etNameOnCard, "Asha Rao");
        assertEquals(checkout.getString(R.string.payu_cvv_error), text(R.id.tvErrorCvv));
        // Pay stays disabled while any of these errors stands.
        assertFalse(view(R.id.btnPay).isEnabled());

        // Typing valid values clears each error as focus leaves its field, and then pay is
        // enabled.
        type(R.id.etExpiry, "1230");
        type(R.id.etCvv, "123");
        assertEquals(View.GONE, view(R.id.tvErrorExpiry).getVisibility());
        type(R.id.etNameOnCard, "Asha Rao");
        assertEquals(View.GONE, view(R.id.tvErrorCvv).getVisibility());
        assertTrue(view(R.id.btnPay).isEnabled());
    }

    @Test
    public void aWrongCardNumberAndAMissingNameAreRefusedOnLeavingThem() throws Exception {
        openCards();
        // This number differs from the accepted 4111111111111111 only in its last digit, so it
        // fails the Luhn check; its error appears in the offer-text line.
        type(R.id.et_add_card, "4111111111111112");
        // Moving focus to the name field triggers the number's check, and the empty name is then
        // checked when focus moves on to the expiry.
        type(R.id.etNameOnCard, "");
        assertEquals(checkout.getString(R.string.payu_invalid_card_number), text(R.id.tvOfferText));
        type(R.id.etExpiry, "1230");
        assertEquals(checkout.getString(R.string.payu_invalid_name), text(R.id.tvErrorName));
        // Typed again, the name loses its error and keeps its focus outline.
        type(R.id.etNameOnCard, "Asha");
        assertEquals(View.GONE, view(R.id.tvErrorName).getVisibility());
        assertEquals(checkout.getColor(R.color.one_payu_colorPrimary),
            shadowOf((GradientDrawable) view(R.id.rlNameOnCard).getBackground()).getStrokeColor());
    }

    @Test
    public void aValidCardIsPaidWithTheSaveCardChoice() throws Exception {
        // A fresh gateway set to approve transaction txn1; openCards keeps it and only adds bins
        // and fees.
        gateway = new PayUGateway();
        gateway.approve("txn1");
        openCards();
        enterValidCard();
        // The tap turns saving on, and the label switches to the will-be-saved text.
        view(R.id.tvSaveCard).performClick();
        assertEquals(checkout.getString(R.string.payu_this_card_will_be_saved), text(R.id.tvSaveCard));
        view(R.id.btnPay).performClick();
        // Answering the payment_source hash lets the payment reach the page, and the form the page
        // posted is returned.
        answerHash("payment_source");
        String posted = payOnPage(checkout);
        // Expiry 12/30 is posted as month 12 and the four-digit year 2030, and the save choice as
        // store_card=1.
        assertTrue(posted, posted.contains("ccnum=4111111111111111") && posted.contains("ccexpmon=12")
            && posted.contains("ccexpyr=2030") && posted.contains("ccvv=123") && posted.contains("store_card=1"));
        // Only the last callback is checked, since earlier entries belong to earlier steps.
        waitFor(() -> received.get(received.size() - 1).startsWith("onPaymentSuccess"));
        assertTrue(received.get(received.size() - 1).contains("\"status\":\"success\""));
    }

    @Test
    public void theCvvIconShowsItsTooltipUnderItAndATapClosesIt() throws Exception {
        openCards();
        view(R.id.ivToolTipCvv).performClick();
        waitFor(() -> view(R.id.payu_tool_tip) != null && view(R.id.payu_tool_tip).getVisibility() == View.VISIBLE);
        assertTrue(text(R.id.payu_tool_tip).endsWith(checkout.getString(R.string.payu_cvv_tooltip_text)));
        int[] icon = new int[2];
        int[] tip = new int[2];
        view(R.id.ivToolTipCvv).getLocationInWindow(icon);
        view(R.id.payu_tool_tip).getLocationInWindow(tip);
        // The tooltip's top edge must equal the icon's bottom edge, which is the icon's top y plus
        // its height.
        assertEquals(icon[1] + view(R.id.ivToolTipCvv).getHeight(), tip[1]);
        view(R.id.payu_tool_tip).performClick();
        // The tap takes the tooltip out of the layout, so the lookup gives null rather than a
        // hidden view.
        assertEquals(null, view(R.id.payu_tool_tip));
    }

    @Test
    public void aScannedCardFillsTheScreenWhoseObserversCloseTheTooltipOutlineTheNameAndHideTheKeyboard() throws Exception {
        openCards();
        // The scanner reports true once it has passed the number and expiry to the open screen.
        assertTrue(CardScanner.scan("4111111111111111", "12/30"));
        assertEquals("4111 1111 1111 1111", text(R.id.et_add_card));
        assertEquals("12/30", text(R.id.etExpiry));
        view(R.id.ivToolTipCvv).performClick();
        waitFor(() -> view(R.id.payu_tool_tip) != null);
        type(R.id.etCvv, "123");
        // Typing the CVV closes the tooltip that is open.
        assertNull(view(R.id.payu_tool_tip));
        view(R.id.etNameOnCard).requestFocus();
        assertEquals(checkout.getColor(R.color.one_payu_colorPrimary),
            shadowOf((GradientDrawable) view(R.id.rlNameOnCard).getBackground()).getStrokeColor());
        type(R.id.etNameOnCard, "Asha Rao");
        assertEquals(checkout.getColor(R.color.one_payu_colorPrimary),
            shadowOf((GradientDrawable) view(R.id.rlNameOnCard).getBackground()).getStrokeColor());
        waitFor(() -> view(R.id.btnPay).isEnabled());
        // The card field is made the current focus and the keyboard is shown for it, so the pay
        // tap has a keyboard to hide.
        shadowOf(checkout).setCurrentFocus(view(R.id.et_add_card));
        InputMethodManager keyboard = (InputMethodManager) checkout.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(view(R.id.et_add_card), 0);
        view(R.id.btnPay).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void anNfcReadFillsTheCardAndShowsItsSuccess() throws Exception {
        openCards();
        view(R.id.ivNfc).performClick();
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        assertEquals(NFCActivity.class.getName(), intent.getComponent().getClassName());
        // The reader activity is built from the intent that was started, so the NFC tap below
        // reaches it.
        Activity reader = Robolectric.buildActivity(NFCActivity.class, intent).setup().get();
        // Delivers the number, month "12" and expiry "1230"; the checkout shows the expiry as
        // 12/30.
        assertTrue(NfcCardReader.tap("4111111111111111", "12", "1230"));
        waitFor(() -> text(R.id.etExpiry).equals("12/30"));
        assertEquals("4111 1111 1111 1111", text(R.id.et_add_card));
        assertEquals(reader.getString(R.string.payu_read_success_text), ((TextView) reader.findViewById(R.id.tvNfcStatus)).getText().toString());
        assertEquals(View.GONE, reader.findViewById(R.id.pbNfcReading).getVisibility());
        // The fill is also logged with the NFC Card Details Filled message.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("NFC Card Details Filled")));
    }
}
