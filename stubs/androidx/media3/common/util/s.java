// Stand-in for media3's network-type monitor (R8 name s), its listener a, listener reference b and receiver c, compile-only.
package androidx.media3.common.util;

import java.util.concurrent.Executor;

public class s {
    public Executor a;

    public void c(int networkType) {
    }

    public int b() {
        return 0;
    }

    public interface a {
        void a(int networkType);
    }

    public static class b {
        public java.lang.ref.WeakReference<a> a;
        public s owner;
    }

    public static class c {
        public s owner;
    }
}
