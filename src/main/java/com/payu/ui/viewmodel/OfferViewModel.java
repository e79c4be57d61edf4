package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.fragments.OfferModel;

import java.util.ArrayList;

/** The offers part of the checkout's state: the offers fetched for the payment, and the user they are for. */
public class OfferViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> offerClicked = new MutableLiveData<>();
    /** The offers of the bank list that shows, once fetched. */
    public ArrayList<OfferModel> offerData;

    public OfferViewModel(Application application) {
        super(application);
    }

    /** The phone of the user's saved-options login, or null while the user is not logged in. */
    public String getPhoneNumber() {
        return Utils.getGlobalVaultStoredUserToken(getApplication()).getSecond();
    }

    /** Whether the offers that the user picks are validated with the gateway (they are when offers are on). */
    public static boolean isOfferValidationEnabled() {
        return com.payu.base.models.InternalConfig.INSTANCE.isOfferEnabled();
    }
}
