// Stand-in for Compose's Composer (R8 name k), compile-only.
package androidx.compose.runtime;

public interface k {
    void C(Object value);

    void T(boolean value);

    void u(int key, androidx.compose.ui.node.g$a$a composable);
}
