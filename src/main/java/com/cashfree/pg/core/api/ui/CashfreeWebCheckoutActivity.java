// Placeholder (plain, no job reaches it) of the com.cashfree web checkout screen, which no job here opens; only the
// static member that androidx.activity.k calls.
package com.cashfree.pg.core.api.ui;

public class CashfreeWebCheckoutActivity extends CoreBaseActivity {
    public static void H(CashfreeWebCheckoutActivity activity) {
    }
}
