// Stand-in for AndroidX's CustomTabsCallback.
package androidx.browser.customtabs;

import android.os.Bundle;

public class CustomTabsCallback {
    public void extraCallback(String callbackName, Bundle args) {
    }

    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
