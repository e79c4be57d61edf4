/*
 * Checks the checkout's saved-cards screens under Robolectric: listing, picking, deleting,
 * balances, a meal-card top-up and card offers. Each test opens the checkout through the base
 * class with a JSON list of saved options. openSavedCards then taps a link on the options screen
 * and returns the SavedCardsFragment that replaces it, found as the activity's first fragment.
 * Delete tests go through deleteFirstCard, which switches to manage mode and returns the
 * confirmation sheet. Offer tests go through pickCardWithOffer and then payPickedCard, which pays
 * on the CVV screen and returns the posted form. setOnline changes connectivity for both the
 * activity and the application so offline paths can be checked.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payu.base.models.PaymentState;
import com.payu.ui.R;
import com.payu.ui.model.utils.PayUProgressDialog;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.activities.CheckoutActivity;

import gateway.PayUGateway;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SavedCardsFragmentTest extends PayUCheckoutTestBase {
    /**
     * Two saved cards that differ in bank, category and token: VISA is a credit card with token
     * tok1 and MASTER a debit card with token tok2, and their masked numbers keep the first six
     * and last four digits.
     */
    private static final String VISA = "{\"order\":\"1\",\"name\":\"HDFC Bank\",\"pg\":\"CC\",\"bankCode\":\"VISA\","
        + "\"cardToken\":\"tok1\",\"cardNumber\":\"411111XXXXXX1111\",\"cardScheme\":\"VISA\"}";
    private static final String MASTER = "{\"order\":\"2\",\"name\":\"ICICI Bank\",\"pg\":\"DC\",\"bankCode\":\"MAST\","
        + "\"cardToken\":\"tok2\",\"cardNumber\":\"512345XXXXXX2346\",\"cardScheme\":\"MAST\"}";
    /**
     * A net-banking option with no card token or number, which shows that options other than cards
     * stay out of the card list.
     */
    private static final String NET_BANKING = "{\"order\":\"3\",\"name\":\"Axis Bank\",\"pg\":\"NB\",\"bankCode\":\"AXIB\"}";

    /**
     * The activity's first fragment stands for the screen now showing; the waits compare it to
     * tell when a new screen has replaced the old one.
     */
    private static Fragment screen(CheckoutActivity checkout) {
        return checkout.getSupportFragmentManager().getFragments().get(0);
    }

    private static ViewGroup rows(CheckoutActivity checkout) {
        return checkout.findViewById(R.id.rcvSavedCards);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** From the options screen, taps a saved-cards link and waits for the saved cards' list. */
    private SavedCardsFragment openSavedCards(CheckoutActivity checkout, int link) throws InterruptedException {
        waitFor(() -> checkout.findViewById(R.id.llSavedCards).getVisibility() == View.VISIBLE);
        checkout.findViewById(link).performClick();
        waitFor(() -> screen(checkout) instanceof SavedCardsFragment && rows(checkout) != null && rows(checkout).getChildCount() > 0);
        return (SavedCardsFragment) screen(checkout);
    }

    /** Manages the listed cards and taps the delete of the first; returns the confirmation sheet's view. */
    private View deleteFirstCard(CheckoutActivity checkout) throws InterruptedException {
        SavedCardsFragment cards = openSavedCards(checkout, R.id.tvManageSavedCards);
        checkout.findViewById(R.id.tvManage).performClick();
        // Manage mode opens a new SavedCardsFragment instance, so the wait checks that the screen
        // is no longer the listing one before it reads rows.
        waitFor(() -> screen(checkout) != cards && screen(checkout) instanceof SavedCardsFragment
            && rows(checkout) != null && rows(checkout).getChildCount() > 0);
        SavedCardsFragment manage = (SavedCardsFragment) screen(checkout);
        // The card area is measured first; a delete is confirmed at its height.
        waitFor(() -> manage.pendingPosition != null);
        rows(checkout).getChildAt(0).findViewById(R.id.tvDeleteCard).performClick();
        // The sheet's view and its dialog exist only after the delete tap has been handled, so the
        // wait covers both.
        waitFor(() -> manage.bottomSheet.getView() != null && manage.bottomSheet.getDialog().isShowing());
        return manage.bottomSheet.getView();
    }

    private static void setOnline(CheckoutActivity checkout, boolean online) {
        // The activity and the application context both get the same network state, so the
        // checkout sees it through either one; null network info reads as offline, and a connected
        // Wi-Fi record reads as online.
        for (Context context : new Context[] {checkout, RuntimeEnvironment.getApplication()}) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        }
    }

    @Test
    public void manageLinkListsTheSavedCardsWithLogosAndMaskedNumbersAndViewMoreShowsThemAll() throws Exception {
        // Copies of VISA and MASTER with orders 4 and 5 and tokens tok3 and tok4 make four cards
        // in all, plus the net-banking option.
        String more = VISA.replace("\"1\"", "\"4\"").replace("tok1", "tok3") + "," + MASTER.replace("\"2\"", "\"5\"").replace("tok2", "tok4");
        CheckoutActivity checkout = open("[" + VISA + "," + MASTER + "," + NET_BANKING + "," + more + "]");
        openSavedCards(checkout, R.id.tvManageSavedCards);
        ViewGroup list = rows(checkout);

        // The first three of the four saved cards (not the net-banking option), each with its logo and grouped number.
        assertEquals(3, list.getChildCount());
        // The masked number 411111XXXXXX1111 shows in groups of four as 4111 11XX XXXX 1111.
        assertEquals("HDFC Bank", text(list.getChildAt(0), R.id.tvBankName));
        assertEquals("4111 11XX XXXX 1111", text(list.getChildAt(0), R.id.tvCardNumber));
        assertEquals("5123 45XX XXXX 2346", text(list.getChildAt(1), R.id.tvCardNumber));
        ImageView logo = list.getChildAt(1).findViewById(R.id.ivCardIssuerIcon);
        assertEquals(R.drawable.payu_master_card, shadowOf(((BitmapDrawable) logo.getDrawable()).getBitmap()).getCreatedFromResId());
        // The add-new-card header stays hidden on the screen opened by the manage link.
        assertEquals(View.GONE, checkout.findViewById(R.id.rlHeaderAddNewCard).getVisibility());

        // "View more" shows all of them, each with its delete button.
        waitFor(() -> checkout.findViewById(R.id.viewMoreCards).getVisibility() == View.VISIBLE);
        checkout.findViewById(R.id.viewMoreCards).performClick();
        // View more puts a new list in place, so the wait needs a different list that holds all
        // four cards.
        waitFor(() -> rows(checkout) != list && rows(checkout) != null && rows(checkout).getChildCount() == 4);
        assertEquals(View.VISIBLE, rows(checkout).getChildAt(3).findViewById(R.id.tvDeleteCard).getVisibility());
    }

    @Test
    public void theManageLinkShowsInTheMerchantsColour() throws Exception {
        gateway = new PayUGateway();
        gateway.setPaymentOptions("[]");
        gateway.setQuickPay("[" + VISA + "," + MASTER + "]");
        Map<String, Object> config = new HashMap<>();
        // The merchant colour goes in the config map; the first map, for additional params, is
        // empty here.
        config.put("primaryColor", "#AA2200");
        CheckoutActivity checkout = open(new HashMap<>(), config);
        SavedCardsFragment cards = openSavedCards(checkout, R.id.tvAllSavedCards);
        // The manage label's text colour must become exactly the parsed merchant colour.
        waitFor(() -> cards.manageText.getCurrentTextColor() == Color.parseColor("#AA2200"));
        assertEquals(View.VISIBLE, cards.manageText.getVisibility());
    }

    @Test
    public void aPickedSavedCardOpensItsCvvScreen() throws Exception {
        CheckoutActivity checkout = open("[" + VISA + "," + MASTER + "]");
        openSavedCards(checkout, R.id.tvAllSavedCards);
        // Row 1 is the MASTER card, and picking it opens the CVV-entry screen.
        rows(checkout).getChildAt(1).performClick();
        waitFor(() -> screen(checkout) instanceof EmiTenureFragment && checkout.findViewById(R.id.etCvv) != null);
        assertEquals(PaymentState.SAVED_CARD_CVV, ((EmiTenureFragment) screen(checkout)).getPaymentState());
        // Only the last four digits, 2346, stay readable on that screen.
        assertEquals("XXXX XXXX XXXX 2346", ((TextView) checkout.findViewById(R.id.et_add_card)).getText().toString());
    }

    @Test
    public void aConfirmedDeleteDropsTheCardWithTheGatewayAndKeepsTheOther() throws Exception {
        CheckoutActivity checkout = open("[" + VISA + "," + MASTER + "]");
        View sheet = deleteFirstCard(checkout);
        assertEquals("4111 11XX XXXX 1111", text(sheet, R.id.tvCardNumber));
        // The sheet names the category, so pg CC shows as Credit Card.
        assertEquals("Credit Card", text(sheet, R.id.tvCardScheme));

        sheet.findViewById(R.id.tvYes).performClick();
        // The delete goes out once the delete_payment_instrument hash is answered, and the list
        // then drops to the one remaining card.
        answerHash("delete_payment_instrument");
        waitFor(() -> rows(checkout).getChildCount() == 1);
        assertEquals("ICICI Bank", text(rows(checkout).getChildAt(0), R.id.tvBankName));
        // The gateway got the deleted card's token, tok1, as var2.
        assertEquals("tok1", gateway.request("delete_payment_instrument").getString("var2"));
        assertEquals("mkey:asha", gateway.request("delete_payment_instrument").getString("var1"));
    }

    @Test
    public void deletingOfflineShowsTheSnackbarAndKeepsTheCard() throws Exception {
        CheckoutActivity checkout = open("[" + VISA + "," + MASTER + "]");
        View sheet = deleteFirstCard(checkout);
        // Going offline only after the sheet is open means that the confirm tap is what meets the
        // missing network.
        setOnline(checkout, false);
        sheet.findViewById(R.id.tvYes).performClick();
        waitFor(() -> checkout.findViewById(R.id.payu_snack_bar) != null);

        assertEquals(checkout.getString(R.string.payu_no_internet_connection), text(checkout.findViewById(android.R.id.content), R.id.payu_snack_bar));
        // Both cards stay listed, no delete hash is asked for, and the gateway gets no delete
        // request.
        assertEquals(2, rows(checkout).getChildCount());
        assertTrue(!hashes.containsKey("delete_payment_instrument"));
        assertNull(gateway.request("delete_payment_instrument"));
    }

    @Test
    public void theSodexoCardsBalanceFromTheGatewayShowsOnItsRow() throws Exception {
        gateway = new PayUGateway();
        gateway.setPaymentOptions("[]");
        // The %s slot lets the same Sodexo entry be listed first without a balance and later with
        // one.
        String sodexo = "[" + VISA + "," + MASTER + ",{\"order\":\"3\",\"name\":\"Sodexo\",\"pg\":\"SODEXO\",\"bankCode\":\"SODEXO\",\"cardToken\":\"S1\","
            + "\"cardNumber\":\"637513XXXXXX0011\"%s}]";
        // Listed without its balance, which the gateway then knows.
        gateway.setQuickPay(String.format(sodexo, ""));
        Map<String, Object> additional = new HashMap<>();
        // Passes the Sodexo token S1 as the check_balance_var1 additional param, which ties the
        // balance check to that card.
        additional.put("check_balance_var1", "S1");
        CheckoutActivity checkout = open(additional, new HashMap<>());
        // All the saved cards, with "add new card" above them.
        openSavedCards(checkout, R.id.tvAllSavedCards);
        assertEquals(checkout.getString(R.string.payu_add_new_card_small), ((TextView) checkout.findViewById(R.id.tvSavedCardTxt)).getText().toString());

        // The gateway now returns a balance of 250 for S1, and answering the check_balance hash
        // lets the refreshed list reach the screen.
        gateway.setQuickPay(String.format(sodexo, ",\"balance\":\"250\""));
        answerHash("check_balance");
        waitFor(() -> rows(checkout).getChildAt(2).findViewById(R.id.tvBalanceAmount).getVisibility() == View.VISIBLE
            && !text(rows(checkout).getChildAt(2), R.id.tvBalanceAmount).isEmpty());
        // Row 2 is the Sodexo card, and 250 shows in rupees with two decimals; a card row without
        // a balance, such as row 0, keeps the field hidden.
        assertEquals("Balance: ₹250.00", text(rows(checkout).getChildAt(2), R.id.tvBalanceAmount));
        assertEquals(View.GONE, rows(checkout).getChildAt(0).findViewById(R.id.tvBalanceAmount).getVisibility());
        // The fragment's view model holds the balance record for token S1.
        assertEquals("S1", ((SavedCardsFragment) screen(checkout)).cardsViewModel.getSodexoBalance().getValue().getCardToken());
    }

    @Test
    public void aMealCardShortOfTheAmountShowsItsLoadAndPaySheetHereAndPaysWithItsRecharge() throws Exception {
        // A Sodexo meal card whose balance of 6.00 is short of the amount to pay.
        CheckoutActivity checkout = open("[" + VISA + ",{\"order\":\"2\",\"name\":\"Meal Card\",\"pg\":\"SODEXO\",\"bankCode\":\"SODEXO\","
            + "\"cardToken\":\"S1\",\"cardNumber\":\"637513XXXXXX0011\",\"balance\":\"6.00\"}]");
        openSavedCards(checkout, R.id.tvAllSavedCards);
        rows(checkout).getChildAt(1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnAction) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(screen(checkout) instanceof SavedCardsFragment);
        // The top-up is what the 6.00 balance leaves unpaid, 4.00 when 10.00 is due. The sheet
        // opens over the saved-cards screen, which stays in place.
        assertEquals("₹4.00", ((TextView) sheet.findViewById(R.id.tvTopupAmount)).getText().toString());

        sheet.findViewById(R.id.btnAction).performClick();
        answerHash("payment_source");
        String post = payOnPage(checkout);
        // Both the recharge amount and the Sodexo pg are in the posted form.
        assertTrue(post, post.contains("wallet_recharge_amount=4.00") && post.contains("pg=SODEXO"));
    }

    /** On the saved cards of a checkout whose merchant has a card offer, picks the first card: its offer shows. */
    private CheckoutActivity pickCardWithOffer() throws Exception {
        gateway = new PayUGateway();
        gateway.setPaymentOptions("[]");
        gateway.setQuickPay("[" + VISA + "," + MASTER + "]");
        // A 10 percent card offer, whose key is also passed in offerKeys.
        gateway.setOffers("[{\"offerKey\":\"CARD10\",\"title\":\"10% off on cards\",\"discountType\":\"PERCENTAGE\",\"discount\":10}]");
        Map<String, Object> additional = new HashMap<>();
        additional.put("offerKeys", "CARD10");
        CheckoutActivity checkout = open(additional, new HashMap<>());
        openSavedCards(checkout, R.id.tvAllSavedCards);
        rows(checkout).getChildAt(0).performClick();
        // The progress loader shows while the offer is checked for the picked card, and it goes
        // once the offer line appears.
        assertTrue(loaderShows());
        View offer = checkout.findViewById(R.id.changeOfferOption);
        waitFor(() -> offer.getVisibility() == View.VISIBLE);
        assertFalse(loaderShows());
        assertEquals("10% off on cards", text(offer, R.id.tvOfferTitle));
        // 10 percent of 10.00 gives the 1.00 saving shown.
        assertEquals("You save ₹ 1.00", text(offer, R.id.tvOfferDisc));
        // The validation request carries the picked card's token, tok1 for row 0.
        assertEquals("tok1", gateway.request("validate_offer_details").getJSONObject("validateOfferRequest").getString("cardToken"));
        return checkout;
    }

    private static boolean loaderShows() {
        // True while any shown dialog is the checkout's progress dialog and is still showing.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof PayUProgressDialog && dialog.isShowing());
    }

    /** Taps the picked card (at row) again and pays on its CVV screen; returns what the payment page posted. */
    private String payPickedCard(CheckoutActivity checkout, int row) throws Exception {
        // A second tap on the picked row opens its CVV screen.
        rows(checkout).getChildAt(row).performClick();
        waitFor(() -> checkout.findViewById(R.id.etCvv) != null);
        ((TextView) checkout.findViewById(R.id.etCvv)).setText("123");
        // tapPay gets the condition that the payment_source hash has been asked for, and the hash
        // is then answered so the page can post.
        tapPay(checkout, () -> hashes.containsKey("payment_source"));
        answerHash("payment_source");
        return payOnPage(checkout);
    }

    @Test
    public void aPickedCardsOfferShowsAndItsPaymentCarriesItsKey() throws Exception {
        CheckoutActivity checkout = pickCardWithOffer();
        String post = payPickedCard(checkout, 0);
        // The payment carries both the offer key and the saved card's token.
        assertTrue(post, post.contains("offer_key=CARD10") && post.contains("store_card_token=tok1"));
    }

    @Test
    public void aRemovedOfferGoesFromTheLineAndThePayment() throws Exception {
        CheckoutActivity checkout = pickCardWithOffer();
        checkout.findViewById(R.id.tvRemoveOfferButton).performClick();
        // Removing the offer hides its line at once, and the later payment posts no offer_key.
        assertEquals(View.GONE, checkout.findViewById(R.id.changeOfferOption).getVisibility());
        String post = payPickedCard(checkout, 0);
        assertTrue(post, post.contains("store_card_token=tok1") && !post.contains("offer_key"));
    }

    @Test
    public void anErrorAnswerForAnotherCardLeavesNoOfferOnTheLineOrInItsPayment() throws Exception {
        CheckoutActivity checkout = pickCardWithOffer();
        // Pointing the gateway property at a failing path makes the offer check for the second
        // card end in an error, and the property is set back before paying.
        System.setProperty("payu.gateway", gateway.url() + "down/");
        rows(checkout).getChildAt(1).performClick();
        assertTrue(loaderShows());
        waitFor(() -> !loaderShows());
        System.setProperty("payu.gateway", gateway.url());
        // After the error, the offer line stays hidden and the offer-tile loader ends at false, so
        // no offer from the first card carries over.
        assertEquals(View.GONE, checkout.findViewById(R.id.changeOfferOption).getVisibility());
        assertEquals(Boolean.FALSE, ((SavedCardsFragment) screen(checkout)).getActivityViewModel().getOfferTileLoader().getValue());
        String post = payPickedCard(checkout, 1);
        // The payment uses the second card's token, tok2, with no offer key.
        assertTrue(post, post.contains("store_card_token=tok2") && !post.contains("offer_key"));
    }

    @Test
    public void aLongPressedSavedOptionIsDeletedOnlineAndKeptOffline() throws Exception {
        // Stores a vault user token with the phone number 9999988888, which the online delete
        // below sends as mobileNumber.
        Utils.INSTANCE.storeGlobalVaultUserToken(RuntimeEnvironment.getApplication(), "token1", "9999988888");
        CheckoutActivity checkout = open("[" + NET_BANKING + ",{\"order\":\"4\",\"name\":\"Google Pay\",\"pg\":\"UPI\",\"bankCode\":\"TEZ\"}]");
        ViewGroup quickOptions = checkout.findViewById(R.id.rv_quick_options);
        // Both saved options show as quick options on the options screen, with net banking first.
        waitFor(() -> quickOptions.getChildCount() == 2);
        PaymentOptionFragment options = (PaymentOptionFragment) screen(checkout);

        // Offline, the sheet closes with the no-internet message and nothing is deleted.
        setOnline(checkout, false);
        quickOptions.getChildAt(0).performLongClick();
        // The long press adds a SavedOptionFragment as a child of the options screen, and its view
        // gives the sheet.
        waitFor(() -> !options.getChildFragmentManager().getFragments().isEmpty());
        SavedOptionFragment offline = (SavedOptionFragment) options.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> offline.getView() != null);
        assertEquals("Axis Bank", text(offline.getView(), R.id.tvBankName));
        offline.getView().findViewById(R.id.tvYes).performClick();
        // Confirming while offline closes the sheet and shows the no-internet snackbar, and both
        // options stay.
        waitFor(() -> options.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(checkout.getString(R.string.payu_no_internet_connection), text(checkout.findViewById(android.R.id.content), R.id.payu_snack_bar));
        assertEquals(2, quickOptions.getChildCount());

        setOnline(checkout, true);
        quickOptions.getChildAt(0).performLongClick();
        waitFor(() -> !options.getChildFragmentManager().getFragments().isEmpty()
            && options.getChildFragmentManager().getFragments().get(0).getView() != null);
        options.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tvYes).performClick();
        // Online, the delete waits for its hash; once that is answered, the net-banking option is
        // gone and Google Pay remains.
        answerHash("delete_payment_instrument");
        waitFor(() -> quickOptions.getChildCount() == 1);
        assertEquals("Google Pay", ((TextView) quickOptions.getChildAt(0).findViewById(R.id.tvQuickOptionName)).getText().toString());
        // The net-banking option's bank code, AXIB, is sent as var2, where a card's delete sent
        // its token.
        assertEquals("AXIB", gateway.request("delete_payment_instrument").getString("var2"));
        assertEquals("9999988888", gateway.request("delete_payment_instrument").getString("mobileNumber"));
    }
}
