/*
 * Shows a non-cancellable bottom sheet while a subscription payment is verified, polling its
 * status through SubsPaymentVerificationDAO and counting down five minutes on screen. onCreate
 * binds the views, then sets the logo, theme colours and cancel button before starting
 * verification, since each step reads views bound earlier. Poll results arrive through a listener
 * whose UI work is posted to the UI thread. Completion plays a success reveal and failure a
 * failure reveal; each reveal then reports to the PaymentVerificationListener and dismisses. The
 * cancel button and the countdown running out report and dismiss directly, and any dismissal
 * cancels both timers.
 */
package com.cashfree.pg.core.api.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.dao.SubsPaymentVerificationDAO;
import com.cashfree.pg.network.ConnectivityChecker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PVSubscriptionBottomSheetDialog extends BottomSheetDialog {

    private final PaymentInitiationData paymentInitiationData;
    private final CFTheme cfTheme;
    private final PaymentVerificationListener paymentVerificationListener;
    private final CFSession cfSession;
    private final SubsPaymentVerificationDAO paymentVerificationDAO;
    /**
     * Shared by the DAO and by onPending, so both use the same kind 0 check.
     */
    private final ConnectivityChecker connectivityChecker;

    private CFNetworkImageView cfNetworkImageView;
    private MaterialButton btnCancel;
    private LinearLayoutCompat llTimer;
    private ProgressBar progressBar;
    /**
     * reconTimer is the DAO's polling timer; textTimer is the on-screen countdown that also ends
     * verification as a failure. Both are cancelled on dismiss.
     */
    private CountDownTimer textTimer, reconTimer;
    private TextView tvTimer;
    private TextView tvMessage;
    private CoordinatorLayout successCoordinatorLayout;
    private CoordinatorLayout failureCoordinatorLayout;

    public PVSubscriptionBottomSheetDialog(Context context, PaymentInitiationData paymentInitiationData, CFSession cfSession,
                                           CFTheme cfTheme, PaymentVerificationListener listener) {
        super(context);
        this.paymentInitiationData = paymentInitiationData;
        this.cfSession = cfSession;
        this.cfTheme = cfTheme;
        this.paymentVerificationListener = listener;
        // connectivity is checked against the application context
        this.connectivityChecker = new NetworkConnectivityAdapter(context.getApplicationContext(), 0);
        // The DAO is given its own single-thread executor; the polling callbacks below post every
        // view update through ThreadUtil.runOnUIThread rather than touching views directly.
        this.paymentVerificationDAO = new SubsPaymentVerificationDAO(Executors.newSingleThreadExecutor(),
                connectivityChecker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every id looked up below must exist in this layout; a missing one leaves its field null,
        // and the later setup calls then throw.
        setContentView(R.layout.cf_dialog_item_pv);

        cfNetworkImageView = findViewById(R.id.iv_logo);
        btnCancel = findViewById(R.id.btn_cancel);
        progressBar = findViewById(R.id.pb_pv);
        tvTimer = findViewById(R.id.tv_time);
        tvMessage = findViewById(R.id.tv_message);
        llTimer = findViewById(R.id.ll_timer);
        successCoordinatorLayout = findViewById(R.id.cf_crcl_success);
        failureCoordinatorLayout = findViewById(R.id.cf_crcl_failure);

        // Back presses and outside taps cannot close the sheet. Within this class it ends only
        // through the cancel button, a finished reveal, or the countdown's onFinish.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Whatever closes the sheet, stopping both timers here keeps ticks and polls from touching
        // a dismissed dialog; the null checks skip a timer that was never assigned.
        setOnDismissListener(dialog -> {
            if (reconTimer != null) {
                reconTimer.cancel();
            }
            if (textTimer != null) {
                textTimer.cancel();
            }
        });

        // verifySubsPayment runs last so polling and ticking begin only after the views are themed
        // and the cancel button is wired.
        setUI();
        setTheme();
        setListeners();
        verifySubsPayment();
    }

    private void doCircularFailureReveal() {
        // Nothing is animated once the sheet is gone, so a failure result arriving after dismissal
        // is dropped.
        if (isShowing()) {
            // The reveal grows from the layout's centre. For a 1080×600 layout at left 0 and top
            // 0, the centre is (540, 300) and the end radius is max(1080, 600) = 1080. That
            // exceeds the corner distance of about 618, so the circle covers the whole layout.
            int x = (failureCoordinatorLayout.getLeft() + failureCoordinatorLayout.getRight()) / 2;
            int y = (failureCoordinatorLayout.getTop() + failureCoordinatorLayout.getBottom()) / 2;

            int startRadius = 0;
            int endRadius = Math.max(failureCoordinatorLayout.getWidth(), failureCoordinatorLayout.getHeight());

            Animator anim = ViewAnimationUtils.createCircularReveal(failureCoordinatorLayout, x, y, startRadius, endRadius);
            anim.setDuration(500);

            anim.addListener(new AnimatorListenerAdapter() {
                                 @Override
                                 public void onAnimationEnd(Animator animation) {
                                     super.onAnimationEnd(animation);

                                     // After the animation the result stays on screen for one
                                     // second; the isShowing check stops a second report if the
                                     // sheet was cancelled or timed out meanwhile.
                                     failureCoordinatorLayout.postDelayed(() -> {
                                         if (!isShowing()) return;
                                         paymentVerificationListener.onPVFailed();
                                         dismiss();
                                     }, 1000);
                                 }
                             }
            );

            // The layout is made visible before the animator starts, so the reveal draws on a
            // shown view.
            failureCoordinatorLayout.setVisibility(View.VISIBLE);

            if (isShowing()) {
                anim.start();
            }
        }
    }

    private void doCircularSuccessReveal(CFSession cfSession) {
        if (isShowing()) {
            int x = (successCoordinatorLayout.getLeft() + successCoordinatorLayout.getRight()) / 2;
            int y = (successCoordinatorLayout.getTop() + successCoordinatorLayout.getBottom()) / 2;

            int startRadius = 0;
            int endRadius = Math.max(successCoordinatorLayout.getWidth(), successCoordinatorLayout.getHeight());

            Animator anim = ViewAnimationUtils.createCircularReveal(successCoordinatorLayout, x, y, startRadius, endRadius);
            anim.setDuration(500);

            anim.addListener(new AnimatorListenerAdapter() {
                                 @Override
                                 public void onAnimationEnd(Animator animation) {
                                     super.onAnimationEnd(animation);

                                     successCoordinatorLayout.postDelayed(() -> {
                                         if (!isShowing()) return;
                                         // The success is written to the CFPersistence singleton
                                         // before the listener hears of it, so a listener reading
                                         // the status sees SUCCESS.
                                         CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                                         paymentVerificationListener.onPVVerified(cfSession.getOrderId());
                                         dismiss();
                                     }, 1000);
                                 }
                             }
            );

            successCoordinatorLayout.setVisibility(View.VISIBLE);
            anim.start();
        }
    }

    private void setListeners() {
        btnCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * Reports the cancel before dismissing, and that dismiss then stops both timers.
     */
    private void onCancelClick(View v) {
        paymentVerificationListener.onPVCancelled();
        dismiss();
    }

    /** The cancel click, as the merged click listener (DialogClickListener2, kind 0) calls it. */
    public static void b(PVSubscriptionBottomSheetDialog dialog, View v) {
        dialog.onCancelClick(v);
    }

    /** The connectivity check of the DAO, as the merged checker (media3 x, kind 3) calls it. */
    public static boolean c(Context context) {
        return androidx.collection.internal.b.p(context.getApplicationContext());
    }

    private void setTheme() {
        // Color.parseColor throws IllegalArgumentException if a theme colour string is not a valid
        // colour; the navigation bar colour serves as the accent.
        ColorStateList compatThemeColorStateList = ColorStateList.valueOf(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        ColorStateList greyColorStateList = ColorStateList.valueOf(Color.GRAY);
        int primaryTextInt = Color.parseColor(cfTheme.getPrimaryTextColor());

        // Only the enabled state is listed, and it maps to the theme colour, so the timer
        // background and text take that colour.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{
                                android.R.attr.state_enabled
                        }
                },
                new int[]{
                        compatThemeColorStateList.getDefaultColor()
                        , greyColorStateList.getDefaultColor()
                }
        );

        ViewCompat.setBackgroundTintList(llTimer, colorStateList);
        // MULTIPLY tints the spinner's drawable with the theme colour.
        progressBar.getIndeterminateDrawable().setColorFilter(compatThemeColorStateList.getDefaultColor(), android.graphics.PorterDuff.Mode.MULTIPLY);
        tvTimer.setTextColor(colorStateList);
        tvMessage.setTextColor(primaryTextInt);

    }

    private void setUI() {
        PaymentMode checkoutPaymentMode = paymentInitiationData.getPaymentMode();
        // Only UPI_COLLECT gets the local UPI logo, and other modes keep what the layout shows. A
        // null payment mode makes this switch throw NullPointerException.
        switch (checkoutPaymentMode) {
            case UPI_COLLECT:
                cfNetworkImageView.setImageResource(R.drawable.cfupi);
                break;
            default:
                break;
        }
    }

    private CountDownTimer startSubsRecon() {
        return paymentVerificationDAO.startSubsRecon(cfSession, 5, new SubsPaymentVerificationDAO.PollingListener() {
            @Override
            public void onComplete() {
                // Completion, pending and failure each post their view work to the UI thread.
                ThreadUtil.runOnUIThread(() -> doCircularSuccessReveal(cfSession));
            }

            @Override
            public void onPending() {
                // A poll without an answer while the device is offline shows the offline state,
                // until a poll finds the network back.
                boolean online = connectivityChecker.isNetworkConnected();
                // Connectivity is read before posting, so the check runs on the calling thread,
                // not the UI thread.
                ThreadUtil.runOnUIThread(() -> tvMessage.setText(online ? R.string.cf_pv_message : R.string.cf_pv_offline));
            }

            @Override
            public void onFail() {
                ThreadUtil.runOnUIThread(() -> doCircularFailureReveal());
            }
        });
    }

    private void verifySubsPayment() {
        // The returned timer is kept so startVerifyRecon can start it and the dismiss listener can
        // cancel it.
        reconTimer = startSubsRecon();
        // Five minutes in one-second steps: 300000 ms in total, with 1000 ms between ticks.
        textTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(5), TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes and leftover seconds, truncated. For example, 125000 ms left gives
                // 2 and 5, shown as 02:05, and 59999 ms gives 00:59.
                int minutes = (int) (millisUntilFinished / (60 * 1000));
                int seconds = (int) ((millisUntilFinished / 1000) % 60);
                tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                // The last tick need not land on zero, so 00:00 is set here before the timeout is
                // reported as a failure; the dismiss then cancels polling.
                tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
                paymentVerificationListener.onPVFailed();
                dismiss();
            }
        }.start();
    }


    /**
     * Starts the stored polling timer and logs an analytics event. It does nothing before
     * verifySubsPayment has assigned the timer, and any exception from starting is swallowed, so
     * the event is logged only when start returns normally.
     */
    public void startVerifyRecon() {
        if (reconTimer != null) {
            try {
                reconTimer.start();
                AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_RECON_VERIFICATION_STARTED);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Outcomes the dialog reports: onPVVerified with the session's order id after a success
     * reveal, onPVFailed after a failure reveal or timeout, and onPVCancelled from the cancel
     * button. The dialog dismisses itself after each.
     */
    public interface PaymentVerificationListener {
        void onPVVerified(String orderId);

        void onPVFailed();

        void onPVCancelled();
    }
}
