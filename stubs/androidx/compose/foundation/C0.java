// Compile-only stand-in for Compose's ScrollingLayoutElement (R8 name C0).
package androidx.compose.foundation;

public final class C0 {
    public C0(D0 state) {
    }
}
