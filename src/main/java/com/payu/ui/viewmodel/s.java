package com.payu.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

// Placeholder of a checkout class (R8 name s) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class s {
    public final MutableLiveData<Boolean> T0 = new MutableLiveData<>();
    public final MutableLiveData<Object> R0 = new MutableLiveData<>();
    public Context V;

    public static void u(s viewModel, boolean show, Object extra, int mask) {
    }

    public void A(boolean show) {
    }

    public void F() {
    }
}
