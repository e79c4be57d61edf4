/*
 * Handles the proceed tap of the UPI bottom sheet. It hides the keyboard and sends the API layer a
 * payment model for the UPI option, with no bank code, together with a toolbar for its additional
 * charge. It then logs the tap under the UPI CTA name.
 */
package com.payu.ui.view.fragments

import android.view.View
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

class UpiOptionClickListener(val fragment: PaymentOptionFragment, val upiOption: UPIOption, val position: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    fragment.apply {
      ViewUtils.hideSoftKeyboard(requireActivity())
      SdkUiInitializer.apiLayer?.updatePaymentState(
          Utils.getPaymentModel(upiOption, null),
          ViewUtils.getToolbar(requireContext(), upiOption.additionalCharge)
      )
      val cta =
              AnalyticsUtils.getCTANameValueForPaymentType(
                      PaymentType.UPI
              )
      // Both logging calls are skipped when no CTA name exists for UPI.
      cta?.let {
        AnalyticsUtils.logTilesData(
                requireContext(), it, "Tiles Proceed Clicked", isOfferApplied, position)
        AnalyticsUtils.logTilesDataForKibana(requireContext(), it, "Tiles Proceed Clicked", position, isOfferApplied)
      }
    }
  }
}
