package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout class (R8 name GlobalVaultFragment) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class GlobalVaultFragment extends Fragment {
    public com.payu.ui.viewmodel.PaymentViewModel2 paymentViewModel;
    public com.payu.ui.viewmodel.InputViewModel viewModel;
    public android.view.View inputLayout;
    public android.widget.EditText inputEditText;
    public String previousText;
}
