// Stand-in for media3's HorizontalTextInVerticalContextSpan (R8 name d).
package androidx.media3.common.text;

public final class d {
}
