package com.payu.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.payu.base.models.PaymentMode
import com.payu.india.Model.QuickPay.QuickPayItem
import com.payu.ui.SdkUiInitializer

/**
 * The checkout screen's state: the payment options once fetched, the flags of a closing checkout,
 * and the dialog that the screen must show (a layout id and its data).
 */
class CheckoutViewModel : ViewModel() {
    @JvmField var context: Context? = null
    @JvmField val isCheckoutExited = MutableLiveData<Boolean>()
    @JvmField val isPaymentCancelled = MutableLiveData<Boolean>()
    @JvmField val isCheckoutClosed = MutableLiveData<Boolean>()
    @JvmField val dialogRequest = MutableLiveData<Pair<Int, Any?>>()
    @JvmField val paymentModes = MutableLiveData<ArrayList<PaymentMode>>()
    @JvmField val quickPayItems = MutableLiveData<ArrayList<QuickPayItem>>()

    fun loadPaymentOptions() {
        SdkUiInitializer.apiLayer?.fetchPaymentOptions { modes, quickPay ->
            quickPayItems.value = quickPay
            paymentModes.value = modes
        }
    }
}
