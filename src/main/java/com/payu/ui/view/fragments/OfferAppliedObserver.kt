/*
 * Branch 0 reads the global InternalConfig.selectedOfferInfo to set up the change-offer layout of
 * a SavedCardsFragment. The layout shows either a count title for several offers or one offer's
 * title and description. A remove button appears for SKU offers. Any other branch shows or hides
 * the shared progress dialog according to an Event.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/** Observer shared by two LiveData sources of [SavedCardsFragment]; [branch] selects which one it handles. */
class OfferAppliedObserver(
    val fragment: SavedCardsFragment,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val isShowingOfferChangeOption = value as Boolean
                if (isShowingOfferChangeOption) {
                    fragment.changeOfferLayout?.visibility = View.VISIBLE
                    // Only distinct non-null offer keys are counted, so two map entries with key
                    // "A" count as 1. Entries "A" and "B" count as 2 and produce the plural title
                    // filled with "2".
                    val offerKeysSet = mutableSetOf<String>()
                    InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach {
                        it.offerKey?.let { offerKey -> offerKeysSet.add(offerKey) }
                    }
                    val offerAppliedNumber = offerKeysSet.size
                    if (offerAppliedNumber > 1) {
                        fragment.offerTitle?.text = fragment.requireContext()
                            .getString(
                                R.string.payu_offer_applied_text,
                                offerAppliedNumber.toString()
                            )
                        fragment.offerDiscount?.visibility = View.GONE
                    } else if (offerAppliedNumber == 1) {
                        // With a single distinct key, the map's first key picks the entry whose
                        // title and description are shown.
                        val offerKey = InternalConfig.selectedOfferInfo?.offerMap?.keys
                            ?.first()
                        fragment.offerTitle?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.title
                        fragment.offerDiscount?.visibility = View.VISIBLE
                        fragment.offerDiscount?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.description
                    } else {
                        // With no keys at all, the layout is hidden even though the flag asked to
                        // show it.
                        fragment.changeOfferLayout?.visibility = View.GONE
                    }
                    // This check runs for every count, including zero, and a null isSkuOffer
                    // counts as false.
                    if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        fragment.removeOfferButton?.visibility = View.VISIBLE
                    } else {
                        fragment.removeOfferButton?.visibility = View.GONE
                    }
                } else {
                    fragment.changeOfferLayout?.visibility = View.GONE
                }
            }
            else -> {
                // Any result other than true, including null, hides the dialog.
                if ((value as Event<*>).getContentIfNotHandled() == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
        }
    }
}
