package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.OfferModel

/**
 * The state of a bank list (NetBankingFragment): its banks, the offers on its payment type, and the
 * rows that the merchant's options give it (the user's registered accounts, a UPI id, the currency
 * to pay in, a one-time mandate's message, the saved-options login).
 */
class OffersViewModel(application: Application) : AndroidViewModel(application) {
    val appContext: Context get() = getApplication()
    var paymentMode: PaymentMode? = null
    /** The options of the list's payment mode, as the merchant offers them. */
    var availablePaymentOptions: ArrayList<PaymentOption>? = null
    var emiOptions: ArrayList<PaymentOption>? = null

    val bankList = MutableLiveData<ArrayList<PaymentOption>>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val isBusyLiveData = MutableLiveData<Boolean>()
    val showEmptyState = MutableLiveData<Boolean>()
    val eventLiveData = MutableLiveData<Event<Boolean>>()
    val offerList = MutableLiveData<ArrayList<OfferModel>>()
    val skuOfferList = MutableLiveData<ArrayList<OfferModel>>()
    val emiSupport = MutableLiveData<Boolean>()
    val removeOffers = MutableLiveData<Boolean>()
    val resetBankSelection = MutableLiveData<Boolean>()
    /** A bank picked while it is down, whose row shows it. */
    val bankDownOption = MutableLiveData<PaymentOption>()

    val allBanksText = MutableLiveData<String>()
    val allBanksIcon = MutableLiveData<Int>()
    val displayTopBanks = MutableLiveData<Boolean>()
    val hideSearchView = MutableLiveData<Boolean>()
    val loginTimer = MutableLiveData<String>()
    val showTpvAccount = MutableLiveData<Boolean>()
    val showUpiCollect = MutableLiveData<Boolean>()
    val showTezOmniView = MutableLiveData<Boolean>()
    val showOfferInUpiCollect = MutableLiveData<Boolean>()
    val showCurrency = MutableLiveData<Boolean>()
    val showOtmMessage = MutableLiveData<Boolean>()

    /** Opens the list of the mode's options, with the rows that the merchant's options give it. */
    fun openPaymentMode(mode: PaymentMode) {
        paymentMode = mode
        val options = mode.optionDetail ?: ArrayList()
        availablePaymentOptions = options
        Utils.setBankLists(options)
        InternalConfig.userAccountInfoList = options.filterTo(ArrayList()) { it.accountNumber != null }
        if (mode.type == PaymentType.EMI) emiOptions = options
        val upi = mode.type == PaymentType.UPI
        allBanksText.value = appContext.getString(R.string.payu_all_banks)
        allBanksIcon.value = R.drawable.payu_all_banks
        displayTopBanks.value = true
        hideSearchView.value = upi
        loginTimer.value = ""
        showTpvAccount.value = !InternalConfig.userAccountInfoList.isNullOrEmpty()
        showUpiCollect.value = upi && (Utils.isPaymentOptionAvailable(options, "UPI") || Utils.isPaymentOptionAvailable(options, "UPITPV"))
        showTezOmniView.value = upi && Utils.isPaymentOptionAvailable(options, "TEZOMNI")
        showCurrency.value = Utils.isPaymentOptionAvailable(options, "MCP")
        showOtmMessage.value = Utils.isSiTxn()
        bankList.value = options
        loadOffers()
    }

    /** Fetches the offers on the list's payment type (the gateway's offers that apply to it), when the merchant has offers. */
    fun loadOffers() {
        val type = paymentMode?.type ?: return
        if (!InternalConfig.isOfferEnabled) return
        isLoadingLiveData.value = true
        eventLiveData.value = Event(true)
        SdkUiInitializer.apiLayer?.validateOfferDetails(type.name, null, null, type.name, null, OnValidateOfferListener { info ->
            val offers = info.offerMap?.values.orEmpty().map { OfferModel(it) }
            offerList.value = offers.filterTo(ArrayList()) { !it.offerInfo.isSkuOffer }
            skuOfferList.value = offers.filterTo(ArrayList()) { it.offerInfo.isSkuOffer }
            showOfferInUpiCollect.value = type == PaymentType.UPI && offers.isNotEmpty()
            emiSupport.value = type == PaymentType.EMI
            isLoadingLiveData.value = false
            eventLiveData.value = Event(false)
        })
    }

    /** Fetches the offers again. */
    fun refreshOffers(offerKey: String?) = loadOffers()

    /** Lists the options of the type again (after an offer changed which of them it applies to). */
    fun updatePaymentOptions(type: PaymentType) {
        if (type == paymentMode?.type) bankList.value = availablePaymentOptions
    }

    /** Lists the EMI options again, with their no-cost and offer flags. */
    fun refreshEmi(type: PaymentType?) {
        if (type == PaymentType.EMI) bankList.value = emiOptions
    }
}
