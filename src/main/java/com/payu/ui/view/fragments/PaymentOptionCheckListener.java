/*
 * Reacts to a radio button choice in PaymentOptionsFragment2. It stores the checked id and the
 * button's label on the fragment, tells the bank view model which option was picked, and shows the
 * label in the fragment's text view. Last, it sets the view model's selectionChanged to true.
 */
package com.payu.ui.view.fragments;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.payu.ui.viewmodel.BankSelectionViewModel;

public final class PaymentOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final PaymentOptionsFragment2 fragment;

    public PaymentOptionCheckListener(PaymentOptionsFragment2 paymentOptionsFragment2) {
        this.fragment = paymentOptionsFragment2;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BankSelectionViewModel bankSelectionViewModel;
        TextView textView;
        this.fragment.selectedIndex = Integer.valueOf(checkedId);
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
        PaymentOptionsFragment2 paymentOptionsFragment2 = this.fragment;
        CharSequence text;
        // A checked id with no matching button, such as -1 when the group is cleared, yields a
        // null name, which is still stored and sent on.
        String optionName = (radioButton == null || (text = radioButton.getText()) == null) ? null : text.toString();
        paymentOptionsFragment2.selectedOptionName = optionName;
        BankSelectionViewModel bankViewModel = paymentOptionsFragment2.bankViewModel;
        if (bankViewModel != null) {
            bankViewModel.selectBank(optionName);
        }
        textView = this.fragment.selectedOptionText;
        if (textView != null) {
            textView.setText(this.fragment.selectedOptionName);
        }
        bankSelectionViewModel = this.fragment.bankViewModel;
        if (bankSelectionViewModel != null) {
            // selectionChanged is set last so that its observers see the name already stored on
            // the fragment and passed to selectBank.
            bankSelectionViewModel.selectionChanged.setValue(Boolean.TRUE);
        }
    }
}
