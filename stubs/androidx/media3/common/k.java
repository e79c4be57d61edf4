// Stand-in for media3's Format (R8 name k) and its Builder (a), compile-only.
package androidx.media3.common;

public final class k {
    public k(a builder) {
    }

    public static final class a {
    }
}
