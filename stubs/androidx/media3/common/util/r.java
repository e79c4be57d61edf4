// Stand-in for media3's telephony display-info callback (R8 name r), compile-only.
package androidx.media3.common.util;

import android.telephony.TelephonyCallback;

public class r extends TelephonyCallback {
    public r(s monitor) {
    }
}
