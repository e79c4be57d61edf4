// Stand-in for the shrunk helper a.n(int, int) that the code uses: compares two ints.
package androidx.cardview.widget;

public final class a {
    public static int n(int first, int second) {
        return Integer.compare(first, second);
    }
}
