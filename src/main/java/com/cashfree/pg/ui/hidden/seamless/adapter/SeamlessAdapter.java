package com.cashfree.pg.ui.hidden.seamless.adapter;

import com.cashfree.pg.base.SerializableCallback;

/** Placeholder of the seamless checkout's list adapter, for branches that no job reaches. */
public class SeamlessAdapter {
    /** The flag that media3 G's SerializableCallback toggles before a() and the rebind. */
    public boolean d_3;

    public void a() {
    }

    public void notifyDataSetChanged() {
    }

    public static class ItemHolder {
        public SerializableCallback listener;
    }
}
