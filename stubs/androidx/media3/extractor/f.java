// Compile-only stand-in for media3's CEA-608/708 SEI reader helper (R8 name f).
package androidx.media3.extractor;

public final class f {
    public static void b(long presentationTimeUs, androidx.media3.common.util.w buffer, H[] outputs) {
    }
}
