// Stand-in for AndroidX's wrapper that hands a CustomTabsCallback to the browser.
package androidx.browser.customtabs;

import android.support.customtabs.ICustomTabsCallback;

public final class m implements ICustomTabsCallback {
    public final CustomTabsCallback a;

    public m(CustomTabsCallback callback) {
        this.a = callback;
    }
}
