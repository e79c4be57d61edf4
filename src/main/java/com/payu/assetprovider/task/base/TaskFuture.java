/*
 * Completes an ImageLoadTask after its TaskCallable finishes or is cancelled, posting a k to the
 * task's handler only while taskInvoked is still false, because call sets that flag on entry and
 * posts from there.
 */
package com.payu.assetprovider.task.base;

import android.os.Handler;

import androidx.media3.exoplayer.hls.k;

import com.payu.assetprovider.task.ImageLoadTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask {
    public final ImageLoadTask task;

    public TaskFuture(ImageLoadTask task, TaskCallable callable) {
        super(callable);
        this.task = task;
    }
    @Override public final void done() {
        Handler handler = task.handler;
        AtomicBoolean taskInvoked = task.taskInvoked;
        Object rawResult;
        try {
            // done runs after the future has completed, so get returns at once with the value or
            // throws for failure or cancellation.
            rawResult = get();
            // Post only if the callable did not already run and post the result itself
            if (!taskInvoked.get()) {
                handler.post(new k(4, task, rawResult));
            }
        } catch (InterruptedException e) {
            // Interrupted while waiting for the result; nothing is posted
        } catch (ExecutionException e) {
            // Reached when call threw; call had already set taskInvoked and posted in its finally
            // block, so only the cause is rethrown here.
            throw new RuntimeException("An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            // Cancelled before call began, so a null result is posted in its place.
            if (!taskInvoked.get()) {
                handler.post(new k(4, task, null));
            }
        }
    }

}
