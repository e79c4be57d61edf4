package androidx.fragment.app;

import com.cashfree.pg.ui.hidden.checkout.dialog.PollingCallback;

/** A merged Runnable; kind 9: the QR payment failed, so the listener hears it and the dialog closes. */
public final class d implements Runnable {
    private final Object target;

    public d(int kind, Object target, Object payment) {
        this.target = target;
    }

    @Override
    public void run() {
        PollingCallback callback = (PollingCallback) target;
        callback.sheet.verificationListener.onPVFailed();
        callback.sheet.dismiss();
    }
}
