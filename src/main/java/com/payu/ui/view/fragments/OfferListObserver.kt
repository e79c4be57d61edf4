/*
 * For type 0, keeps the EMI tenure list of an EmiTenureFragment in step with offer selection; any
 * other type sets the EMI icon image. A list is filtered through OfferFilterManager when an offer
 * is selected and either no payment option is chosen or the offer is validated. Before filtering,
 * the unfiltered copy is saved in emiBackupList. In every other case, a non-empty backup is
 * restored to emiList and to calculateEmiViewModel.offerList.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.ImageViewUtils

class OfferListObserver(
    val fragment: EmiTenureFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val isOfferSelected = t as Boolean
                fragment.apply {
                    // The early return below keeps the restore step from undoing the filter just
                    // applied.
                    if (isOfferSelected && (InternalConfig.isPaymentOptionSelected.not() ||
                                InternalConfig.selectedOfferInfo?.isValidated == true)
                    ) {
                        // Keep the unfiltered list so it can be restored once the offer is removed
                        val list = emiBackupList?.takeUnless { it.isEmpty() } ?: emiList
                        // A non-empty backup is reused, so selecting a second offer filters the
                        // original list rather than the already filtered one.
                        emiBackupList = list
                        // If paymentViewModel is null, emiList becomes null.
                        emiList = paymentViewModel?.run {
                            val updatedList = OfferFilterManager.handleEMITenureOnOfferSelection(list)
                            // When filtering leaves nothing, the change-offer view is hidden and
                            // the unfiltered list is kept in place of an empty one.
                            if (updatedList.isNullOrEmpty()) {
                                showChangeOfferView(false)
                                list
                            } else {
                                updatedList
                            }
                        }
                        return
                    }
                    // The backup is restored but never cleared, so later selections still filter
                    // from it.
                    if (emiBackupList.isNullOrEmpty().not()) {
                        val list = emiBackupList
                        emiList = list
                        if (list != null) {
                            calculateEmiViewModel?.offerList = list
                        }
                    }
                }
            }

            else -> ImageViewUtils.setImage(fragment.emiIcon, t as ImageDetails?)
        }
    }
}
