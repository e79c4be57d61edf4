package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

// Placeholder of a checkout class (R8 name OfferViewModel) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class OfferViewModel {
    public final MutableLiveData<Boolean> offerClicked = new MutableLiveData<>();

    /** Whether the offers that the user picks are validated with the gateway (they are when offers are on). */
    public static boolean isOfferValidationEnabled() {
        return com.payu.base.models.InternalConfig.INSTANCE.isOfferEnabled();
    }
}
