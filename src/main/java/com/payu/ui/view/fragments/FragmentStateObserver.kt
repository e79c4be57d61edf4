/*
 * Reacts to LiveData changes on a PaymentOptionsFragment by writing to that fragment's views and
 * view models. One class serves several streams, and the type fixed at construction picks the
 * branch that every value goes through. Type 0 shows a text tooltip, 1 records the detected card
 * type, 2 shows or resets the EMI tenure block, 3 toggles the top layout's highlight, and any
 * other type toggles the bottom layout's highlight. Each call reads the fragment's fields when the
 * value arrives, and requireActivity or requireContext throw if the fragment is not attached at
 * that moment.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardType
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils

// The type value selects which of the fragment's LiveData this observer handles.
class FragmentStateObserver constructor(
    val fragment: PaymentOptionsFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null tooltip model is ignored. A non-null value is cast to ToolTipModel and
                // anchored at tooltipAnchor.
                value?.let {
                    ViewUtils.showTextToolTip(
                        fragment.requireActivity(), fragment.tooltipAnchor, null, value as ToolTipModel
                    )
                }
            }

            1 -> {
                // The payment view model gets the card type even when it is null, so a cleared
                // value also clears it there. The bin info below is only written for a non-null
                // type.
                fragment.paymentViewModel?.cardType = value as CardType?
                value?.let {
                    // A missing CardBinInfo is created first so the next line has an object to
                    // write into. If cardViewModel or paymentOption is null, both lines do
                    // nothing.
                    if (fragment.cardViewModel?.paymentOption?.cardBinInfo == null) fragment.cardViewModel?.paymentOption?.cardBinInfo =
                        CardBinInfo()
                    fragment.cardViewModel?.paymentOption?.cardBinInfo?.cardType = value as CardType
                }
            }

            2 -> {
                // This shadows the parameter, and a null value makes the cast throw.
                val value = value as Boolean
                if (value) {
                    fragment.emiContainer?.visibility = View.VISIBLE
                    // Showing the block always resets it to an unselected state: no tenure
                    // position, the prompt text in its colour, and no amount.
                    fragment.emiTenuresAdapter?.setSelectedPosition(AdapterView.INVALID_POSITION)
                    fragment.selectedEmiText?.text = fragment.requireContext().getText(StringIds.payu_select_installment)
                    fragment.selectedEmiText?.setTextColor(fragment.requireActivity().getColor(ColorIds.payu_color_8f9dbd))
                    fragment.emiAmountText?.text = null
                }
                else fragment.emiContainer?.visibility = View.GONE
            }

            3 -> {
                if (value as Boolean) {
                    // The configured primary colour is null when the API layer or its config is
                    // absent. It is passed together with one_payu_colorPrimary.
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.topLayout,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.topLayout)
                }
            }

            else -> {
                // This branch covers type 4 and any number other than 0 to 3.
                if (value as Boolean) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.bottomLayout,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                    // The divider is hidden on highlight, and the false branch leaves its
                    // visibility unchanged.
                    fragment.bottomDivider?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.bottomLayout)
                }
            }
        }
    }
}
