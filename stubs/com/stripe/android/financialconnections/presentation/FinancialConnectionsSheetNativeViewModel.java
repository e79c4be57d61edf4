// Compile-only stand-in for Stripe's FinancialConnectionsSheetNativeViewModel (R8 member i), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.financialconnections.presentation;

import android.os.Bundle;

public class FinancialConnectionsSheetNativeViewModel {
    public static Bundle i(FinancialConnectionsSheetNativeViewModel viewModel) {
        return new Bundle();
    }
}
