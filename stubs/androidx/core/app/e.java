// Stand-in for a merged AndroidX runnable that hands response headers on (reached only by branches that no job reaches): plain.
package androidx.core.app;

public class e implements Runnable {
    public e(Object target, java.util.TreeMap<String, java.util.List<String>> headers) {
    }

    @Override
    public void run() {
    }
}
