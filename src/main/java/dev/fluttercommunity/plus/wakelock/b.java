package dev.fluttercommunity.plus.wakelock;

import android.app.Activity;

/** Holds the activity whose window the wakelock acts on, or null while none is attached. */
public final class b {
    public Activity a;
}
