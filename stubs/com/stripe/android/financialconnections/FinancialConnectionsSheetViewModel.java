// Stand-in for Stripe's FinancialConnectionsSheetViewModel (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.financialconnections;

public class FinancialConnectionsSheetViewModel {
    public static Object b(com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult.Failed result, FinancialConnectionsSheetState state) {
        return kotlin.Unit.INSTANCE;
    }
}
