/*
 * encodeIcon renders a Drawable into an ARGB bitmap at its intrinsic size and returns the PNG as
 * base64 bytes without line breaks. getBitmapFromBase64Icon in CFQRUtil decodes that form back.
 */
package com.cashfree.pg.core.api.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** UPI app helpers: an app icon as base64 PNG bytes. */
public final class CFUPIUtil {
    private CFUPIUtil() {
    }

    public static byte[] encodeIcon(Drawable drawable) {
        // Drawables with no intrinsic size report -1, so each side is clamped to at least 1 pixel,
        // and a plain colour drawable gives a 1×1 image.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bounds must be set because draw paints only inside the drawable's bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encode(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Hands on the UPI apps found. */
    public interface UPIAppsCallback {
        void onUPIAppsFetched(java.util.ArrayList apps);
    }
}
