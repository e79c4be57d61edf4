// Compile-only stand-in for a merged restore lambda (R8 name C) of a NavController saver.
package androidx.datastore.core;

public final class C {
    public C(Object context, int kind) {
    }
}
