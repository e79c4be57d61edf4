// Compile-only stand-in for Compose's TransitionData (R8 name P0), type only.
package androidx.compose.animation;

public class P0 {
}
