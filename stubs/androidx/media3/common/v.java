// Stand-in for media3's Player (R8 name v), its Listener (c) and Events (b).
package androidx.media3.common;

public interface v {
    interface c {
        void onPlayerError(androidx.media3.exoplayer.o error);

        default void onEvents(v player, b events) {
        }

        default void onRenderedFirstFrame() {
        }
    }

    final class b {
        public b(j flags) {
        }
    }
}
