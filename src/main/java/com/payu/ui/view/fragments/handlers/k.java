package com.payu.ui.view.fragments.handlers;

// Placeholder of a checkout class (R8 name k) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class k {
    public com.payu.ui.viewmodel.s a;
}
