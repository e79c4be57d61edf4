package com.payu.ui.viewmodel;

import androidx.fragment.app.Fragment;

import com.payu.base.models.PaymentType;

// Placeholder of a checkout class (R8 name ActivityViewModel) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class ActivityViewModel {
    public void s(Fragment fragment, String title, PaymentType type) {
    }
}
