/*
 * Routes one LiveData stream into a PaymentOptionsFragment, and the constructor's type decides
 * both the branch and how t is cast. Type 0 stores the additional charge. Type 1 consumes an
 * offer-selection event and recomputes the EMI. Type 2 toggles the loader and the pay button, and
 * any other type enables or disables the pay button. Type 1 reads additionalCharge and the GST
 * fields from the fragment, so it uses whatever values the latest type-0 and GST updates left
 * there.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class AmountObserver(
    val fragment: PaymentOptionsFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val self = fragment
        // A stream must be observed with the matching type, because each branch casts t to a fixed
        // type and a mismatched value fails the cast.
        when (type) {
            0 -> self.additionalCharge = t as Double?

            1 -> {
                val event = t as Event<Boolean>
                // Nothing in this branch runs once the event's content has been consumed, since
                // getContentIfNotHandled then yields null.
                event.getContentIfNotHandled()?.let { isOfferSelected ->
                    self.paymentViewModel?.showChangeOfferView(isOfferSelected)
                    // When the offer is deselected, calculateEmiViewModel is told the offer is no
                    // longer applied before the EMI is recomputed.
                    if (!isOfferSelected) {
                        self.calculateEmiViewModel?.apply {
                            setOfferApplied(false)
                        }
                    }

                    if (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) {
                        // The discounted amount is the payment amount minus the instant discount,
                        // e.g. 1000 with a discount of 150 gives 850.0; a null amount passes null
                        // through.
                        val amount =
                            SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                                ?.minus(
                                    InternalConfig.selectedOfferInfo?.totalInstantDiscount!!
                                )
                        self.paymentViewModel?.calculateEmi(
                            amount = amount,
                            additionalCharge = self.additionalCharge,
                            gstFlatValue = self.gstFlatValue,
                            gstPercentageValue = self.gstPercentageValue,
                            offerApplied = true
                        )
                    } else {
                        // With no instant discount, amount is omitted, so calculateEmi falls back
                        // on its own default for it.
                        self.paymentViewModel?.calculateEmi(
                            additionalCharge = self.additionalCharge,
                            gstFlatValue = self.gstFlatValue,
                            gstPercentageValue = self.gstPercentageValue,
                            offerApplied = false
                        )
                    }
                }
            }

            2 -> {
                val event = t as Event<Boolean>
                if (event.hasBeenHandled.not()) {
                    event.getContentIfNotHandled()?.let { loaderField ->
                        self.loaderLayout?.visibility = if (loaderField) View.VISIBLE else View.GONE
                        // The loader and the pay button move in opposite directions, so while the
                        // loader shows, payment cannot be started.
                        self.payButton?.isEnabled = loaderField.not()
                    }
                }
            }

            else -> {
                // Expects a non-null Boolean; true enables the pay button and false disables it.
                val result = t as Boolean
                if (result) {
                    ViewUtils.enableView(self.payButton)
                } else {
                    ViewUtils.disableView(self.payButton)
                }
            }
        }
    }
}
