// Stand-in for webview_flutter's JavaScriptChannel, compile-only.
package io.flutter.plugins.webviewflutter;

public class JavaScriptChannel {
    public static void a(JavaScriptChannel channel, String message) {
    }
}
