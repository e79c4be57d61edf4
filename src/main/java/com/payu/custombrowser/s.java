package com.payu.custombrowser;

// Placeholder of the custom browser's colour ids (R8 name s), for B's button in GenericTextWatcher's kinds other
// than 0, which nothing creates.
public final class s {
    public static final int payu_cb_primary_color = android.R.color.holo_green_dark;
}
