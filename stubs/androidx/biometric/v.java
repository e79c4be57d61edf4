// Stand-in for the R8-merged type androidx.biometric.v: r(text) is TextUtils.isEmpty, and v is also
// the callback that the NFC module's SmartCardListDownloader hands the downloaded card list to.
package androidx.biometric;

import java.io.File;

public interface v {
    static boolean r(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The smart-card list file, or null when it could not be had. */
    void onSmartCardListDownloaded(File file);
}
