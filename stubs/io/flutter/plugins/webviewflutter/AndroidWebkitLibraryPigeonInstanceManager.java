// Compile-only stand-in for webview_flutter's pigeon instance manager (R8 member a).
package io.flutter.plugins.webviewflutter;

public class AndroidWebkitLibraryPigeonInstanceManager {
    public static void a(AndroidWebkitLibraryPigeonInstanceManager manager) {
    }
}
