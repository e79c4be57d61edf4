// Stand-in for media3's FlagSet (R8 name j): the set flags, a(index) gives the index-th one.
package androidx.media3.common;

import android.util.SparseBooleanArray;

public final class j {
    public final SparseBooleanArray a = new SparseBooleanArray();

    public int a(int index) {
        return a.keyAt(index);
    }
}
