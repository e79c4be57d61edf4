package com.cashfree.pg.ui.hidden.seamless.adapter;

import com.cashfree.pg.base.SerializableCallback;

/** Placeholder of the seamless checkout's list adapter, for branches that no job reaches. */
public class SeamlessAdapter {
    public static class ItemHolder {
        public SerializableCallback listener;
    }
}
