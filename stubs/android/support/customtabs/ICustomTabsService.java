// Stand-in for the Custom Tabs service interface that a browser app implements (K = warmup,
// B = newSession, x = mayLaunchUrl). No browser runs here.
package android.support.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService {
    boolean K() throws RemoteException;

    boolean B(ICustomTabsCallback callback) throws RemoteException;

    boolean x(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;
}
