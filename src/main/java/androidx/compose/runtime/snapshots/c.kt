/*
 * Child of o that calls o.k() when built and o.l() once when closed by c() or finished by v(); p
 * makes sure that second call happens only once. v() pushes this object's work into o: under the
 * l.c lock it checks y(), hands over the modified set, ids and indexes, and only then sets m_2.
 */
package androidx.compose.runtime.snapshots

class c(
    id: Int,
    invalid: j,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    @JvmField val o: b
) : b(id, invalid, readObserver, writeObserver) {

    /**
     * Whether [o] has already been notified through l().
     */
    @JvmField
    var p = false

    init {
        // o.k() runs once per instance at construction, and p guards the later single o.l() call.
        o.k()
    }

    override fun c() {
        if (!c) {
            super.c()
            if (!p) {
                p = true
                o.l()
            }
        }
    }

    override fun v(): h {
        // If o already has m_2 or c set, h.a() is returned before the lock is taken and nothing is
        // moved into o.
        if (o.m_2 || o.c) return h.a()

        val modified = this.h_3
        val snapshotId = this.b_3
        val previousModified = if (modified != null) l.c(o, this, o.e()) else null

        val globalModified = l.c
        synchronized(globalModified) {
            l.d(this)
            if (modified != null && modified.d != 0) {
                val result = y(o.d(), previousModified, o.e())
                if (result == h.b.a) {
                    val parentModified = o.w()
                    if (parentModified != null) {
                        parentModified.i(modified)
                    } else {
                        o.A(modified)
                        h_3 = null
                    }
                } else {
                    return result
                }
            } else {
                a()
            }
            if (o.d() < snapshotId) {
                o.u()
            }
            o.r(o.e().e(snapshotId).c(j_3))
            o.z(snapshotId)
            val index = d
            // d is cleared before the copy so the index belongs to o alone; for example, o.k [3,7]
            // with d 5 becomes [3,7,5].
            d = -1
            if (index >= 0) {
                o.k = o.k.copyOf(o.k.size + 1).also { it[it.size - 1] = index }
            }
            synchronized(globalModified) {
                o.j_3 = o.j_3.i(j_3)
            }
            if (k.isNotEmpty()) {
                o.k = if (o.k.isNotEmpty()) o.k + k else k
            }
        }

        m_2 = true
        if (!p) {
            p = true
            o.l()
        }
        return h.b.a
    }
}
