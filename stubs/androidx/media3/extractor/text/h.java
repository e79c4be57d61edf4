// Compile-only stand-in for media3's Subtitle (R8 name h).
package androidx.media3.extractor.text;

import java.util.List;

public interface h {
    int a(long timeUs);

    long b(int index);

    List c(long timeUs);

    int d();
}
