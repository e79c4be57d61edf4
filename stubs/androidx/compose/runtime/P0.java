// Stand-in for a Compose runtime class (R8 name P0), compile-only.
package androidx.compose.runtime;

public class P0 {
}
