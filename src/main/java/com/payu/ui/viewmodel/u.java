// Placeholder of a checkout view model (R8 name u) that only a branch of a merged dispatcher that no job reaches uses: E the fetched image (signin n, default kind).
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

public class u {
    public final MutableLiveData<Object> E = new MutableLiveData<>();
}
