// Placeholder of a drop-in checkout class (R8 name k) whose b holds a dialog (u) that media3 analytics f kind 2
// dismisses; no job reaches it.
package com.cashfree.pg.ui.hidden.checkout;

public class k {
    public Holder b;

    public static class Holder {
        public android.app.Dialog u;
    }
}
