/*
 * An EditText with only the two-argument constructor, the one that layout inflation calls.
 */
package com.payu.ui.model.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The card number's field. */
public class MonitoringEditText extends EditText {
    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
