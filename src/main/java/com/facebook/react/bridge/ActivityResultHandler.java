package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

/**
 * Hears the host activity's results, which ActivityResultRouter hands to each handler it holds.
 */
public interface ActivityResultHandler {
    void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
