// Stand-in for AndroidX's CustomTabsServiceConnection: wraps the bound browser service in a client.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (service == null) return;
        // A binder from another process gives a null service here, while AndroidX builds a proxy.
        onCustomTabsServiceConnected(name, new CustomTabsClient(
                (ICustomTabsService) service.queryLocalInterface("android.support.customtabs.ICustomTabsService"), name));
    }
}
