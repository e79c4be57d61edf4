// Compile-only stand-in for media3's DashMediaSource.
package androidx.media3.exoplayer.dash;

public class DashMediaSource {
    public void F() {
    }
}
