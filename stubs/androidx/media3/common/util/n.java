// Stand-in for media3's ListenerSet (R8 name n), its Event (a) and IterationFinishedEvent (b).
package androidx.media3.common.util;

public final class n {
    public void d() {
    }

    public void e(int eventFlag, a<?> event) {
    }

    public interface a<T> {
        void invoke(T listener);
    }

    public interface b<T> {
        void d(T listener, androidx.media3.common.j flags);
    }
}
