package androidx.appcompat.app;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.dialog.DismissAnimationListener;

/** A merged Runnable; kind 9: after the success reveal, the listener hears the order verified and the dialog closes. */
public final class i implements Runnable {
    private final Object target;
    private final Object payment;

    public i(int kind, Object target, Object payment) {
        this.target = target;
        this.payment = payment;
    }

    @Override
    public void run() {
        DismissAnimationListener listener = (DismissAnimationListener) target;
        listener.sheet.verificationListener.onPVVerified(((CFDropCheckoutPayment) payment).getCfSession().getOrderId());
        listener.sheet.dismiss();
    }
}
