package com.payu.ui.viewmodel;

// Placeholder of a checkout class (R8 name z0) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class z0 {
    public void R(boolean show) {
    }

    public void showChangeOfferView(boolean show) {
    }
}
