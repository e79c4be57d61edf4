// Stand-in for the printing Flutter plugin's print job (R8 name f) and its listener, compile-only.
package net.nfet.flutter.printing;

import android.print.PrintJob;

public class f {
    public PrintJob c;
    public Listener b;

    public static class Listener {
        public void a(f job, boolean completed, String error) {
        }
    }
}
