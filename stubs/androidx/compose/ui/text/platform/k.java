// Compile-only stand-in for a Compose text class (R8 name k) that holds the analytics client (c), for a branch of a merged callback that no job reaches.
package androidx.compose.ui.text.platform;

public class k {
    public Object c;
}
