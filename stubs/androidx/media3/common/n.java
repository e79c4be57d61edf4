// Compile-only stand-in for media3's MediaItem (R8 name n), type only.
package androidx.media3.common;

public class n {
}
