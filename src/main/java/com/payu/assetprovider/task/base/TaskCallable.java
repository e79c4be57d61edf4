package com.payu.assetprovider.task.base;

import android.os.Binder;

import androidx.media3.exoplayer.hls.k;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.ImageLoadTask;

import java.net.MalformedURLException;
import java.util.concurrent.Callable;

/**
 * TaskCallable runs the background work of an {@link ImageLoadTask} and posts the result
 * to the task's handler.
 *
 * @see Callable
 */

public final class TaskCallable implements Callable {
    /**
     * The task whose flags, status and handler this callable updates. The same task is passed to
     * the TaskFuture that wraps this callable.
     */
    public final ImageLoadTask task;
    /**
     * Arguments passed unchanged to ImageLoadTask.loadImage; they must be set before the executor
     * runs call().
     */
    public Object[] args;
    public TaskCallable(ImageLoadTask task) {
        this.task = task;
    }


    @Override
    public final Object call() throws MalformedURLException {
        // Set first, so TaskFuture.done() sees that this callable ran and does not post a second
        // result.
        task.taskInvoked.set(true);
        if (Thread.currentThread().isAlive()) {
            ImageDetails result = null;
            try {
                task.status = 2;
                result = ImageLoadTask.loadImage(args);
                Binder.flushPendingCommands();
            } catch (Throwable tr) {
                // Marks the task cancelled before rethrowing. If loadImage threw, the posted
                // result is still null.
                try {
                    task.cancelled.set(true);
                    throw tr;
                } finally {
                    // The result is still posted when the work fails
                    task.handler.post(new k(4, task, result));
                }
            }

            // Reached only on success, so each run of call() posts exactly once.
            task.handler.post(new k(4, task, result));
            return result;
        } else {
            return null;
        }

    }
}
