package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

// Placeholder of a checkout class (R8 name l) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class l extends x {
    public final MutableLiveData<Boolean> r_2 = new MutableLiveData<>();

    public void c0() {
    }
}
