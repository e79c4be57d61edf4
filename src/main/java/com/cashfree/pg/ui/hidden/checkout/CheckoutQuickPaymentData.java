package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.state.PaymentMode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The methods the customer paid with before, offered for a quick payment. */
public final class CheckoutQuickPaymentData {
    public final List<QuickPaymentItem> items = new ArrayList<>();

    /** From the session's checkout: each method has payment_mode, name, phone, id, icon, icon_url and code. */
    public CheckoutQuickPaymentData(JSONArray json) {
        for (int index = 0; json != null && index < json.length(); index++) {
            JSONObject method = json.optJSONObject(index);
            QuickPaymentItem item = new QuickPaymentItem();
            try {
                item.mode = PaymentMode.valueOf(method.optString("payment_mode"));
            } catch (IllegalArgumentException e) {
                continue;
            }
            item.name = method.optString("name");
            item.phoneNo = method.optString("phone", null);
            item.id = method.optString("id", null);
            item.iconBase64 = method.optString("icon", null);
            item.iconUrl = method.optString("icon_url", null);
            item.code = method.optInt("code");
            items.add(item);
        }
    }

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
