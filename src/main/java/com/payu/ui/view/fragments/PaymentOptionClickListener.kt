/*
 * Runs when the proceed button of a card bottom sheet is pressed. It hides the keyboard and turns
 * the chosen option into a payment model with no bank code. It passes that model, with a toolbar
 * for the option's additional charge, to the API layer's payment state, then logs the proceed tap
 * twice.
 */
package com.payu.ui.view.fragments

import android.view.View
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

class PaymentOptionClickListener(
    val fragment: PaymentOptionFragment,
    val paymentOption: PaymentOption?,
    val mode: PaymentMode,
    val position: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    fragment.apply {
      ViewUtils.hideSoftKeyboard(requireActivity())
      // A null option or a null payment model skips the state update; the logging depends only on
      // the mode type having a CTA name.
      paymentOption?.let { option ->
        val    bankCode = null
        val paymentModel = Utils.getPaymentModel(option, bankCode)
        paymentModel?.let {
          SdkUiInitializer.apiLayer?.updatePaymentState(
              it,
              ViewUtils.getToolbar(
                  requireContext(),
                  option.additionalCharge
              )
          )
        }
      }
      mode.type?.let { type ->
        val cta = AnalyticsUtils.getCTANameValueForPaymentType(type)
        cta?.let {
          AnalyticsUtils.logTilesData(
                  requireContext(), it, "Tiles Proceed Clicked", isOfferApplied, position)
          AnalyticsUtils.logTilesDataForKibana(
                  requireContext(), it, "Tiles Proceed Clicked", position, isOfferApplied)
        }
      }
    }
  }
}
