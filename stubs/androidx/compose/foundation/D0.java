// Compile-only stand-in for Compose's ScrollState (R8 name D0): i its Saver.
package androidx.compose.foundation;

public class D0 {
    public static androidx.compose.runtime.saveable.o i;
}
