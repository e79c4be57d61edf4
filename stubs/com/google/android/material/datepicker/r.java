// Compile-only stand-in for material's MaterialDatePicker (R8 name r), for a branch of a merged
// dispatcher that no job reaches: T is the confirm button, R the input-mode toggle, G the input mode.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.CompoundButton;

public class r {
    public View T;
    public CompoundButton R;
    public int G;

    public Selector k() {
        return new Selector();
    }

    public void o(CompoundButton toggle) {
    }

    public void n() {
    }

    public static final class Selector {
        public boolean p() {
            return false;
        }
    }
}
