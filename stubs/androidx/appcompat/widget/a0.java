// Compile-only stand-in for a merged StringBuilder helper (R8 name a0).
package androidx.appcompat.widget;

public final class a0 {
    public static StringBuilder c(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
