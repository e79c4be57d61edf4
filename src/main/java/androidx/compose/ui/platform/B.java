package androidx.compose.ui.platform;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.cashfree.pg.ui.hidden.checkout.dialog.DismissAnimationListener;
import com.cashfree.pg.ui.hidden.checkout.dialog.PaymentVerificationDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.PollingCallback;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * A merged Runnable; kind 4: the QR payment was verified. If the dialog still shows, the success
 * layout is revealed in a circle, and the dialog ends once the reveal has played.
 */
public final class B implements Runnable {
    private final Object target;
    private final Object payment;

    public B(int kind, Object target, Object payment) {
        this.target = target;
        this.payment = payment;
    }

    @Override
    public void run() {
        PaymentVerificationDialog sheet = ((PollingCallback) target).sheet;
        if (!sheet.isShowing()) {
            return;
        }
        View success = sheet.successLayout;
        int radius = Math.max(success.getWidth(), success.getHeight());
        success.setVisibility(View.VISIBLE);
        Animator reveal = ViewAnimationUtils.createCircularReveal(success, success.getWidth() / 2,
                success.getHeight() / 2, 0, radius);
        reveal.setDuration(500);
        reveal.addListener(new DismissAnimationListener(sheet, (CFDropCheckoutPayment) payment));
        reveal.start();
    }
}
