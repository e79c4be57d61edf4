// Stand-in for a Compose composer type (R8 name j), compile-only.
package androidx.compose.runtime;

public interface j {
    void e(int changed);

    void G();

    Object f();

    Object w(Object compositionLocal);

    boolean h(int value);

    void C(Object value);

    final class a {
        public static final Object a = new Object();
    }
}
