/*
 * Runs the subscription authorisation page in a CFWebView, themes the toolbar, progress bar and
 * status bar from the stored CFTheme, and turns messages from the page into SDK callbacks. The
 * page talks back through a CFSubscriptionElementPaymentJSInterfaceImpl exposed to its scripts as
 * "Android". A final response sends verify and finishes at once, while a status message is only
 * remembered. Back and the toolbar's up button both open an exit dialog; confirming it sends
 * verify with the remembered response, or a cancellation failure if none arrived.
 */
package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.CFSubscriptionElementPaymentJSInterfaceImpl;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.google.android.material.appbar.MaterialToolbar;

public class CashfreeSubscriptionVerificationActivity extends AppCompatActivity {

    private FrameLayout loaderView;
    private CFWebView cfWebView;
    private MaterialToolbar toolbar;
    private final String TAG = "CashfreeSubscriptionVerificationActivity";
    private final CFPersistence cfPersistence = CFPersistence.getInstance();
    private AlertDialog exitDialog;

    private CFSubscriptionElementPaymentJSInterfaceImpl paymentJSInterface;
    /**
     * Latest response from the page, null until one arrives; it decides between verify and cancel
     * when the user confirms exit.
     */
    private CFSubscriptionResponse subscriptionResponse;

    private void applyEdgeToEdgeInsets() {
        // From API 35, apps targeting it are drawn edge to edge, so the content root is padded by
        // the insets instead. Older versions keep the system's own fitting, and any failure here
        // is only logged.
        if (Build.VERSION.SDK_INT >= 35) { // Android 15+ only
            try {
                View root = findViewById(android.R.id.content);
                ViewCompat.setOnApplyWindowInsetsListener(root, new androidx.compose.animation.c(0));
            } catch (Exception e) {
                AppLogger.getInstance().log(TAG, e.getMessage());
            }
        }
    }


    /** The edge-to-edge insets listener (compose animation c): pads the view by the system bars, IME and display cutout (143). */
    public static androidx.core.view.f0 y(View v, androidx.core.view.f0 insets) {
        Insets systemBars = insets.getInsets(143);
        // The new padding replaces whatever padding the content root had, on all four sides.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyEdgeToEdgeInsets();
        setContentView(R.layout.activity_cf_subscription_verification);
        initView();
        handleToolbar();
        handleTheme();
        handleWebViewCallback();
        addBackPressDispatcher();
        // The load starts last, after the bridge, the loader callbacks and the back handler exist,
        // so early page messages and back presses are handled.
        cfWebView.authenticatePayment();
    }

    private void initView() {
        toolbar = findViewById(R.id.cf_subscription_toolbar);
        loaderView = findViewById(R.id.cf_subscription_loader);
        cfWebView = findViewById(R.id.cf_subscription_web_view);
        // The loader shows from the start and stays until the web view reports that its load has
        // finished.
        loaderView.setVisibility(View.VISIBLE);
        initAndSetPaymentJsBridge();
    }

    private void handleToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().q(true);
                getSupportActionBar().w("");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it reaches the same dispatcher callback and
        // exit dialog as the system back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleTheme() {
        CFTheme theme = cfPersistence.getTheme();
        if (theme != null) {
            setTheme(toolbar, theme);
        }
    }

    private void setTheme(MaterialToolbar toolbar, CFTheme theme) {
        // Theme colours must be strings that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB".
        int navigationBarBgColor = Color.parseColor(theme.getNavigationBarBackgroundColor());

        int[] colors = new int[]{navigationBarBgColor, Color.WHITE};
        // States are matched in order: an enabled toolbar takes the theme colour, and a disabled
        // one (the negated state) takes white.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        ProgressBar progressBar = findViewById(R.id.cf_subscription_progress_bar);
        // MULTIPLY scales each channel of the spinner by the theme colour, so a white pixel
        // becomes exactly the theme colour: 255 × 0x33 / 255 = 0x33.
        progressBar.getIndeterminateDrawable().setColorFilter(navigationBarBgColor, PorterDuff.Mode.MULTIPLY);
        ColorStateList navigationBarColor = new ColorStateList(states, colors);
        ViewCompat.setBackgroundTintList(toolbar, navigationBarColor);

        int navigationBarTextColor = Color.parseColor(theme.getNavigationBarTextColor());

        TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);

        toolbarTitle.setTextColor(navigationBarTextColor);
        toolbar.setTitleTextColor(navigationBarTextColor);
        if(toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setTint(navigationBarTextColor);

        setStatusBarColor(navigationBarBgColor);
    }

    private void setStatusBarColor(int color) {
        Window window = getWindow();
        if (window != null) {
            applyStatusBarColor (window, color);
        }
    }

    private void applyStatusBarColor(Window window, int color) {
        // On API 35 and later the window's status bar colour no longer shows for edge-to-edge
        // apps, so a coloured view is laid over the status bar area instead. Earlier versions set
        // the window colour directly.
        if (Build.VERSION.SDK_INT >= 35) {
            try {
                View decorView = window.getDecorView();

                // Each call makes a new view, and the listener keeps that view and the colour for
                // every later inset dispatch.
                ViewCompat.setOnApplyWindowInsetsListener(decorView, new InsetsListener(this, new View(this), color, 0));

            } catch (Exception e) {
                AppLogger.getInstance().log("cashfree_subscription", e.getMessage());
            }
        } else {
            window.setStatusBarColor(color);
        }
    }

    /**
     * The status-bar insets listener, as the merged listener (InsetsListener, kind 0) calls it: one
     * view as tall as the top inset, added to the decor view at the first dispatch, takes the colour.
     */
    public static androidx.core.view.f0 applyStatusBarInsets(CashfreeSubscriptionVerificationActivity activity,
            View statusBarView, int color, View v, androidx.core.view.f0 insets) {
        int statusBarHeight = insets.getInsets(
                1
        ).top;

        // The view is added only on the first dispatch, because addView throws for a view that
        // already has a parent. As the last child, it draws above the decor's other children.
        if (v instanceof ViewGroup && statusBarView.getParent() == null) {
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            statusBarHeight
                    );
            ((ViewGroup) v).addView(statusBarView, params);
        }

        statusBarView.setBackgroundColor(color);
        // The height follows the top inset on every dispatch, for example 84 px and then a new
        // value after rotation. Changing the LayoutParams in place takes effect only with
        // requestLayout.
        statusBarView.getLayoutParams().height = statusBarHeight;
        statusBarView.requestLayout();

        return insets;
    }

    private void showExitDialog() {
        createExitDialog();
        // Shown only while the activity is alive, since showing a dialog on the window of a
        // finishing or destroyed activity throws.
        if (!isFinishing() && !isDestroyed()) {
            if (exitDialog != null) {
                exitDialog.show();
                // The buttons are themed after show because AlertDialog creates them only when it
                // is shown; before that, getButton returns null.
                setExitDialogTheme();
            }
        }
    }

    private void createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exiting subscription payment");
        builder.setMessage("Are you sure you want to exit payment?");
        builder.setPositiveButton("Yes", new DialogClickListener(this, 0));
        // No has no listener, so it only dismisses the dialog and the payment page stays.
        builder.setNegativeButton("No", null);
        exitDialog = builder.create();
    }

    /** The exit dialog's Yes, as the merged listener (DialogClickListener, kind 0) calls it. */
    public static void handleExitConfirmed(CashfreeSubscriptionVerificationActivity activity, DialogInterface dialog, int which) {
        // A remembered status is sent as verify even though the page never sent its final
        // response.
        if (activity.subscriptionResponse != null) {
            activity.checkAndTriggerCallback(activity.subscriptionResponse);
        } else {
            activity.transactionCancelled();
        }
    }

    /**
     * Both buttons take the theme's button background colour as their text colour. Any error, such
     * as an unparsable colour, is logged and the default colours stay.
     */
    private void setExitDialogTheme() {
        try {
            CFTheme theme = cfPersistence.getTheme();
            if (theme != null) {
                Button positiveButton = exitDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setTextColor(Color.parseColor(theme.getButtonBackgroundColor()));
                }
                Button negativeButton = exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (negativeButton != null) {
                    negativeButton.setTextColor(Color.parseColor(theme.getButtonBackgroundColor()));
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().log("cashfree_subscription", e.getMessage());
        }
    }

    private void hideExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed whenever the activity stops, so it never outlives its window;
        // the next back press builds a fresh one.
        hideExitDialog();
    }

    private void handleWebViewCallback() {
        cfWebView.setWebViewCallback(new WebViewCallback() {
            @Override
            public void onLoad() {
                if (loaderView != null) {
                    loaderView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFinished() {
                if (loaderView != null) {
                    loaderView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addBackPressDispatcher() {
        // The callback is enabled for the activity's whole lifetime, so back alone never closes
        // this screen. The screen finishes only through the dialog's Yes or a final response from
        // the page.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });
    }

    private void initAndSetPaymentJsBridge() {
        paymentJSInterface = new CFSubscriptionElementPaymentJSInterfaceImpl(new CFSubscriptionElementPaymentJSInterfaceImpl.CFSubscriptionInterface() {
            @Override
            public void onResponseReceived(CFSubscriptionResponse response) {
                // A final response is stored and sent at once, which finishes the activity.
                subscriptionResponse = response;
                checkAndTriggerCallback(response);
            }

            @Override
            public void onSubscriptionStatus(CFSubscriptionResponse response) {
                // A status update is only stored, and it is sent if the user later confirms exit.
                subscriptionResponse = response;
            }
        });
        cfWebView.addJavascriptInterface(paymentJSInterface, "Android");
    }

    private void checkAndTriggerCallback(CFSubscriptionResponse response) {
        // A null response is ignored: no callback is sent and the activity stays open.
        if (response != null) {
            onVerifyPayment(response);
        }
    }

    private void onVerifyPayment(CFSubscriptionResponse response) {
        CFSubscriptionCallbackUtil.sendOnVerify(response);
        // The flag is cleared before finishing so that another payment can be started.
        cfPersistence.setPaymentInitiated(false);
        finish();
    }

    private void transactionCancelled() {
        // finish() only schedules the close, so the failure callback and analytics event below
        // still run.
        finish();
        CFErrorResponse errorResponse = CFUtil.getResponseFromError(CFUtil.getCancelledResponse());
        CFSubscriptionCallbackUtil.sendOnFailure(errorResponse);
        AnalyticsUtil.addEvent(UserEvents.USER_CANCELLED_TRANSACTION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the remembered response, asks the bridge to remove its callback, then releases the
        // bridge.
        subscriptionResponse = null;
        if (paymentJSInterface != null) {
            paymentJSInterface.removeCallback();
            paymentJSInterface = null;
        }
    }
}
