package com.payu.nfc.tasks.base;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.g;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task of the NFC module, in the manner of AsyncTask: execute runs doInBackground on the module's
 * thread, and onPostExecute gets its result on the main thread (null when the work failed or was
 * cancelled before it ran).
 */
public abstract class BackgroundTask<P, Q, R> {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    public final AtomicBoolean cancelRequested = new AtomicBoolean();
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Logger logger = LoggerFactory.getLogger(BackgroundTask.class);

    protected abstract R doInBackground(P... params);

    protected void onPostExecute(R result) {
    }

    @SafeVarargs
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void execute(P... params) {
        EXECUTOR.execute(new TaskFuture((BackgroundTask) this, () -> {
            // Set first, so TaskFuture.done() does not post a second result.
            taskInvoked.set(true);
            R result = null;
            try {
                result = doInBackground(params);
            } finally {
                handler.post(new g(4, this, result));
            }
            return result;
        }));
    }

    /** On the main thread, with the result of the work. */
    @SuppressWarnings("unchecked")
    public final void finish(Object result) {
        onPostExecute((R) result);
    }
}
