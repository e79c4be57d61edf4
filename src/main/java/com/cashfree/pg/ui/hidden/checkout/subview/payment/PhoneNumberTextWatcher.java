package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

public final class PhoneNumberTextWatcher implements TextWatcher {
  public final PayLaterSubView owner;

  public PhoneNumberTextWatcher(PayLaterSubView owner) {
    this.owner = owner;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    PayLaterSubView sub = owner;
    String s = editable.toString();

    // if the string is longer than 10 characters and starts with '0' remove the first '0'
    // only use a part after +91 if it exists, otherwise keep the first 10 characters

    String extractedPhoneNumber = null;
    // For example, "09876543210" becomes "9876543210", "+919876543210" becomes "9876543210", and
    // "98765432101" keeps its first 10 characters. setText re-runs this watcher, and every branch
    // shortens the text, so it stops once the text is 10 characters or fewer.
    if (s.length() > 10) {
      if (s.startsWith("+91")) {
        extractedPhoneNumber = s.substring(3);
      } else if (s.startsWith("0")) {
        extractedPhoneNumber = s.substring(1);
      } else {
        extractedPhoneNumber = s.substring(0, 10);
      }
    }
    // usable phone number found
    if (extractedPhoneNumber != null) {
      sub.phoneInput.setText(extractedPhoneNumber);
    }
  }

  @Override
  public void beforeTextChanged(
          CharSequence charSequence, int start, int before, int end) {
    // noop
  }

  @Override
  public void onTextChanged(
          CharSequence charSequence, int start, int before, int end) {
    PayLaterSubView sub = owner;
    // At exactly 10 characters with no "+91" or "0" prefix, a length cap blocks further typing.
    // Otherwise the cap is removed, so longer text reaches afterTextChanged and gets trimmed.
    boolean complete = WalletPhoneWatcher.isComplete(charSequence.toString());
    if (complete) {
      InputFilter[] FilterArray = new InputFilter[1];
      FilterArray[0] = new InputFilter.LengthFilter(10);
      sub.phoneInput.setFilters(FilterArray);
    } else {
      sub.phoneInput.setFilters(new InputFilter[0]);
    }

    sub.phoneLayout.setError("");
    sub.phoneLayout.setErrorEnabled(false);
    // Pay needs a 10-character number with no such prefix and a tag on the pay button.
    sub.payButton.setEnabled(
            complete && sub.payButton.getTag() != null);
  }
}
