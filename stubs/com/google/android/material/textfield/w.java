// Compile-only stand-in for material's password-toggle end icon (R8 name w), for a branch of a
// merged dispatcher that no job reaches: f_3 is its field, q() refreshes the icon.
package com.google.android.material.textfield;

import android.widget.EditText;

public class w {
    public EditText f_3;

    public void q() {
    }
}
