// Compile-only stand-in for media3's DrmSessionEventListener (R8 name d).
package androidx.media3.exoplayer.drm;

public interface d {
}
