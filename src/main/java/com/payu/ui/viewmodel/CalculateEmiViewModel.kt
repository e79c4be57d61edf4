package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.PaymentOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils

/**
 * Works out what a card payment costs: the payable total with the charges that the card adds (a
 * flat charge, or a fee with its tax), and whether an offer applies to it.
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
    }
}
