package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

// Placeholder of a checkout class (R8 name CheckoutViewModel) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class CheckoutViewModel {
    public final MutableLiveData<Boolean> cancelLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> x = new MutableLiveData<>();
    public final MutableLiveData<Boolean> k_2 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> r_2 = new MutableLiveData<>();
    public final MutableLiveData<kotlin.Pair<Integer, Object>> w = new MutableLiveData<>();
    public android.content.Context cpCallbackKey;
    public android.content.Context u;
}
