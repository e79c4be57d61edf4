// Placeholder of the net-banking list's filter (P4) whose static a(adapter) media3 common.util t kind 6 calls; no job reaches it.
package com.payu.ui.model.adapters;

public class NetBankingAdapter$getFilter$1 {
    public static void a(NetBankingAdapter adapter) {
    }
}
