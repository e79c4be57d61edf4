// Stand-in for Stripe's ManageScreenInteractor (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.paymentsheet.verticalmode;

public class ManageScreenInteractor {
    public static class State {
    }
}
