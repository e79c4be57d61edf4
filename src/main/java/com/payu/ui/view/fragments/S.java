package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout class (R8 name S) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class S extends Fragment {
    public com.payu.ui.viewmodel.l J;
    public com.payu.ui.viewmodel.l K;

    public void c() {
    }
}
