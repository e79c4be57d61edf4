// Stand-in for material's MaterialButton, on the framework's Button.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; material's button draws this stroke.
     */
    public void setStrokeColor(ColorStateList color) {
    }
}
