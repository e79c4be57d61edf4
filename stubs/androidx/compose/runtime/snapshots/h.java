// Compile-only stand-in for Compose's SnapshotApplyResult (R8 name h) and its Success (b).
package androidx.compose.runtime.snapshots;

public abstract class h {
    public static h a() {
        return b.a;
    }

    public static final class b extends h {
        public static final b a = new b();
    }
}
