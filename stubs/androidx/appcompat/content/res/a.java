// Compile-only stand-in for the R8-merged class a (androidx.appcompat.content.res) whose a_4 holds the NFC card listener (a_4 its fragment), for a branch no job reaches.
package androidx.appcompat.content.res;

public class a {
    public static Listener a_4;

    public static class Listener {
        public Object a_4;
    }
}
