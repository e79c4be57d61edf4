// Stand-in for media3's TrackGroup (R8 name y): c is the track type.
package androidx.media3.common;

public final class y {
    public int c;
}
