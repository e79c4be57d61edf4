/*
 * A Guava Function that ignores its input and returns the stored int boxed, so new
 * O(3).apply(anything) yields 3.
 */
package androidx.media3.exoplayer;

import com.google.common.base.Function;

public final class O implements Function {
    public final int a;

    public O(int value) {
        this.a = value;
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(this.a);
    }
}
