package com.cashfree.pg.ui;

/** The checkout's array resources, read from R. */
public final class ArrayIds {
    private ArrayIds() {
    }

    public static final int cf_upi_priority_apps = R.array.cf_upi_priority_apps;
}
