/*
 * Serves two kinds of target, chosen by kind. Kind 0 treats the target as a CardPaymentModeView
 * holder-name field: it clears the error on each edit and rechecks the form afterwards. Any other
 * kind casts the target to B and, on each change, stores the text in B's J object and enables or
 * resets B's G button depending on the text length.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.core.view.N;
import androidx.core.view.W;

import com.payu.custombrowser.B;
import com.payu.custombrowser.C;

import java.util.WeakHashMap;

public final class GenericTextWatcher implements TextWatcher {

    /**
     * Selects the branch in both callbacks and fixes the type that target is cast to, so a
     * mismatched pair fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public GenericTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            // Clears the holder-name error as soon as the text is edited.
            case 0: {
                CardPaymentModeView view = (CardPaymentModeView) this.target;
                view.holderNameLayout.setErrorEnabled(false);
                break;
            }
            default: {
                String str = charSequence.toString();
                B browser = (B) target;
                // before counts the replaced characters and count the new ones. The text is stored
                // only when something was actually removed or added.
                if (count != 0 || before != 0) {
                    C c = browser.J;
                    // The text is stored only when J is non-null.
                    if (c != null) {
                        c.w_2 = str;
                    }
                }
                // Lengths from 6 to 8 inclusive enable G. For example, "123456" enables it, while
                // 5 or 9 characters go to B.k instead.
                if (str.length() >= 6 && str.length() <= 8) {
                    browser.G.setEnabled(true);
                    // The tint is applied only when isAdded returns true, because it reads a
                    // colour through requireActivity.
                    if (browser.isAdded()) {
                        Button button = browser.G;
                        ColorStateList list = ColorStateList.valueOf(browser.requireActivity()
                                .getColor(com.payu.custombrowser.s.payu_cb_primary_color));
                        WeakHashMap<View, W> viewMap = N.a;
                        N.d.i(button, list);
                    }
                } else {
                    B.k(browser);
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only kind 0 acts after the change, rerunning the card form check; other kinds do all
        // their work in onTextChanged.
        switch (this.kind) {
            case 0: {
                CardPaymentModeView view = (CardPaymentModeView) this.target;
                CardPaymentModeView.updatePayButton(view);
                break;
            }
            default:
                break;
        }
    }

    private void onEdited(Editable editable) {
    }

    private void beforeChanged(int i, int i1, int i2, CharSequence charSequence) {
    }

    private void onChanged(int i, int i1, int i2, CharSequence charSequence) {
    }
}
