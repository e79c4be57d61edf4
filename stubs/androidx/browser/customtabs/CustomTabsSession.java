// Stand-in for AndroidX's CustomTabsSession (b = service, c = callback).
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSession {
    public final ICustomTabsService b;
    public final m c;
    public final ComponentName d;

    public CustomTabsSession(ICustomTabsService service, m callback, ComponentName componentName) {
        this.b = service;
        this.c = callback;
        this.d = componentName;
    }

    public Bundle a(Bundle extras) {
        return extras != null ? extras : new Bundle();
    }
}
