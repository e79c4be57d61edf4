package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout class (R8 name t) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class t extends Fragment {
    public com.payu.ui.model.widgets.RoundedCornerBottomSheet x;
}
