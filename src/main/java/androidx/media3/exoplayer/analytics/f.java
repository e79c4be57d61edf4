/*
 * Runnable whose int field a picks one of nine actions, each casting the shared object b to the
 * type that action needs. The branches are unrelated: analytics dispatch, stopping a
 * HandlerThread, dismissing a dialog, syncing dropdown state, showing a progress dialog, forcing a
 * view layout pass, and forwarding to several plugin or fragment helpers. A mismatch between a and
 * the type of b fails with ClassCastException when run, not when built.
 */
package androidx.media3.exoplayer.analytics;

import android.os.HandlerThread;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.payu.otpassist.OtpAssistFragment;
import com.payu.ui.model.utils.PayUProgressDialog;
import com.payu.ui.model.widgets.ViewToolTip;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class f implements Runnable {
    public final int a;
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                i collector = (i) this.b;
                // The event time is built once so the same snapshot goes to L and into the
                // callback object.
                AnalyticsListener.EventTime eventTime = collector.G();
                collector.L(eventTime, 1028, new androidx.appcompat.view.menu.d(eventTime));
                collector.f.d();
                return;
            case 1:
                ((HandlerThread) this.b).quit();
                return;
            case 2:
                ((com.cashfree.pg.ui.hidden.checkout.k) this.b).b.u.dismiss();
                return;
            case 3:
                com.google.android.material.textfield.n dropdownDelegate = (com.google.android.material.textfield.n) this.b;
                boolean popupShowing = dropdownDelegate.h.isPopupShowing();
                // The popup state is read once and used both for the update call and for the field
                // m, so the two cannot disagree.
                dropdownDelegate.t(popupShowing);
                dropdownDelegate.m = popupShowing;
                return;
            case 4:
                OtpAssistFragment.a((OtpAssistFragment) this.b);
                return;
            case 5:
                com.payu.ui.i progressHelper = (com.payu.ui.i) this.b;
                FragmentActivity fragmentActivity = (FragmentActivity) progressHelper.a;
                // Showing a dialog on a finishing or destroyed activity would fail, so the whole
                // step is skipped in that case.
                if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                    // The dialog is created lazily on first run and reused on later runs.
                    if (((PayUProgressDialog) progressHelper.c) == null) {
                        progressHelper.c = new PayUProgressDialog(fragmentActivity, null, true, progressHelper);
                    }
                    try {
                        PayUProgressDialog payUProgressDialog = (PayUProgressDialog) progressHelper.c;
                        if (payUProgressDialog != null) {
                            payUProgressDialog.show();
                        }
                    } catch (WindowManager.BadTokenException e) {
                        // Show can throw this when the window token is no longer valid; clearing
                        // the field makes the next run build a new dialog.
                        progressHelper.c = null;
                    }
                }
                return;
            case 6:
                ViewToolTip.Companion.TooltipView.a((ViewToolTip.Companion.TooltipView) this.b);
                return;
            case 7:
                View view = (com.reactnativestripesdk.j) this.b;
                // Re-measures the view using its current width and height, then lays it out at its
                // current bounds, forcing a layout pass without changing its position.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(view.getHeight(), 1073741824));
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                return;
            default:
                FlutterFirebaseMessagingPlugin.h((com.google.android.gms.tasks.j) this.b);
                return;
        }
    }
}
