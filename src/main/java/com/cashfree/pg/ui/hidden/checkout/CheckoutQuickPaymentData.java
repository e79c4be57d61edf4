package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.state.PaymentMode;

import java.util.ArrayList;
import java.util.List;

/** The methods the customer paid with before, offered for a quick payment. */
public final class CheckoutQuickPaymentData {
    public final List<QuickPaymentItem> items = new ArrayList<>();

    /** One earlier method: its mode, name, phone (wallet, pay later), id (app, VPA or bank), icon and code. */
    public static final class QuickPaymentItem {
        public PaymentMode mode;
        public String name;
        public String phoneNo;
        public String id;
        public String iconBase64;
        public String iconUrl;
        public int code;
    }
}
