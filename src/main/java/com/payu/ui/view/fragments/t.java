package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout screen (R8 name t) whose click dismisses its bottom sheet x (the core
// ActionClickListener's last branch, which nothing creates). The code does not say which screen: several readable
// ones hold such a sheet (SavedCardsFragment, PaymentOptionsFragment, EmiTenureFragment, PaymentOptionsFragment2).
public class t extends Fragment {
    public com.payu.ui.model.widgets.RoundedCornerBottomSheet x;
}
