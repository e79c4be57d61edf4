/*
 * Keeps the net banking fragment's change-offer view and UPI entry in line with observed values.
 * Mode 0 takes a Boolean event and forwards it to the payment view model's change-offer
 * visibility, clearing a user-selected offer when the value is false. Any other mode takes a
 * Boolean. On true it drops an existing add-new section and installs a disabled UPI collect
 * section, whose title depends on the payment options reported by the offers view model.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.Event

class OfferSectionObserver(
        private val fragment: NetBankingFragment,
        private val mode: Int
) : Observer<Any> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                (any as Event<Boolean>).getContentIfNotHandled()?.let { visibilityModeToggle ->
                    if (!visibilityModeToggle && InternalConfig.userSelectedOfferInfo != null) {
                        if (fragment.paymentViewModel != null)
                            fragment.paymentViewModel?.clearOfferSelection()
                        fragment.paymentViewModel?.showChangeOfferView(true)
                    } else {
                        fragment.paymentViewModel?.showChangeOfferView(
                            visibilityModeToggle
                        )
                    }
                }
            }

            else -> {
                if (any as Boolean) {
                    // find returns only the first AddNewCard section, so any later ones stay in
                    // the adapter.
                    val addingSectionsList = fragment.sectionList.find {
                        it is AdapterViewSections.AddNewCard
                    }
                    addingSectionsList?.let { section ->
                        fragment.netBankingAdapter.removeSections(
                            section
                        )
                    }

                    val upiAddSectionName = fragment.offersViewModel?.run {
                        // Traced title choice: UPI or UPITPV together with TEZOMNI gives the
                        // UPI-ID-or-phone-number string. UPI or UPITPV alone gives the UPI ID
                        // string. Anything else, including no UPI option at all, gives the phone
                        // number string. A null offers view model leaves the title null.
                        if (((Utils.isPaymentOptionAvailable(availablePaymentOptions, "UPI")) ||
                                    (Utils.isPaymentOptionAvailable(
                                        availablePaymentOptions,
                                        "UPITPV"
                                    ))) &&
                            (Utils.isPaymentOptionAvailable(availablePaymentOptions, "TEZOMNI"))
                        ) {
                            appContext.getString(R.string.payu_pay_by_upi_id_or_phone_number)
                        } else if ((Utils.isPaymentOptionAvailable(availablePaymentOptions, "UPI")) ||
                            (Utils.isPaymentOptionAvailable(availablePaymentOptions, "UPITPV"))
                        ) {
                            appContext.getString(R.string.payu_pay_by_upi_id)
                        } else {
                            appContext.getString(R.string.payu_pay_by_phone_number)
                        }
                    }

                    val upiAddNewCard = AdapterViewSections.AddNewCard(
                        upiAddSectionName,
                        (fragment.context?.getString(R.string.payu_or_phone_number)),
                        isUPICollectAvailable = true,
                        isUPI = true,
                        logo = R.drawable.payu_add_icon,
                        adapterId = R.drawable.payu_upi,
                        isDisabled = true,
                        false,
                        false
                    )
                    fragment.netBankingAdapter.setUpiCollectView(upiAddNewCard)
                }
            }
        }
    }
}
