package com.payu.ui.view.fragments.handlers;

// Placeholder of a checkout class (R8 name n) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class n {
    public Holder a;

    public static class Holder {
        public com.payu.ui.viewmodel.z0 x;
        public com.payu.ui.viewmodel.PaymentViewModel C;
    }
}
