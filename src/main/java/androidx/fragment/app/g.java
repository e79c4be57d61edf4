package androidx.fragment.app;

import com.payu.nfc.tasks.base.BackgroundTask;

/**
 * A Runnable posted to the main thread (R8 name g; its kind says what it runs). Kind 4: an NFC
 * BackgroundTask finishes with its result.
 */
public final class g implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public g(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((BackgroundTask<?, ?, ?>) first).finish(second);
        }
    }
}
