// Compile-only stand-in for media3's MediaMetadata, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.common;

public class MediaMetadata {
}
