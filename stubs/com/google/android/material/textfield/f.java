// Compile-only stand-in for material's clear-text end icon (R8 name f), for a branch of a merged
// dispatcher that no job reaches: i_2 is its field, q() refreshes the icon.
package com.google.android.material.textfield;

import android.widget.EditText;

public class f {
    public EditText i_2;

    public void q() {
    }
}
