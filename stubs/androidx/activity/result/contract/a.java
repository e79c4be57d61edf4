// Compile-only stand-in for AndroidX's ActivityResultContract (R8 name a) and its SynchronousResult (a_2).
package androidx.activity.result.contract;

public abstract class a {
    public static final class a_2 {
        public Object a;
    }
}
