// Stand-in for media3's ExoPlaybackException (R8 name o).
package androidx.media3.exoplayer;

public final class o extends Exception {
    public o(int type, Throwable cause, int errorCode) {
        super(cause);
    }
}
