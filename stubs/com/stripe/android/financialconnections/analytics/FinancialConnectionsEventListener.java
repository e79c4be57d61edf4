// Compile-only stand-in for Stripe's FinancialConnectionsEventListener, for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.financialconnections.analytics;

public interface FinancialConnectionsEventListener {
    void onEvent(FinancialConnectionsEvent event);
}
