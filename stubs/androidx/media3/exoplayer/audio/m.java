// Compile-only stand-in for media3's audio-sink event dispatcher (R8 name m): b its listener, whose renderer owns the sink listener s.
package androidx.media3.exoplayer.audio;

public class m {
    public a b;

    public static class a {
        public A this$0;
    }
}
