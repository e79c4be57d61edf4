// Placeholder (plain, no job reaches it) of com.payu's checkout state (issue 3's area), as PaymentUtils reads it.
package com.payu.checkoutpro.utils;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;
import java.util.Map;

public class CheckoutProState {
    public static PaymentInfo paymentInfo;
    public static ApiLayer apiLayer;
    public static boolean isBusy;
    public static String pendingUrn;

    public static PaymentMode buildPaymentMode(PaymentInfo info) { return null; }

    public static class Entry {
        public String bankCode;
        public String category;
        public String additionalCharge;
        public String name;
        public String value;
        public String balance;
    }

    public static class Gst {
        public String closedLoopWalletGst, sodexoGst, netBankingGst, upiGst, bnplGst, walletGst;
    }

    public static class PaymentInfo {
        public ArrayList<Entry> closedLoopWalletList, sodexoList, netBankingList, bnplList, walletList;
        public Entry closedLoopWallet, walletBalance, upiDetails;
        public Gst gstDetails;

        public boolean isSodexoAvailable() { return false; }
    }

    public static class ApiLayer {
        public Params payUPaymentParams;
    }

    public static class Params {
        public Map<String, Object> additionalParams;
    }
}
