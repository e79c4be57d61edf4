// Compile-only stand-in for material's dropdown end-icon delegate (R8 name n): h its text view, t/m its popup state.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class n {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean popupShowing) {
    }
}
