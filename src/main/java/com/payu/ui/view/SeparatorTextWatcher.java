package com.payu.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.payu.ui.view.fragments.ErrorCallback;

/**
 * Formats a field as it is typed: every groupSize-th character is the separator ("4111 1111" for a
 * card number with 5 and ' ', "12/28" for an expiry with 3 and '/'); a separator of 0 leaves the
 * text as typed. Each change reports the field's id and its text to the callback.
 */
public class SeparatorTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int groupSize;
    private final char separator;
    private final ErrorCallback callback;
    private boolean formatting;

    public SeparatorTextWatcher(EditText editText, int groupSize, char separator, ErrorCallback callback) {
        this.editText = editText;
        this.groupSize = groupSize;
        this.separator = separator;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        if (separator != 0 && groupSize > 1) {
            StringBuilder formatted = new StringBuilder();
            for (char c : editable.toString().toCharArray()) {
                if (c == separator) {
                    continue;
                }
                if (formatted.length() % groupSize == groupSize - 1) {
                    formatted.append(separator);
                }
                formatted.append(c);
            }
            if (!formatted.toString().equals(editable.toString())) {
                formatting = true;
                editable.replace(0, editable.length(), formatted);
                formatting = false;
            }
        }
        if (callback != null && editText != null) {
            callback.onError(editText.getId(), editable.toString());
        }
    }
}
