// Stand-in for media3's TrackGroupArray (R8 name T): b is its list of track groups.
package androidx.media3.exoplayer.source;

import java.util.List;

public final class T {
    public List<Object> b;
}
