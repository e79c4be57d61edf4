// Compile-only stand-in for a merged library helper (R8 name i0) that releases the React Native payment launcher.
package androidx.compose.foundation.layout;

public final class i0 {
    public static void s(com.reactnativestripesdk.K launcher, Object activity) {
    }
}
