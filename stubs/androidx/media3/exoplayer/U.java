// Stand-in for media3's ExoTimeoutException (R8 name U).
package androidx.media3.exoplayer;

public final class U extends RuntimeException {
    public U(String message) {
        super(message);
    }
}
