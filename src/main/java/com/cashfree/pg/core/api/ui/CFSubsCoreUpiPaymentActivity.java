/*
 * Launches a UPI app for a subscription payment from the Intent in the "upi_intent" extra, then,
 * once that app returns, polls the subscription's state and reports the outcome through
 * CFSubscriptionCallbackUtil before finishing. A payment-initiated flag in the shared
 * CFPersistence is set after a successful launch and cleared by onVerify and onFailure, so an
 * onCreate that runs while it is set skips the launch. A complete poll verifies, a failed one
 * reports failure, and a pending one opens PVSubscriptionBottomSheetDialog on the UI thread to
 * keep checking.
 */
package com.cashfree.pg.core.api.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.dao.SubsPaymentVerificationDAO;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CFSubsCoreUpiPaymentActivity extends AppCompatActivity {

    private static final String TAG = "CFSubsCoreUpiPaymentActivity";
    private final CFPersistence cfPersistence = CFPersistence.getInstance();

    /**
     * Registered while the activity is being constructed, since the Activity Result API accepts
     * registration only before the activity is started; a recreated activity registers again and
     * still receives the pending result.
     */
    private final ActivityResultLauncher<Intent> upiIntentLauncher =
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 0));

    /** The UPI app's result, as the merged callback (ActivityResultHandler, kind 0) hands it on. */
    public static void handleActivityResult(CFSubsCoreUpiPaymentActivity activity, ActivityResult result) {
        // The outcome comes from polling the subscription, so the same check runs for any result
        // the UPI app returns, including a back press.
        activity.verifySubscriptionTransaction();
    }

    /**
     * Maps the error JSON to a CFErrorResponse, records it as an analytics event and sends the
     * failure callback. It then clears the initiated flag so a later payment can launch again, and
     * closes the activity.
     */
    private void onFailure(JSONObject error) {
        CFErrorResponse errorResponse = CFUtil.getResponseFromError(error);
        AnalyticsUtil.addEvent(
                UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_FAILURE,
                CFUtil.getMapFromCFErrorResponse(errorResponse));
        CFSubscriptionCallbackUtil.sendOnFailure(errorResponse);
        cfPersistence.setPaymentInitiated(false);
        finish();
    }

    /**
     * The verify callback carries only the subscription id; onComplete stores SUCCESS in
     * CFPersistence before calling this, and other callers leave the stored status as it was.
     */
    private void onVerify(String subscriptionId) {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_VERIFY_PAYMENT_SENT);
        CFSubscriptionResponse response = new CFSubscriptionResponse(subscriptionId);
        CFSubscriptionCallbackUtil.sendOnVerify(response);
        cfPersistence.setPaymentInitiated(false);
        finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (Android 8.0), where the requested
        // orientation is left alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_cf_core_upi_payment);
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_ACTIVITY_STARTED);
        Intent getExtras = getIntent();
        if (getExtras != null && getExtras.getExtras() != null) {
            // The app is launched only when the extra is present and no payment is in progress.
            // Otherwise the activity just shows its layout, for example when it is recreated while
            // the UPI app is open.
            if (getExtras.hasExtra("upi_intent") && cfPersistence != null && !cfPersistence.isPaymentInitiated()) {
                Intent upiIntent = getExtras.getParcelableExtra("upi_intent");
                AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_LAUNCHING_UPI_APPLICATION);
                try {
                    upiIntentLauncher.launch(upiIntent,null);;
                    // The flag is set only after launch returns, so a launch that throws leaves it
                    // false.
                    cfPersistence.setPaymentInitiated(true);
                } catch (Exception exception) {
                    // Any exception from launch, such as no activity matching the intent, is
                    // reported as no UPI app found; onFailure also finishes the activity.
                    AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_LAUNCHING_ACTIVITY_NOT_FOUND);
                    onFailure(CFUtil.getFailedResponse("No UPI application found to complete the payment"));
                }
            }
        }
    }

    /**
     * Polls a pending subscription until it is complete (verify, status SUCCESS) or failed; cancel
     * sends verify with the status unchanged.
     */
    private void showVerificationSheet(CFSession session, String subscriptionId) {
        new PVSubscriptionBottomSheetDialog(this, new PaymentInitiationData(PaymentMode.UPI_INTENT), session,
                cfPersistence.getTheme(), new PVSubscriptionBottomSheetDialog.PaymentVerificationListener() {
                    @Override
                    public void onPVVerified(String orderId) {
                        // The id here is the one the sheet passes back, not the subscriptionId
                        // read from CFPersistence.
                        onVerify(orderId);
                    }

                    @Override
                    public void onPVFailed() {
                        onFailure(CFUtil.getFailedResponse("Subscription Payment failed"));
                    }

                    @Override
                    public void onPVCancelled() {
                        onVerify(subscriptionId);
                    }
                }).show();
    }

    private void verifySubscriptionTransaction() {

        String subscriptionId = CFPersistence.getInstance().getOrderId();
        try {
            // The session uses the subscription id as its order id, with the environment and
            // payment session id taken from the same store.
            CFSession session = new CFSession.CFSessionBuilder()
                    .setEnvironment(CFPersistence.getInstance().getEnvironment())
                    .setPaymentSessionID(CFPersistence.getInstance().getPaymentSessionID())
                    .setOrderId(subscriptionId).build();

            new SubsPaymentVerificationDAO(Executors.newSingleThreadExecutor(), new androidx.media3.exoplayer.x(this, 3))
                    .getSubsReconData(session, new SubsPaymentVerificationDAO.PollingListener() {
                        @Override
                        public void onComplete() {
                            // Only a completed poll marks the stored status as SUCCESS. A pending
                            // answer goes to the verification sheet, which polls until the final state.
                            CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                            onVerify(subscriptionId);

                        }

                        @Override
                        public void onPending() {
                            // Posted to the UI thread because the sheet is a dialog and must be
                            // created there; onComplete and onFail call back directly.
                            ThreadUtil.runOnUIThread(() -> showVerificationSheet(session, subscriptionId));
                        }

                        @Override
                        public void onFail() {
                            onFailure(CFUtil.getFailedResponse("Subscription Payment failed"));
                        }
                    });

        } catch (Exception e) {
            // If building the session or starting the poll throws, the error is logged and verify
            // is sent anyway, so this path still ends in a callback and a closed activity.
            AppLogger.getInstance().log(TAG, e.getMessage());
            onVerify(subscriptionId);
        }
    }
}
