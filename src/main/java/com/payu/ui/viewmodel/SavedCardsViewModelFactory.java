package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

/**
 * Makes a saved-cards screen's view model with the screen's arguments (its cards under "PayUSavedCards"), and a card
 * screen's PaymentViewModel with its arguments (its EMI list and payment state).
 */
public class SavedCardsViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final HashMap<String, Object> params;

    public SavedCardsViewModelFactory(Application application, HashMap<String, Object> params) {
        this.application = application;
        this.params = params;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SavedCardsViewModel.class)) {
            return modelClass.cast(new SavedCardsViewModel(application, params));
        }
        if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            return modelClass.cast(new PaymentViewModel(application, params));
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass);
    }
}
