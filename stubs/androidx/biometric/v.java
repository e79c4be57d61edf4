// Stand-in for the R8-merged helper class androidx.biometric.v: r(text) is TextUtils.isEmpty.
package androidx.biometric;

public final class v {
    public static boolean r(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
