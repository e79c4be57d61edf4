// Compile-only stand-in for AndroidX's Transition (R8 name j), its TransitionListener (f) and TransitionNotification (g).
package androidx.transition;

public class j {
    public interface f {
        void i(j transition);
    }

    public interface g {
        void a(f listener, j transition, boolean isReverse);
    }
}
