// Compile-only stand-in for one of Compose's selection adjustments (R8 name v$a$a), type only.
package androidx.compose.foundation.text.selection;

public final class v$a$a {
    public static final v$a$a a = new v$a$a();
}
