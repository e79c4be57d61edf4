package androidx.media3.exoplayer.hls;

import com.payu.assetprovider.task.ImageLoadTask;

// Runs one of several deferred actions; a selects the action, b is its receiver and c its argument.
// Kind 4 finishes an asset-provider image task with its result.
public final class k implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        if (a == 4) {
            ((ImageLoadTask) b).finish(c);
        }
    }
}
