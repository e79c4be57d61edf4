// Compile-only stand-in for Compose's SnapshotStateMap (R8 name r).
package androidx.compose.runtime.snapshots;

public class r {
    public Object remove(Object key) {
        return null;
    }
}
