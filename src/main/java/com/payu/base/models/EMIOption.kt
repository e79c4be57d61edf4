package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

/**
 * An EMI option (a bank's tenure): whether the user is eligible, its tenure in months and yearly
 * interest rate, the monthly instalment worked out for it, the principal once an offer applies, and
 * whether a no-cost or other offer is on it.
 */
class EMIOption : PaymentOption(), Cloneable, Parcelable {
    var isEligible: Boolean = false
    var revisedPrincipalAmount: Double? = null
    var months: Int = 0
    var interestRate: Double = 0.0
    var emiAmount: Double? = null
    private var noCostEmi = false
    private var offerAvailable = false

    fun isNoCostEmi() = noCostEmi

    fun setNoCostEmi(noCostEmi: Boolean) {
        this.noCostEmi = noCostEmi
    }

    fun isOfferAvailable() = offerAvailable

    fun setOfferAvailable(offerAvailable: Boolean) {
        this.offerAvailable = offerAvailable
    }

    public override fun clone(): Any = super.clone()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(otherParams?.get("bankCode") as String?)
        parcel.writeInt(months)
        parcel.writeDouble(interestRate)
        parcel.writeInt(if (isEligible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EMIOption> {
            override fun createFromParcel(parcel: Parcel) = EMIOption().apply {
                bankName = parcel.readString()
                otherParams = hashMapOf("bankCode" to parcel.readString(), "pg" to "EMI")
                paymentType = PaymentType.EMI
                months = parcel.readInt()
                interestRate = parcel.readDouble()
                isEligible = parcel.readInt() == 1
            }

            override fun newArray(size: Int) = arrayOfNulls<EMIOption>(size)
        }
    }
}
