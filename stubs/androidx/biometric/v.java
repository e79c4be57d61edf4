// Stand-in for the R8-merged type androidx.biometric.v: r(text) is TextUtils.isEmpty, and v is also
// the callback that the NFC module's SmartCardListDownloader hands the downloaded card list to.
package androidx.biometric;

import java.io.File;

public interface v {
    static boolean r(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Compose's mutableStateOf (R8 name s), compile-only. */
    static androidx.compose.runtime.p0 s(Object value, androidx.compose.runtime.m1 policy) {
        return null;
    }

    /** The smart-card list file, or null when it could not be had. */
    void onSmartCardListDownloaded(File file);
}
