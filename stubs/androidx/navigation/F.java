// Compile-only stand-in for AndroidX Navigation's NavHostController (R8 name F): v its navigator provider.
package androidx.navigation;

import android.content.Context;

public class F {
    public final Provider v = new Provider();

    public F(Context context) {
    }

    public static class Provider {
        public void a(Object navigator) {
        }
    }
}
