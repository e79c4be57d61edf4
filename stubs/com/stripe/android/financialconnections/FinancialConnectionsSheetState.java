// Stand-in for Stripe's FinancialConnectionsSheetState (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.financialconnections;

public class FinancialConnectionsSheetState {
}
