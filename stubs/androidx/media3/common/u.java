// Compile-only stand-in for a media3 value type (R8 name u), type only, for a branch of a merged dispatcher that no job reaches.
package androidx.media3.common;

public final class u {
}
