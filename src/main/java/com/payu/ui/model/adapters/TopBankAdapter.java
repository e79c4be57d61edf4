package com.payu.ui.model.adapters;

import android.view.View;

// Placeholder of a checkout class (R8 name TopBankAdapter) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class TopBankAdapter {
    public static class ViewHolder {
        public static void b(ViewHolder holder, TopBankAdapter adapter, View view) {
        }

        public static void d(TopBankAdapter adapter, View view) {
        }
    }
}
