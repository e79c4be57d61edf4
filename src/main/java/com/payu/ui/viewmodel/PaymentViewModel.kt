package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.BaseApiListener
import com.payu.base.models.OlwPaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.EnterMPinData

/** The wallet's MPIN sheet's state: the answer of the payment that the MPIN unlocks, and the user's other way out. */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    /** The wallet payment's answer (a JSONObject), or the gateway's refusal (an ErrorResponse, such as a wrong MPIN). */
    val balanceState = MutableLiveData<Event<Any>>()
    /** The user took the MPIN sheet's other way out. */
    val reActionState = MutableLiveData<Event<EnterMPinData>>()

    /** Pays from the open-loop wallet with the user's MPIN. */
    fun payWithWallet(mPin: String, option: OlwPaymentOption) {
        SdkUiInitializer.apiLayer?.payWithWallet(option, mPin, { balanceState.value = Event(it) },
            BaseApiListener { balanceState.value = Event(it) })
    }
}
