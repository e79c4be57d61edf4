package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer

/**
 * The state of the checkout's options screen, shared by the screens of the checkout activity: the
 * quick (saved) options, the recommended tiles, the saved-options section and the offer summary.
 */
class PaymentViewModel2(application: Application) : AndroidViewModel(application) {
    val screenName = MutableLiveData<String>()
    val quickOptions = MutableLiveData<ArrayList<PaymentMode>>()
    val recommendedOptions = MutableLiveData<ArrayList<PaymentMode>>()
    val hideQuickOptions = MutableLiveData<Boolean>()
    val tileLoaderVisibility = MutableLiveData<Boolean>()
    val offerTileLoader = MutableLiveData<Boolean?>()
    val recommendationTileState = MutableLiveData<Event<Int>>()
    val rewardsSheetStateEvent = MutableLiveData<Event<Int>>()

    val globalVaultPhoneNumber = MutableLiveData<String>()
    val hideSavedOptions = MutableLiveData<Boolean>()
    val savedOptionsUnlocked = MutableLiveData<Boolean>()
    val unlockingSavedOptions = MutableLiveData<Boolean>()
    val globalVaultLogout = MutableLiveData<Boolean>()
    val hideGlobalVaultResult = MutableLiveData<Boolean>()
    val globalVaultResultText = MutableLiveData<String>()
    val bottomSheetData = MutableLiveData<Pair<Int, Any?>>()

    val changeOfferState = MutableLiveData<Boolean>()
    val offerDetailsVisibility = MutableLiveData<Event<Boolean>>()
    val offerDiscountAmount = MutableLiveData<Event<Any>>()
    val offerDetailsText = MutableLiveData<Event<Any>>()
    val offerTitleText = MutableLiveData<String>()
    val removeOfferText = MutableLiveData<Event<Boolean>>()
    val removeOfferEvent = MutableLiveData<Event<Boolean>>()
    val applyOfferEvent = MutableLiveData<Event<Boolean>>()
    val offerErrorMessage = MutableLiveData<String?>()
    val offerNotAvailableEvent = MutableLiveData<Pair<Event<Boolean>, String?>>()
    val offerQuotesEvent = MutableLiveData<Event<Boolean>>()

    var selectedPaymentMode: PaymentMode? = null
    var selectedPaymentOption: PaymentOption? = null

    /**
     * Shows the options that the API layer fetched: the quick options (the saved ones, already in
     * their order) in the saved-options section, and the recommended tiles.
     */
    fun setPaymentOptions(quickOptions: ArrayList<PaymentMode>, recommendedOptions: ArrayList<PaymentMode>) {
        tileLoaderVisibility.value = false
        globalVaultPhoneNumber.value = SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
        unlockingSavedOptions.value = false
        savedOptionsUnlocked.value = quickOptions.isNotEmpty()
        hideSavedOptions.value = quickOptions.isEmpty()
        this.quickOptions.value = quickOptions
        hideQuickOptions.value = quickOptions.isEmpty()
        this.recommendedOptions.value = recommendedOptions
        recommendationTileState.value = Event(recommendedOptions.size)
    }

    /** Shows the applied offer (true) or the offers to change to (false). */
    fun showChangeOfferView(isOfferApplied: Boolean) {
        changeOfferState.value = isOfferApplied
    }

    /** Drops the applied offer: its discount goes and the offer options show again. */
    fun clearAppliedOffer() {
        InternalConfig.selectedOfferInfo = null
        applyOfferEvent.value = Event(false)
        removeOfferEvent.value = Event(false)
    }

    fun fetchOfferForPaymentOption(category: String?, bankCode: String?, cardToken: String?, paymentOption: PaymentOption, isRemoveOffer: Boolean) {
        selectedPaymentOption = paymentOption
    }

    fun validateOfferForPaymentOption(category: String?, bankCode: String?, paymentOption: PaymentOption? = null) {
        paymentOption?.let { selectedPaymentOption = it }
    }

    fun validateSelectedOffer() {
    }

    fun showOfferDetails(show: Boolean) {
        offerDetailsVisibility.value = Event(show)
    }

    fun openGlobalVaultSettings() {
    }

    fun onQuickOptionSelected(mode: PaymentMode?) {
        selectedPaymentMode = mode
        mode?.optionDetail?.firstOrNull()?.let { selectPaymentOption(it, true) }
    }

    fun onOtherOptionSelected(mode: PaymentMode?) {
        selectedPaymentMode = mode
    }

    /** Selects the option; with [proceed] the payment with it starts. */
    fun selectPaymentOption(paymentOption: PaymentOption, proceed: Boolean) {
        selectedPaymentOption = paymentOption
        if (proceed) {
            SdkUiInitializer.apiLayer?.updatePaymentState(PaymentModel().apply { this.paymentOption = paymentOption }, null)
        }
    }

    fun updateTransactionAmount(additionalCharge: Double?, gstPercentage: Double?, gstValue: Double) {
    }

    fun resetTransactionAmount() {
    }

    /** The EMI tenure screen's proceed button. */
    fun onButtonClicked() {
    }

    /** The global vault screen's action. */
    fun onActionClicked() {
    }
}
