// Compile-only stand-in for a hex table of kotlin-stdlib (R8 name kotlin.text.c): a_4 gives each byte's two lowercase hex digits.
package kotlin.text;

public final class c {
    public static final int[] a_4 = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int value = 0; value < 256; value++) {
            a_4[value] = (digits.charAt(value >> 4) << 8) | digits.charAt(value & 15);
        }
    }
}
