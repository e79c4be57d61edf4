package com.payu.custombrowser;

// Placeholder of a checkout class (R8 name s) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public final class s {
    public static final int payu_cb_primary_color = android.R.color.holo_green_dark;
}
