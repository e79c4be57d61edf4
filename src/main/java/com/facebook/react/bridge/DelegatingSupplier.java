/*
 * A single Function0 whose invoke dispatches on kind to a per-kind call, with target cast to the
 * type that kind expects, so a kind paired with the wrong target throws ClassCastException. The
 * value is computed again on each invoke. ActivityContextWrapper wraps kind 0 in a lazy, so there
 * it runs only once.
 */
package com.facebook.react.bridge;

import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory;
import com.stripe.android.customersheet.injection.CustomerSheetDataCommonModule;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.utils.KeyboardController;
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel;
import com.stripe.android.paymentelement.embedded.form.FormActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory;
import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.view.StripeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared deferred supplier; {@code kind} selects which call produces the value.
 */
public final class DelegatingSupplier implements Function0 {
  /**
   * Fixed at construction: values 0 to 13 select a case, and any other value falls to the default.
   */
  public final int kind;
  /**
   * Argument for the chosen call; its required type depends on kind, for example a
   * javax.inject.Provider for kind 2.
   */
  public final Object target;

  public DelegatingSupplier(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (kind) {
      case 0:
        // Calls the wrapper's supplier afresh and returns only its b_3 field.
        return ((ActivityContextWrapper) target).sdkProvider.invoke().b_3;
      case 1:
        return DefaultCardAccountRangeRepositoryFactory.b((DefaultCardAccountRangeRepositoryFactory) target);
      case 2:
        return CustomerSheetDataCommonModule.Companion.a((javax.inject.Provider) target);
      case 3:
        return CustomerSheetScreenKt.f((Function1) target);
      case 4:
        return KeyboardController.a((KeyboardController) target);
      case 5:
        // Kind 5 takes the String itself as target, not a wrapper object.
        return GooglePayLauncherViewModel.Factory.a((String) target);
      case 6:
        return FormActivity.w((FormActivity) target);
      case 7:
        return Stripe3ds2TransactionViewModelFactory.a((Stripe3ds2TransactionContract.Args) target);
      case 8:
        return ((DefaultFormHelper.Companion) null).c((BaseSheetViewModel) target);
      case 9:
        return PaymentOptionsItem.SavedPaymentMethod.a((PaymentOptionsItem.SavedPaymentMethod) target);
      case 10:
        return AddressElementActivity.u((AddressElementActivity) target);
      case 11:
        return BacsMandateConfirmationActivity.w((BacsMandateConfirmationActivity) target);
      case 12:
        return CvcRecollectionActivity.w((CvcRecollectionActivity) target);
      case 13:
        return ChallengeActivity.I((ChallengeActivity) target);
      // Negative and out-of-range kinds land here, so the default is not only kind 14.
      default:
        return StripeActivity.w((StripeActivity) target);
    }
  }
}
