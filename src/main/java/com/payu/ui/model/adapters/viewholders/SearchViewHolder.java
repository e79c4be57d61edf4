package com.payu.ui.model.adapters.viewholders;

import android.view.View;

// Placeholder of a checkout class (R8 name SearchViewHolder) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class SearchViewHolder {
    public static void c(SearchViewHolder holder, View view) {
    }
}
