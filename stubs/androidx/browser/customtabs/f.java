// Compile-only stand-in for a Custom Tabs task (R8 name f) that sends text on the socket client's engine; plain.
package androidx.browser.customtabs;

public class f implements Runnable {
    public f(int kind, Object engine, String data) {
    }

    @Override
    public void run() {
    }
}
