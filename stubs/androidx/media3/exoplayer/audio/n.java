// Compile-only stand-in for media3's audio track details (R8 name n), for a branch of a merged runnable
// that no job reaches (androidx.media3.exoplayer.audio.l kind 0).
package androidx.media3.exoplayer.audio;

public final class n {
}
