// Stand-in for webview_flutter's WebViewClientProxyApi and its client (R8-named helper u),
// compile-only.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebView;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl {
        public static void u(WebViewClientImpl client, WebView view, ClientCertRequest request) {
        }
    }
}
