// Stand-in for Compose's ComposableLambda (R8 name a), compile-only.
package androidx.compose.runtime.internal;

public class a {
    public Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
