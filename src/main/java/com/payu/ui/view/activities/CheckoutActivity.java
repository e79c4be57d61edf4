/*
 * Runs the checkout. On creation it registers itself with the SDK's api layer as both the checkout
 * activity and the transaction listener. It then connects the checkout and payment view models'
 * LiveData to finishing, dialogs and fragment swaps, and asks for the payment options. When the
 * modes arrive, showPaymentOptions builds the fragment container once and hands the quick-pay and
 * mode lists to PaymentViewModel2, whose events later decide which fragment fills that container.
 * Outcomes from the api layer go to the merchant listener, and success, failure and cancel also
 * close the activity.
 */
package com.payu.ui.view.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cashfree.pg.core.api.ui.ViewClickHandler;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.layers.RalreRelApiLayer;
import com.payu.checkoutpro.reConverter.QuickPayConverter;
import com.payu.india.Model.QuickPay.QuickPayItem;
import com.payu.ui.LayoutIds;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.customViews.BackKeyListener;
import com.payu.ui.view.customViews.CheckoutBackState;
import com.payu.ui.view.fragments.PaymentOptionFragment;
import com.payu.ui.viewmodel.CheckoutViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.ArrayList;

/**
 * The checkout screen: fetches the merchant's payment options and shows them, hosts the payment page,
 * and reports how the payment ends to the merchant's listener. The back key goes to BackKeyListener.
 */
public class CheckoutActivity extends AppCompatActivity implements BaseTransactionListener {
    public CheckoutViewModel viewModel;
    public final CheckoutBackState backState = new CheckoutBackState();
    /**
     * Stays 0 until showPaymentOptions first builds the container, which is how that method knows
     * to build it only once.
     */
    private int optionsContainerId;
    /** R8 names that the merged listeners' other branches read: R (a consent flag), b_3 (the login view model). */
    public boolean R;
    public com.payu.ui.viewmodel.x b_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the registered api layer to be a RalreRelApiLayer, or it throws
        // ClassCastException; the layer is given this activity so its callbacks reach the methods
        // below.
        RalreRelApiLayer apiLayer = (RalreRelApiLayer) SdkUiInitializer.INSTANCE.getApiLayer();
        apiLayer.setCheckoutActivity(this);
        apiLayer.setTransactionListener(this);
        viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        viewModel.context = this;
        // The back state shares this same view model, so the back key and the cancel dialog's Yes
        // act on the state observed here.
        backState.viewModel = viewModel;
        viewModel.isCheckoutClosed.observe(this, closed -> {
            if (Boolean.TRUE.equals(closed)) finish();
        });
        // The request's first element is the layout id; only the cancel-payment confirmation gets
        // handlers: Yes goes to ViewClickHandler kind 3 on the back state, No just dismisses.
        viewModel.dialogRequest.observe(this, request -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(request.getFirst());
            if (request.getFirst() == LayoutIds.payu_cancel_payment_confirmation) {
                dialog.findViewById(com.payu.ui.R.id.tvYes).setOnClickListener(new ViewClickHandler(backState, 3));
                dialog.findViewById(com.payu.ui.R.id.btnNo).setOnClickListener(view -> dialog.dismiss());
            }
            dialog.show();
        });
        // Each emission of modes re-runs showPaymentOptions, which rebuilds the container only the
        // first time and pushes the latest options every time.
        viewModel.paymentModes.observe(this, modes -> showPaymentOptions());
        // The options screen asks for another screen in their place, or for the options again.
        PaymentViewModel2 paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel2.class);
        paymentViewModel.getFragmentModel().observe(this, event -> {
            androidx.fragment.app.Fragment fragment = event.getContentIfNotHandled();
            // A null content, an event already handled, leaves the current screen in place.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(optionsContainerId, fragment).commit();
            }
        });
        // A saved-cards screen asks for its manage screen.
        paymentViewModel.getShowManageCards().observe(this, model ->
                getSupportFragmentManager().beginTransaction().replace(optionsContainerId, model.getFragment()).commit());
        paymentViewModel.getReloadOptions().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) viewModel.loadPaymentOptions();
        });
        viewModel.loadPaymentOptions();
    }

    /** Shows the options screen in the checkout's content, with the options that were fetched. */
    private void showPaymentOptions() {
        // First call only: a FrameLayout with a generated id becomes the content view, and
        // commitNow adds PaymentOptionFragment synchronously before setPaymentOptions below runs.
        if (optionsContainerId == 0) {
            FrameLayout container = new FrameLayout(this);
            optionsContainerId = View.generateViewId();
            container.setId(optionsContainerId);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().replace(optionsContainerId, new PaymentOptionFragment()).commitNow();
        }
        // A missing quick-pay list is converted as an empty one, so the options still show with
        // just the modes.
        ArrayList<QuickPayItem> quickPayItems = viewModel.quickPayItems.getValue();
        new ViewModelProvider(this).get(PaymentViewModel2.class).setPaymentOptions(
                QuickPayConverter.toQuickOptions(quickPayItems != null ? quickPayItems : new ArrayList<>()),
                viewModel.paymentModes.getValue());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the framework's default back handling never runs;
        // BackKeyListener acts through the shared back state.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new BackKeyListener(backState).onKey(null, keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private PayUCheckoutProListener merchant() {
        return SdkUiInitializer.INSTANCE.getCheckoutProListener();
    }

    @Override
    public void showProgressDialog(Boolean show) {
        // Boolean.TRUE.equals treats null like false, so null hides the dialog.
        if (Boolean.TRUE.equals(show)) {
            com.payu.ui.model.utils.ViewUtils.showProgressDialog(this);
        } else {
            com.payu.ui.model.utils.ViewUtils.hideProgressDialog();
        }
    }

    /**
     * The merchant listener is read from SdkUiInitializer on every call; success, failure and
     * cancel forward the outcome first and then close the checkout.
     */
    @Override
    public void onPaymentSuccess(Object response) {
        merchant().onPaymentSuccess(response);
        finish();
    }

    @Override
    public void onPaymentFailure(Object response) {
        merchant().onPaymentFailure(response);
        finish();
    }

    @Override
    public void onPaymentCancel() {
        merchant().onPaymentCancel(true);
        finish();
    }

    /**
     * Retry refetches the options, whose result shows again through the paymentModes observer.
     */
    @Override
    public void loadRetryPaymentOption() {
        viewModel.loadPaymentOptions();
    }

    /**
     * Errors reach the merchant without finishing, so the checkout stays open.
     */
    @Override
    public void onError(ErrorResponse errorResponse) {
        merchant().onError(errorResponse);
    }

    /** Shows or hides the login sheet (a branch of the merged listeners that no job of this app reaches). */
    public void C(boolean show) {
    }
}
