// Stand-in for Stripe's SharedPartnerAuthState (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.financialconnections.features.partnerauth;

public class SharedPartnerAuthState {
}
