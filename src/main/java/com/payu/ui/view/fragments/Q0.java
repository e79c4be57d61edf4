package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout class (R8 name Q0) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class Q0 extends Fragment {
    public com.payu.ui.viewmodel.l C;
    public com.payu.ui.model.widgets.RoundedCornerBottomSheet L;
}
