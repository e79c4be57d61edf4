package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils

/**
 * Works out what a card payment costs: the payable total with the charges that the card adds (a
 * flat charge, or a fee with its tax), and whether an offer applies to it; for an EMI, each
 * tenure's monthly instalment and the chosen tenure's instalment, interest and total.
 */
open class CalculateEmiViewModel(application: Application) : PaymentViewModel2(application) {
    /** The payable total and the charges in it, and the note that tells the user of the charges. */
    @JvmField val amounts = MutableLiveData<Pair<Double?, Double?>?>()
    @JvmField val amountNote = MutableLiveData<String?>()
    @JvmField val offerApplied = MutableLiveData<Boolean>()
    @JvmField var isBankDown = false
    /** Set while an error must not move the focus to the field. */
    @JvmField var skipFocus = false
    /** The card option being paid with. */
    var selectedCardOption: PaymentOption? = null

    /** The EMI tenures worked from, the chosen one, and what the EMI section shows of them. */
    var offerList: ArrayList<EMIOption> = ArrayList()
    @JvmField var selectedEmi: EMIOption? = null
    @JvmField val emiTenureList = MutableLiveData<ArrayList<EMIOption>>()
    @JvmField val selectedEmiText = MutableLiveData<String?>()
    @JvmField val emiInterestText = MutableLiveData<String?>()
    /** The chosen tenure's total (the EMI summary), the option for its charges, and a closed tenure sheet. */
    @JvmField val showBinDetails = MutableLiveData<String>()
    @JvmField val showBinDetailsNew = MutableLiveData<PaymentOption>()
    @JvmField val restoreState = MutableLiveData<Boolean>()
    /** Asks the user to choose a tenure again. */
    @JvmField val showValidityNew = MutableLiveData<Boolean>()
    private var principal = 0.0

    fun setOfferApplied(applied: Boolean) {
        offerApplied.value = applied
    }

    /**
     * The charges are the additional charge plus its GST (flat, or a percentage of the charge); the
     * payable total is the amount (the payment's when none is given) with them.
     */
    open fun calculateEmi(request: CalculateEmiRequest) {
        val amount = request.amount ?: SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
        val charge = request.additionalCharge ?: 0.0
        val gst = request.gstFlatValue ?: (charge * (request.gstPercentageValue ?: 0.0) / 100)
        val charges = charge + gst
        val total = amount + charges
        additionalCharge = charges
        amounts.value = Pair(total, charges)
        amountNote.value = if (charges > 0) application.getString(R.string.payu_convenience_fee_note,
            Utils.getFormattedAmountValue(total), Utils.getFormattedAmountValue(charges)) else null
        principal = amount
        if (offerList.isNotEmpty()) {
            offerList.forEach { it.emiAmount = emi(principal, it) }
            emiTenureList.value = offerList
            selectedEmi?.let { onEmiSelected(it, null, null) }
        }
    }

    /** The monthly instalment that repays the principal with the tenure's yearly interest over its months. */
    private fun emi(principal: Double, option: EMIOption): Double {
        val rate = option.interestRate / 12 / 100
        if (option.months <= 0) return principal
        if (rate == 0.0) return principal / option.months
        val growth = Math.pow(1 + rate, option.months.toDouble())
        return principal * rate * growth / (growth - 1)
    }

    /** The tenure chosen: its instalment, interest and total show, its charges are worked out, and its sheet closes. */
    open fun onEmiSelected(emiOption: EMIOption?, bankCode: String?, tenure: String?) {
        selectedEmi = emiOption ?: return
        val monthly = emi(principal, emiOption)
        emiOption.emiAmount = monthly
        val total = monthly * emiOption.months
        selectedEmiText.value = application.getString(R.string.payu_emi_selected, Utils.getFormattedAmountValue(monthly), emiOption.months)
        emiInterestText.value = application.getString(R.string.payu_emi_interest, Utils.getFormattedAmountValue(total - principal),
            emiOption.interestRate.toString())
        showBinDetails.value = application.getString(R.string.payu_emi_total, Utils.getFormattedAmountValue(total))
        showBinDetailsNew.value = emiOption
        restoreState.value = true
    }

    /** The chosen tenure is dropped, and the user is asked to choose again. */
    fun resetTenure() {
        selectedEmi = null
        selectedEmiText.value = null
        emiInterestText.value = null
        showBinDetails.value = null
        showValidityNew.value = true
    }
}
