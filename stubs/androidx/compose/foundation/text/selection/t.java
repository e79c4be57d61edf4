// Compile-only stand-in for Compose's selectable info (R8 name t): a/b_3 the raw offsets, a(offset) the resolved anchor, b() the direction.
package androidx.compose.foundation.text.selection;

public class t {
    public int a;
    public int b_3;

    public Object a(int offset) {
        return null;
    }

    public n b() {
        return null;
    }
}
