// Compile-only stand-in for a Compose node lambda (R8 name g$a$a), type only.
package androidx.compose.ui.node;

public final class g$a$a {
}
