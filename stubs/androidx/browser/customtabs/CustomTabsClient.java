// Stand-in for AndroidX's CustomTabsClient (a = service, b = the browser's component).
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.customtabs.ICustomTabsService;

public class CustomTabsClient {
    public final ICustomTabsService a;
    public final ComponentName b;

    public CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.a = service;
        this.b = componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // An empty packageName is still set here, while AndroidX skips empty names.
        if (packageName != null) intent.setPackage(packageName);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
