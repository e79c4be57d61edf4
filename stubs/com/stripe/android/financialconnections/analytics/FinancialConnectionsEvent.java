// Compile-only stand-in for Stripe's FinancialConnectionsEvent, for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.financialconnections.analytics;

public class FinancialConnectionsEvent {
}
