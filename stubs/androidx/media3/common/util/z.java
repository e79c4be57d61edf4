// Stand-in for media3's HandlerWrapper (R8 name z), compile-only.
package androidx.media3.common.util;

public interface z {
}
