// Stand-in for media3's network-type monitor (R8 name s) and its receiver c, compile-only.
package androidx.media3.common.util;

import java.util.concurrent.Executor;

public class s {
    public Executor a;

    public void c(int networkType) {
    }

    public static class c {
        public s owner;
    }
}
