package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of the card-entry screen (another issue writes it): the options screen's Cards tile opens it, and a
// branch of a merged dispatcher that no job reaches reads its offer view model.
public class PaymentOptionsFragment extends Fragment {
    public com.payu.ui.viewmodel.OfferViewModel offerViewModel;
}
