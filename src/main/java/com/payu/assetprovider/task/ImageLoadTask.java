package com.payu.assetprovider.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.ImageLoaderTaskCtrl;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.base.TaskCallable;
import com.payu.assetprovider.task.base.TaskFuture;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads one image off the main thread and hands it to its callback on the main thread; an image that
 * cannot be loaded comes back without a type or image.
 */
public class ImageLoadTask {
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /** 1 pending, 2 running, 3 finished. */
    public volatile int status = 1;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private final BitmapCallback callback;

    public ImageLoadTask(String url, BitmapCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    /** args[0] is the image URL. */
    public static ImageDetails loadImage(Object[] args) throws MalformedURLException {
        String url = (String) args[0];
        new URL(url);
        Bitmap bitmap = ImageLoaderTaskCtrl.Companion.loadBitmap(url, null);
        return bitmap != null ? new ImageDetails(url, null, null, DrawableType.Bitmap, bitmap) : new ImageDetails(url);
    }

    /** Runs the load on the calling thread. */
    public void execute() {
        TaskCallable callable = new TaskCallable(this);
        callable.args = new Object[] {url};
        new TaskFuture(this, callable).run();
    }

    /** On the main thread, with the loaded image (null if the load failed before it began). */
    public void finish(Object result) {
        status = 3;
        callback.onBitmapReceived(url == null ? "" : url, result != null ? (ImageDetails) result : new ImageDetails(url));
    }
}
