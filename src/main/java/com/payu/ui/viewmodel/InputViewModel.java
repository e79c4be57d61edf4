package com.payu.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;

import java.util.ArrayList;
import java.util.List;

// Placeholder of the global vault input screen's view model (that screen is another issue's; only the
// input watcher's branch for it, which no job of this issue reaches, uses it): the state that the
// watcher writes, and the two calls it makes, whose bodies that screen writes.
public class InputViewModel extends ViewModel {
    public Context context;
    public PaymentFlowState paymentFlowState;
    public PaymentType paymentType;
    public PaymentOption paymentOption;
    public ArrayList<PaymentOption> paymentOptions;
    public String enteredText;
    public boolean hasPreviousInput;
    public List<String> allHandles = new ArrayList<>();
    public final ArrayList<String> filteredHandles = new ArrayList<>();
    public final MutableLiveData<Boolean> isInputVerified = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showVerifyButton = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPhoneNumberValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showInfoText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isInputValid = new MutableLiveData<>();
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMobileNumber = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showSuggestions = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneNumberEntered = new MutableLiveData<>();
    public final MutableLiveData<String> infoText = new MutableLiveData<>();
    public final MutableLiveData<Integer> infoTextColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> cursorPosition = new MutableLiveData<>();

    public void checkEligibility(PaymentOption paymentOption, String phoneNumber, Boolean isEligible) {
    }

    public void onHandleSelected(String vpa) {
    }
}
