// Compile-only stand-in for media3's AudioAttributes (R8 name b), type only.
package androidx.media3.common;

public class b {
}
