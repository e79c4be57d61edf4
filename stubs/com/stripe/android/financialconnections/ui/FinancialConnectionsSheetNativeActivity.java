// Stand-in for Stripe's FinancialConnectionsSheetNativeActivity (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.financialconnections.ui;

public class FinancialConnectionsSheetNativeActivity {
    public static Object y(FinancialConnectionsSheetNativeActivity activity, androidx.activity.u callback) {
        return kotlin.Unit.INSTANCE;
    }
}
