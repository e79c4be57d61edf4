package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout class (R8 name o) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class o extends Fragment {
    public String X;
}
