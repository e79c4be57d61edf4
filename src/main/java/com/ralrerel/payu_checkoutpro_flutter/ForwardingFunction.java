/*
 * Wraps a single-argument action whose body is picked by kind, pairing the object stored at
 * construction with the argument given at call time. Kind 0 forwards a non-null ErrorResponse to
 * the plugin. Kinds 1 to 10 and the default each pass the target and the argument to one library
 * function and return its result. Kinds above 10 and negative kinds all fall to the default
 * branch.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import androidx.activity.u;
import androidx.compose.ui.semantics.A;

import com.payu.base.models.ErrorResponse;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.financialconnections.FinancialConnectionsSheetState;
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardBrandDropdownKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.ui.core.elements.ScanCardButtonUIKt;
import com.stripe.android.uicore.elements.DropdownFieldController;
import com.stripe.android.uicore.elements.SimpleTextFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingFunction implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * kind must match the target's type for its branch; a mismatched pair is accepted at
     * construction but throws ClassCastException on the first invoke.
     */
    public ForwardingFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
    }

    // kind selects which of the merged lambda bodies runs
    @Override
    public final Object invoke(Object p0) {
    switch (this.kind) {
      case 0:
        ErrorResponse error = (ErrorResponse) p0;
        // A null error is ignored, but Unit.INSTANCE is still returned.
        if (error != null) {
          ((CheckoutPlugin) this.target).sendError(error);
        }
        return Unit.INSTANCE;
      case 1:
        return CustomerSheetViewModel.p((CustomerSheetViewModel) this.target, (PaymentSelection.New.USBankAccount) p0);
      case 2:
        // Here the target is a Failed result, not a view model, and the state comes in as the
        // argument.
        return FinancialConnectionsSheetViewModel.b((FinancialConnectionsSheetActivityResult.Failed) this.target,
            (FinancialConnectionsSheetState) p0);
      case 3:
        return PartnerAuthViewModel.k((PartnerAuthViewModel) this.target, (SharedPartnerAuthState) p0);
      case 4:
        return FinancialConnectionsSheetNativeActivity.y((FinancialConnectionsSheetNativeActivity) this.target, (u) p0);
      case 5: {
        // The target is a String label, and the call takes the argument first and the label
        // second, the reverse of the other branches.
        String label = (String) this.target;
        return LinkButtonKt.k((A) p0, label);
      }
      case 6:
        return PaymentSheetScreen.ManageSavedPaymentMethods.a((PaymentSheetScreen.ManageSavedPaymentMethods) this.target,
            (ManageScreenInteractor.State) p0);
      case 7:
        return CardBrandDropdownKt.c((CardBrandChoice) this.target, (A) p0);
      case 8:
        return SavedPaymentMethodTabLayoutUIKt.o((SelectSavedPaymentMethodsInteractor) this.target, (PaymentSelection) p0);
      case 9:
        return ScanCardButtonUIKt.a((Function1) this.target, (androidx.activity.result.a) p0);
      case 10: {
        // Unboxing makes a null argument throw NullPointerException here; for example, an Integer
        // 3 reaches the controller as int 3.
        int intValue = (Integer) p0;
        return DropdownFieldController.c((DropdownFieldController) this.target, intValue);
      }
      // Catches every kind not listed, including 11 and negative values, so a wrong kind paired
      // with another target type fails here with ClassCastException instead of being ignored.
      default:
        return SimpleTextFieldController.a((SimpleTextFieldController) this.target, (String) p0);
        }
    }
}
