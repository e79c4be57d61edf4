// Stand-in for Stripe's CustomerSheetViewModel (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.customersheet;

public class CustomerSheetViewModel {
    public static Object p(CustomerSheetViewModel viewModel, com.stripe.android.paymentsheet.model.PaymentSelection.New.USBankAccount selection) {
        return kotlin.Unit.INSTANCE;
    }
}
