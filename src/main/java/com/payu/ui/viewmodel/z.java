package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PayUBeneficiaryVerificationMode;

// Placeholder of a checkout class (R8 name z) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class z {
    public final MutableLiveData<Boolean> j = new MutableLiveData<>();

    public void b(PayUBeneficiaryVerificationMode mode, boolean show) {
    }
}
