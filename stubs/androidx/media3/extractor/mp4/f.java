// Compile-only stand-in for media3's FragmentedMp4Extractor (R8 name f), for a branch of a merged dispatcher that no job reaches.
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.m;
import androidx.media3.extractor.text.n;

public class f implements m {
    public f(n.a subtitleParserFactory, int flags) {
    }
}
