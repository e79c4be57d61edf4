/*
 * Disposal handle that removes its key first from the snapshot state and then from the owner's d
 * collection, using the same key object for both.
 */
package androidx.compose.animation;

public final class k implements androidx.compose.runtime.H {
    public final androidx.compose.runtime.snapshots.r a;
    public final Object b;
    public final w c;

    public k(androidx.compose.runtime.snapshots.r stateSnapshot, Object objKey, w owner) {
        this.a = stateSnapshot;
        this.b = objKey;
        this.c = owner;
    }

    @Override // androidx.compose.runtime.H
    public final void dispose() {
        androidx.compose.runtime.snapshots.r state = this.a;
        Object objKey = this.b;
        state.remove(objKey);
        this.c.d.remove(objKey);
    }
}
