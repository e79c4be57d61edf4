// Stand-in for an API-26 outline: the success vibration.
package androidx.appcompat.app;

import android.os.VibrationEffect;

public final class p {
    public static VibrationEffect f() {
        return VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
