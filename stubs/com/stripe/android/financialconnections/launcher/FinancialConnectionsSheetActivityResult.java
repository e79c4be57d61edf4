// Stand-in for Stripe's FinancialConnectionsSheetActivityResult (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.financialconnections.launcher;

public class FinancialConnectionsSheetActivityResult {
    public static class Failed extends FinancialConnectionsSheetActivityResult {
    }
}
