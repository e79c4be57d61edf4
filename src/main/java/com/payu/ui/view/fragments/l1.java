package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout class (R8 name l1) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class l1 extends Fragment {
    public String L;
    public com.payu.ui.viewmodel.PaymentViewModel2 t;
}
