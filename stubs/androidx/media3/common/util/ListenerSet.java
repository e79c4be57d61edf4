// Compile-only stand-in for media3's ListenerSet, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.common.util;

public class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
