// Compile-only stand-in for Compose's MutableSnapshot (R8 name b) with the R8 names its nested snapshot uses.
package androidx.compose.runtime.snapshots;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public class b {
    public boolean c;
    public int d;
    public int b_3;
    public boolean m_2;
    public int[] k = new int[0];
    public j j_3;
    public Modified h_3;

    /**
     * Drops both observers, which Compose's MutableSnapshot keeps.
     */
    public b(int id, j invalid, Function1<Object, Unit> readObserver, Function1<Object, Unit> writeObserver) {
        this.b_3 = id;
        this.j_3 = invalid;
    }

    public void a() {
    }

    public void c() {
        c = true;
    }

    public int d() {
        return b_3;
    }

    public j e() {
        return j_3;
    }

    public void k() {
    }

    public void l() {
    }

    public void r(j invalid) {
    }

    public void u() {
    }

    public h v() {
        return h.a();
    }

    public Modified w() {
        return null;
    }

    /**
     * Always succeeds, while Compose's apply can fail on conflicting writes.
     */
    public h y(int snapshotId, Map previousModified, j invalid) {
        return h.a();
    }

    public void z(int id) {
    }

    public void A(Modified modified) {
    }

    public static class Modified {
        public int d;

        public void i(Modified other) {
        }
    }
}
