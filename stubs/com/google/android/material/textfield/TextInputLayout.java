// Stand-in for material's TextInputLayout, on the framework's LinearLayout; it keeps the error
// text while errors are enabled.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class TextInputLayout extends android.widget.LinearLayout {
    private CharSequence error;
    private boolean errorEnabled;

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setError(CharSequence text) {
        error = text;
        errorEnabled = text != null && text.length() > 0 || errorEnabled;
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) {
            error = null;
        }
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    /**
     * Ignored in this stub; material's layout redraws the box outline in this colour.
     */
    public void setBoxStrokeColor(int color) {
    }

    public void setHintTextColor(ColorStateList color) {
    }
}
