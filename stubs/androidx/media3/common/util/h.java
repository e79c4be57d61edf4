// Compile-only stand-in for media3's Consumer (R8 name h), for branches of merged dispatchers that no job reaches.
package androidx.media3.common.util;

public interface h<T> {
    void accept(T value);
}
