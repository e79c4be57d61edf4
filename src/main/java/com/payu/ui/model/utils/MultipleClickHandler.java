package com.payu.ui.model.utils;

/** Lets through one click a second, so that repeated taps do not start a payment twice. */
public final class MultipleClickHandler {
    private static long lastClick;

    private MultipleClickHandler() {
    }

    public static synchronized boolean isSafeOnClickListener() {
        long now = System.currentTimeMillis();
        if (now - lastClick < 1000) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
