/*
 * Routes a view click to one of several unrelated owners, chosen by id. Code 0 toggles the net
 * banking section, 1 hides a SeamlessDialog loader, 2 flips a text field between masked and plain
 * text, 3 and 4 pass the click to static helpers on their targets, and any other id acts on an
 * EmiTenureFragment. Each case casts target to its own type, so the id and target given to the
 * constructor must match.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.seamless.dialog.SeamlessDialog;
import com.payu.commonui.utils.CommonUIViewUtils;
import com.payu.commonui.view.customViews.UserCancellationFeedbackBottomSheet;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;
import com.payu.ui.view.fragments.EmiTenureFragment;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final int id;
    public final Object target;

    public ViewClickDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }


    public void onClick(View view) {
        Object self = this.target;
        switch (this.id) {
            case 0: {
                NetBankingPaymentModeView netBankingView = (NetBankingPaymentModeView) self;
                // Every header tap, opening or closing, removes each card's outline and disables
                // pay, so a bank must be picked again.
                netBankingView.selectOption(-1);
                // Closing hides the body and clears the activity's payment mode; opening does what
                // h() in NetBankingPaymentModeView does.
                if (netBankingView.expanded) {
                    netBankingView.bodyLayout.setVisibility(View.GONE);
                    netBankingView.expanded = false;
                    netBankingView.arrowToggle.collapse();
                    netBankingView.activity.clearPaymentModeSelection();
                } else {
                    netBankingView.bodyLayout.setVisibility(View.VISIBLE);
                    netBankingView.expanded = true;
                    netBankingView.arrowToggle.expand();
                    netBankingView.activity.selectPaymentMode(PaymentMode.NET_BANKING);
                }
                break;
            }
            case 1:
                ((SeamlessDialog) self).loaderView.setVisibility(View.GONE);
                break;
            case 2: {
                // toggles the password visibility and keeps the cursor position
                com.google.android.material.textfield.w passwordToggle =
                        (com.google.android.material.textfield.w) self;
                TextView editText = passwordToggle.f_3;
                if (editText != null) {
                    // The selection end is saved before the swap and restored after it;
                    // getSelectionEnd returns -1 when there is no selection, and then nothing is
                    // restored.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView currentEditText = passwordToggle.f_3;
                    // Masked text becomes plain; any other state, including no transformation at
                    // all, becomes masked.
                    if (currentEditText != null
                            && currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.f_3.setTransformationMethod(null);
                    } else {
                        passwordToggle.f_3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.f_3.setSelection(selectionEnd);
                    }
                    passwordToggle.q();
                }
                break;
            }
            case 3:
                UserCancellationFeedbackBottomSheet.Builder.a((UserCancellationFeedbackBottomSheet.Builder) self, view);
                break;
            case 4:
                SearchViewHolder.c((SearchViewHolder) self, view);
                break;
            // Any id other than 0 to 4 lands here and casts target to EmiTenureFragment.
            default: {
                EmiTenureFragment fragment = (EmiTenureFragment) self;
                // The save flag is set to TRUE before handleDismiss runs; a null cardViewModel
                // skips both steps.
                com.payu.ui.viewmodel.PaymentViewModel viewModel = fragment.cardViewModel;
                if (viewModel != null) {
                    viewModel.saveCardLiveData.setValue(Boolean.TRUE);
                }
                com.payu.ui.viewmodel.PaymentViewModel baseViewModel = fragment.cardViewModel;
                if (baseViewModel != null) {
                    baseViewModel.handleDismiss();
                }
                // This runs even with no view model; requireActivity throws IllegalStateException
                // if the fragment is not attached to an activity.
                CommonUIViewUtils.updateLayoutSecurity(fragment.requireActivity(), false);
                break;
            }

        }
    }
}
