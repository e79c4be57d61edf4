// Stand-in for an AppCompat popup helper (R8 name o0), compile-only.
package androidx.appcompat.widget;

public class o0 {
    public void c(boolean value) {
    }
}
