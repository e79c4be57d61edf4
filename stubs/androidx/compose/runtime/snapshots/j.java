// Compile-only stand-in for Compose's SnapshotIdSet (R8 name j).
package androidx.compose.runtime.snapshots;

public class j {
    public j e(int id) {
        return this;
    }

    public j c(j other) {
        return this;
    }

    public j i(j other) {
        return this;
    }
}
