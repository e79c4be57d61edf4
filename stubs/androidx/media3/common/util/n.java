// Stand-in for media3's ListenerSet (R8 name n) and its Event (a).
package androidx.media3.common.util;

public final class n {
    public void e(int eventFlag, a<?> event) {
    }

    public interface a<T> {
        void invoke(T listener);
    }
}
