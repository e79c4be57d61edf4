// Compile-only stand-in for media3's audio event dispatcher (R8 name m): b is its listener, whose owner's
// analytics collector (s) takes an audio track's details (n). Only a branch of a merged runnable that no
// job reaches (androidx.media3.exoplayer.audio.l kind 0) uses it.
package androidx.media3.exoplayer.audio;

public final class m {
    public Listener b;

    public static final class Listener {
        public Owner this$0;
    }

    public static final class Owner {
        public Collector s;
    }

    public static class Collector {
        public void n(n audioInfo) {
        }
    }
}
