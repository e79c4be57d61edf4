/*
 * Updates a PaymentOptionsFragment from LiveData, with the constructor's type deciding how the
 * untyped value is read. Type 0 fades the amount view in or out. Type 1 stores copies of the EMI
 * options on the fragment. Any other type recomputes the shown amounts for a selected payment
 * option. Fade-out state is shared with the fragment through its isFadingOut flag.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.Utils
import java.util.ArrayList

class OfferAmountObserver(val fragment : PaymentOptionsFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 ->  {
                val shouldShowAmountView = it as Boolean
                if (shouldShowAmountView)  {
                    fragment.amountView?.visibility = View.VISIBLE
                    val animation = AlphaAnimation(0.0f, 1.0f)
                    animation.interpolator = DecelerateInterpolator()
                    animation.duration = fragment.animationDuration
                    fragment.amountView?.animation = animation
                }else {
                    // Only a visible view that is not already fading out starts a fade.
                    // isFadingOut is set before the animation, so further false values are ignored
                    // in the meantime.
                    if (fragment.amountView?.visibility == View.VISIBLE && fragment.isFadingOut.not()) {
                        fragment.isFadingOut = true
                        val animation = AlphaAnimation(1.0f, 0.0f)
                        animation.interpolator = AccelerateInterpolator()
                        animation.duration = fragment.animationDuration
                        fragment.amountView?.animation = animation
                        // Visibility is not changed here; what happens when the fade ends is left
                        // to HideAfterAnimationListener.
                        animation.setAnimationListener(HideAfterAnimationListener(fragment))
                    }
                }
            }
            1 ->   {
                val listItems: ArrayList<EMIOption>? = it as ArrayList<EMIOption>?
                fragment.emiOptions  = ArrayList()
                listItems?.forEach {
                    // Each entry is replaced by its clone() result, so the fragment's list does
                    // not hold the emitted objects themselves.
                    val newEmiOption = it.clone() as EMIOption
                    fragment.emiOptions?.add(newEmiOption)
                }
            }
            else ->  {
                val paymentOption = it as PaymentOption?
                if (paymentOption != null) {
                    val map = paymentOption.otherParams
                    // The bank code is looked up only when otherParams is a HashMap; otherwise
                    // bankCode is null and no amounts are updated.
                    val bankCode = (map as? HashMap<Any?, Any?>)?.let { it1 -> Utils.getBankCodeFromMap(it1) }
                    if (bankCode != null) {
                        val cfamount: Pair<Double, Double>? = CFManager.getCFandTaxAmount(bankCode)
                        // When the merchant passes the additional charge, the card option's charge
                        // and GST values are used and the looked-up fee pair is ignored.
                        // Otherwise, amounts are updated only if a fee and tax pair exists for the
                        // bank code.
                        if (Utils.isAdditionalChargePassedByMerchant()) {
                            paymentOption.apply {
                                // The payable amount is the payment amount minus the instant
                                // discount, or minus 0.0 without an offer; for example, 1000.0
                                // less 100.0 gives 900.0. The breakdown expands when an instant
                                // discount or an EMI offer is present.
                                fragment.amountViewModel?.updateAmounts(
                                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus((InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)), fragment.cardOption?.additionalCharge ?: 0.0,
                                    fragment.cardOption?.cardBinInfo?.gstFlatValue ?: 0.0, fragment.cardOption?.gstPercentageValue ?: 0.0, shouldExpand = InternalConfig.selectedOfferInfo?.totalInstantDiscount!=null || InternalConfig.emiOfferInfo != null
                                )
                            }
                        } else if(cfamount != null)
                            fragment.amountViewModel?.updateAmounts(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus((InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)),
                                cfAmount = cfamount.first, cfTaxAmount = cfamount.second,shouldExpand = InternalConfig.selectedOfferInfo?.totalInstantDiscount!=null || InternalConfig.emiOfferInfo != null)
                    }

                }

            }
        }
    }
}
