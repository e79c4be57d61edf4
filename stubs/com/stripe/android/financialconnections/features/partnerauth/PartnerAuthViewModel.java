// Stand-in for Stripe's PartnerAuthViewModel (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.financialconnections.features.partnerauth;

public class PartnerAuthViewModel {
    public static Object k(PartnerAuthViewModel viewModel, SharedPartnerAuthState state) {
        return kotlin.Unit.INSTANCE;
    }
}
