package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout class (R8 name c1) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class c1 extends Fragment {
    public com.payu.ui.viewmodel.z C;
}
