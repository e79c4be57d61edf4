// Stand-in for Stripe's PaymentSelection (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.paymentsheet.model;

public class PaymentSelection {
    public static class New extends PaymentSelection {
        public static class USBankAccount extends New {
        }
    }
}
