/*
 * Shows a QR code decoded from base64 data and runs two timers side by side. A recon timer from
 * the verification DAO, started with the session and 5, reports polling results to a
 * PollingCallback. An ExpiryTimer lasts five minutes, shows the remaining time each second, and on
 * finish reports failure and dismisses. Dismissal by any path cancels both timers through
 * DismissListener. The dialog ignores back presses and outside taps; its cancel button is handled
 * by an ActionClickListener of kind 1.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiContext;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.graphics.M;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.ActionClickListener;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;
import com.cashfree.pg.ui.hidden.persistence.CheckoutPayloadHolder;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A dialog that shows a payment QR code and polls for the payment's verification.
 *
 * <p>The dialog is built from:
 * <ul>
 *   <li>The QR code as a base64 image</li>
 *   <li>A theme for its colours</li>
 *   <li>A payment verification listener</li>
 * </ul>
 *
 * <p>Verification gives up after five minutes.
 */
public final class PaymentVerificationDialog extends AppCompatDialog {

    /**
     * Base64 image data, decoded into a bitmap in onCreate.
     */
    public final String qrData;
    public final CFTheme theme;
    public final AsyncDao paymentStore;
    public final PVBottomSheetDialog.PaymentVerificationListener verificationListener;
    public final PaymentVerificationDAO verificationDao;

    public AppCompatImageView qrView;
    public MaterialButton cancelButton;
    public ProgressBar progressBar;
    public TextView timerView;
    public TextView messageView;
    public LinearLayoutCompat timerLayout;
    /**
     * Both timers are null until onCreate; DismissListener checks for null before cancelling.
     */
    public CountDownTimer reconTimer;
    public ExpiryTimer timeoutTimer;
    /**
     * The view on which DismissAnimationListener posts its delayed task.
     */
    public CoordinatorLayout successLayout;

    public PaymentVerificationDialog(
            final @NonNull @UiContext Context context,
            final String qrData,
            final CFTheme theme,
            final PVBottomSheetDialog.PaymentVerificationListener verificationListener
    ) {
        super(context);

        this.qrData = qrData;
        this.theme = theme;
        this.verificationListener = verificationListener;
        // Each DAO gets its own single-thread executor, so each DAO's tasks run one at a time, in
        // submission order, off the UI thread.
        verificationDao = new PaymentVerificationDAO(
                Executors.newSingleThreadExecutor(),
                new M(context, 9));
        paymentStore = new AsyncDao(
                Executors.newSingleThreadExecutor(),
                new androidx.compose.ui.graphics.colorspace.p(context, 8));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.cf_dialog_qr);

        qrView = findViewById(ViewIds.iv_qr);
        cancelButton = findViewById(ViewIds.btn_cancel);
        progressBar = findViewById(ViewIds.pb_pv);
        timerView = findViewById(ViewIds.tv_time);
        messageView = findViewById(ViewIds.tv_message);
        timerLayout = findViewById(ViewIds.ll_timer);
        successLayout = findViewById(ViewIds.cf_crcl_success);

        // Back presses and outside taps leave the dialog open; it closes only through dismiss
        // calls such as the timeout's.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Registered before the timers start, so any later dismissal cancels them.
        setOnDismissListener(new DismissListener(this));

        qrView.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(qrData));

        final int[] colors = {
                Color.parseColor(theme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };

        final int textColor = Color.parseColor(theme.getPrimaryTextColor());

        // With a single state entry, only colors[0] is used by the list, and the grey has no state
        // to match.
        final int[][] states = {
                new int[]{
                        android.R.attr.state_enabled
                },
        };

        final ColorStateList tint = new ColorStateList(states, colors);

        ViewCompat.setBackgroundTintList(timerLayout, tint);

        // MULTIPLY tints the spinner by the theme colour while keeping the drawable's own shading.
        progressBar.getIndeterminateDrawable().setColorFilter(
                colors[0], PorterDuff.Mode.MULTIPLY
        );

        timerView.setTextColor(tint);
        messageView.setTextColor(textColor);

        cancelButton.setOnClickListener(new ActionClickListener(this, 1));

        // The shared holder must already hold the payment; if it returns null, getCfSession below
        // throws NullPointerException.
        final CFDropCheckoutPayment cfDropCheckoutPayment = CheckoutPayloadHolder.INSTANCE.getCheckoutPayment();

        CFSession session = cfDropCheckoutPayment.getCfSession();
        // The callback gets this dialog and the payment so it can act on each polling result.
        reconTimer = verificationDao.startRecon(
                session,
                5, new PollingCallback(this, cfDropCheckoutPayment));

        // 300,000 ms in total with 1,000 ms ticks; a tick with 125,000 ms left shows 02:05.
        timeoutTimer = new ExpiryTimer(
                this,
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.SECONDS.toMillis(1));

        // Started last, after every view and listener is set, because their callbacks write to
        // those views.
        reconTimer.start();
        timeoutTimer.start();
    }

}
