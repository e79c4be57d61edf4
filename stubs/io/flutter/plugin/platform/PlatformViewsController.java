// Compile-only stand-in for the Flutter embedding's PlatformViewsController (R8 member b).
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public static void b(PlatformViewsController controller) {
    }
}
