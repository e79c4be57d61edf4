/*
 * Runs the drop-in checkout screen. onCreate reads the payment stored in CheckoutPayloadHolder,
 * builds one CheckoutViewModel over an AsyncDao and fetches the checkout config; buildSections
 * turns the reply into payment sections, an optional saved-cards list and an optional
 * quick-checkout dialog. onPaymentResult chooses between success, a QR verification dialog and
 * failure. The ending paths in this class meet in onPVVerified or finishWithFailure, which share
 * the finished flag so the caller's callback fires at most once. activeDialog holds the single
 * dialog on top, and prepareForDialog closes it before another is shown.
 */
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.CoreBaseActivity;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.ExitDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.PaymentVerificationDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.PaymentSubview;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EmiPaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingPaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterSubView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletPaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsView;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;
import com.cashfree.pg.ui.hidden.persistence.CheckoutPayloadHolder;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The drop-in checkout: it loads the order's checkout from the server and builds a section for each
 * enabled way to pay (saved cards, UPI, card, EMI, net banking, wallet, pay later) into its list.
 * A section's payment goes through the view model; the answer, or the customer leaving, ends the
 * checkout with the caller's callback.
 */
public final class CashfreeNativeCheckoutActivity extends CoreBaseActivity implements
        SavedCardsView.SavedCardsListener, QuickCheckoutDialog.QuickCheckoutListener, PaymentSubview,
        CheckoutViewModel.PaymentResultListener, PVBottomSheetDialog.PaymentVerificationListener {
    /** A static that the merged classes K and x read (and ignore) before they use the activity. */
    public static int C;

    /**
     * Taken from the payment in onCreate before the fetch starts, then handed to every section and
     * dialog.
     */
    public CFTheme theme;
    public CheckoutViewModel viewModel;
    /** The same view model, under the names the sections use. */
    public CheckoutViewModel checkoutViewModel;
    public CheckoutViewModel paymentHandler;
    public CheckoutViewModel paymentInitiator;
    /** The one dialog shown over the checkout. */
    public Dialog activeDialog;
    public EmiInfoBottomSheetDialog emiInfoBottomSheetDialog;
    /**
     * Null while no section is open; selectPaymentMode sets it and clearPaymentModeSelection
     * resets it.
     */
    public PaymentMode selectedPaymentMode;
    /**
     * Null unless buildSections made a saved-cards list, and set back to null when removeSavedCard
     * drops the last card.
     */
    public SavedCardsView savedCardsView;
    /**
     * Every section buildSections creates, in the order they are added; the saved-cards list is
     * not among them.
     */
    public final List<com.payu.payuanalytics.analytics.utils.a> sections = new ArrayList<>();
    /** Placeholders of what androidx.activity.e kind 6 reads and calls (c_4 is the view model); no job posts it. */
    public boolean v;
    public CheckoutViewModel c_4;
    private String orderId;
    /**
     * Shared guard of onPVVerified and finishWithFailure: only the first outcome finishes the
     * activity and calls back, and later results are ignored.
     */
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CFDropCheckout.doPayment stores the payment before it starts this activity. The calls
        // below need it to be present.
        CFDropCheckoutPayment payment = CheckoutPayloadHolder.INSTANCE.getCheckoutPayment();
        setContentView(LayoutIds.cf_activity_native_checkout);
        theme = payment.getTheme();
        orderId = payment.getCfSession().getOrderId();
        // Each activity gets its own single-thread executor, so checkout requests run one at a
        // time off the main thread.
        AsyncDao dao = new AsyncDao(Executors.newSingleThreadExecutor(), new androidx.media3.exoplayer.x(this, 2));
        viewModel = new CheckoutViewModel(payment.getCfSession(), dao, this);
        // All four aliases are the same instance, so sections that use different names still share
        // one state and one listener.
        checkoutViewModel = viewModel;
        paymentHandler = viewModel;
        paymentInitiator = viewModel;
        c_4 = viewModel;
        // AsyncDao delivers the reply on the main thread, so buildSections can touch views
        // directly. A failed fetch ends the checkout at once.
        viewModel.fetchCheckout(new AsyncDao.ResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                buildSections(response);
            }

            @Override
            public void onError(JSONObject error) {
                finishWithFailure(CFUtil.getResponseFromError(error));
            }
        });
    }

    /** One section per enabled payment method of the checkout config. */
    void buildSections(JSONObject config) {
        ViewGroup container = findViewById(ViewIds.ll_payment_modes);
        // optJSONObject gives null for a missing key, so a config without order, customer or
        // features passes null to these models.
        OrderDetails orderDetails = new OrderDetails(config.optJSONObject("order"));
        Customer customer = new Customer(config.optJSONObject("customer"));
        FeatureConfig features = new FeatureConfig(config.optJSONObject("features"));
        JSONObject methods = config.optJSONObject("payment_methods");
        // UPI is shown whenever a upi object exists, even if all its flags are false.
        JSONObject upi = methods.optJSONObject("upi");
        if (upi != null) {
            ArrayList<CFUPIApp> apps = new ArrayList<>();
            JSONArray upiApps = config.optJSONArray("upi_apps");
            // The intent flag is part of the loop condition, so with intent false or no upi_apps
            // array the app list stays empty. For example, intent true with three entries gives
            // three CFUPIApp objects in array order.
            for (int index = 0; upi.optBoolean("intent") && upiApps != null && index < upiApps.length(); index++) {
                JSONObject app = upiApps.optJSONObject(index);
                apps.add(new CFUPIApp(app.optString("app_id"), app.optString("icon"), app.optString("display_name")));
            }
            sections.add(new UpiPaymentModeView(container, orderDetails, upi.optBoolean("collect"), upi.optBoolean("qr"),
                    theme, apps, this));
        }
        if (methods.optBoolean("card")) {
            sections.add(new CardPaymentModeView(container, orderDetails, theme, features, this));
        }
        // EMI, net banking, wallet and pay later each appear only when their array has at least
        // one entry. A missing array counts as empty.
        List<EmiOption> emiOptions = new ArrayList<>();
        JSONArray emi = methods.optJSONArray("emi");
        for (int index = 0; emi != null && index < emi.length(); index++) {
            emiOptions.add(new EmiOption(emi.optJSONObject(index)));
        }
        if (!emiOptions.isEmpty()) {
            sections.add(new EmiPaymentModeView(container, theme, orderDetails, this, emiOptions));
        }
        List<PaymentOption> banks = options(methods.optJSONArray("netbanking"));
        if (!banks.isEmpty()) {
            sections.add(new NetBankingPaymentModeView(container, theme, orderDetails, this, banks));
        }
        List<PaymentOption> wallets = options(methods.optJSONArray("wallet"));
        if (!wallets.isEmpty()) {
            sections.add(new WalletPaymentModeView(container, wallets, orderDetails, customer, theme, this));
        }
        List<PaymentOption> payLater = options(methods.optJSONArray("paylater"));
        if (!payLater.isEmpty()) {
            sections.add(new PayLaterSubView(container, payLater, orderDetails, customer, theme, this));
        }
        SavedCardsResponse.SavedCards[] savedCards = new SavedCardsResponse(config.optJSONArray("saved_cards")).getSavedCards();
        // Saved cards need all three: card enabled, the fetch-saved-cards feature on, and at least
        // one card in saved_cards.
        if (methods.optBoolean("card") && features.getCFFeaturesConfig().isFetchSavedCardEnabled() && savedCards.length > 0) {
            savedCardsView = new SavedCardsView(container, savedCards, this, theme);
        }
        CheckoutQuickPaymentData quickPaymentData = new CheckoutQuickPaymentData(config.optJSONArray("quick_checkout"));
        // The quick-checkout dialog opens only when at least one earlier method parsed with a
        // known mode. It becomes activeDialog, so a later dialog closes it first.
        if (!quickPaymentData.items.isEmpty()) {
            activeDialog = new QuickCheckoutDialog(this, quickPaymentData, orderDetails, theme, this);
            activeDialog.show();
        }
    }

    /**
     * Turns each element of a JSON array into a PaymentOption in order; a null array gives an
     * empty list.
     */
    private static List<PaymentOption> options(JSONArray json) {
        List<PaymentOption> options = new ArrayList<>();
        for (int index = 0; json != null && index < json.length(); index++) {
            options.add(new PaymentOption(json.optJSONObject(index)));
        }
        return options;
    }

    /** Takes a deleted card off the saved-cards list; the list goes with its last card. */
    void removeSavedCard(String instrumentId) {
        // The adapter's own list is changed in place, so removing index i and calling
        // notifyItemRemoved(i) keeps the on-screen list in step.
        ArrayList<?> cards = savedCardsView.cards;
        for (int index = 0; index < cards.size(); index++) {
            // Only the first card whose instrument ID matches is removed. An unknown ID leaves the
            // list as it was.
            if (((SavedCardsResponse.SavedCards) cards.get(index)).getInstrumentID().equals(instrumentId)) {
                cards.remove(index);
                savedCardsView.adapter.notifyItemRemoved(index);
                break;
            }
        }
        // When the last card goes, the list's parent block is removed from its container and the
        // field cleared, so later code sees no saved-cards list.
        if (cards.isEmpty()) {
            View block = (View) savedCardsView.recyclerView.getParent();
            ((ViewGroup) block.getParent()).removeView(block);
            savedCardsView = null;
        }
    }

    public void E(Object value) {
    }

    /** A section was opened. */
    public void selectPaymentMode(PaymentMode mode) {
        selectedPaymentMode = mode;
    }

    /** The open section was closed. */
    public void clearPaymentModeSelection() {
        selectedPaymentMode = null;
    }

    /** Closes the dialog shown, before another opens. */
    public void prepareForDialog() {
        // Dismisses only a dialog that is still showing; the caller then replaces activeDialog.
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
    }

    /** Closes the EMI sheet, as its payment starts. */
    public void prepareForPayment() {
        // isAdded makes sure the sheet is attached before it is dismissed.
        if (emiInfoBottomSheetDialog != null && emiInfoBottomSheetDialog.isAdded()) {
            emiInfoBottomSheetDialog.dismiss();
        }
    }

    /** SUCCESS ends the checkout paid; a pending QR payment shows its QR until it is verified. */
    @Override
    public void onPaymentResult(JSONObject response) {
        // Status SUCCESS ends the checkout as paid. PENDING with a qr_code opens the QR dialog
        // over whatever was showing. PENDING without qr_code, or any other status, ends as a
        // failure built from the response.
        if ("SUCCESS".equals(response.optString("status"))) {
            onPVVerified(orderId);
        } else if ("PENDING".equals(response.optString("status")) && response.has("qr_code")) {
            prepareForDialog();
            activeDialog = new PaymentVerificationDialog(this, response.optString("qr_code"), theme, this);
            activeDialog.show();
        } else {
            finishWithFailure(CFUtil.getResponseFromError(response));
        }
    }

    @Override
    public void onPVVerified(String verifiedOrderId) {
        if (finished) {
            return;
        }
        finished = true;
        CFCheckoutResponseCallback callback = CheckoutPayloadHolder.INSTANCE.getCallback();
        // finish() runs before the callback, so the caller gets the result while the activity is
        // already finishing.
        finish();
        if (callback != null) {
            callback.onPaymentVerify(verifiedOrderId);
        }
        AnalyticsUtil.sendEvents();
    }

    @Override
    public void onPVFailed() {
        // Verification failure and cancellation become error responses, so they reach the caller
        // through the same onPaymentFailure path.
        finishWithFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("payment verification failed")));
    }

    @Override
    public void onPVCancelled() {
        finishWithFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
    }

    @Override
    public void onPaymentError(JSONObject error) {
        finishWithFailure(CFUtil.getResponseFromError(error));
    }

    /** Ends the checkout and tells the caller why it was not paid. */
    public void finishWithFailure(CFErrorResponse error) {
        if (finished) {
            return;
        }
        finished = true;
        CFCheckoutResponseCallback callback = CheckoutPayloadHolder.INSTANCE.getCallback();
        finish();
        if (callback != null) {
            // The order id comes from the session read in onCreate, not from the error.
            callback.onPaymentFailure(error, orderId);
        }
        AnalyticsUtil.sendEvents();
    }

    /** Yes on the exit dialog runs the close handler K: the close event with channel back_clicked, then the cancelled response. */
    @Override
    public void onExitConfirmed() {
        new androidx.media3.exoplayer.K(this, 4).c();
    }

    @Override
    /** Back asks the customer to confirm leaving. */
    public void onBackPressed() {
        // This does not call super, so back never closes the activity by itself. It closes any
        // open dialog and shows ExitDialog, with this activity as its listener.
        prepareForDialog();
        activeDialog = new ExitDialog(this, theme, this);
        activeDialog.show();
    }
}
