// Stand-in for media3's Player (R8 name v) and its Listener (c).
package androidx.media3.common;

public interface v {
    interface c {
        void onPlayerError(androidx.media3.exoplayer.o error);

        default void onRenderedFirstFrame() {
        }
    }
}
