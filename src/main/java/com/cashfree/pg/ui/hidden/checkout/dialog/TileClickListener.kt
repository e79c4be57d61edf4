/*
 * Handles a click on a row or tile that needs both an adapter position and one extra object, with
 * kind choosing how holder and extra are cast. In the UPI-app branch, the click marks the chosen
 * app in the adapter and hands its details to the selection dialog's confirm button as a tag, then
 * enables that button. In the other branch, the first payment option of the tapped mode becomes
 * the current payment state before the tile click is logged.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import com.cashfree.pg.core.api.state.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.PaymentOptionFragment

/**
 * Handles two kinds of clicks, chosen by [kind]:
 * selecting a UPI app in the app list, and proceeding from a BNPL payment tile.
 */
class TileClickListener (
    val holder : Any,
    val position : Int,
    val kind: Int,
    val extra: Any
): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = holder as UpiAppSelectionDialog.UpiAppAdapter
                val button = extra as AppCompatRadioButton

                // The clicked radio button is checked directly, and notifyDataSetChanged then
                // rebinds every row against the new selectedAppId.
                button.isChecked = true
                val apps = adapter.apps
                // position must be a valid index into apps. With three apps, position 2 selects
                // the third app, and its appId becomes selectedAppId.
                adapter.selectedAppId = apps[position].appId
                adapter.notifyDataSetChanged()

                val app = adapter.apps[position]
                val appId = app.appId
                val base64Icon = app.base64Icon
                val displayName = app.displayName

                // The dialog is reached through the adapter's snapshotState, and its confirm
                // button is enabled only after the tag is in place.
                val confirmButton = (adapter.snapshotState.b_3 as UpiAppSelectionDialog).confirmButton

                confirmButton.tag = com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView.PaymentModeTag(
                    PaymentMode.UPI_INTENT,
                    appId,
                    base64Icon,
                    displayName
                )

                confirmButton.isEnabled = true
            }
            else -> {
                val fragment = holder as PaymentOptionFragment
                ViewUtils.hideSoftKeyboard(fragment.requireActivity())

                val paymentModes = (extra as com.payu.base.models.PaymentMode).optionDetail
                // Only the first option is used. A null optionDetail skips the state update, and a
                // non-null list must hold at least one entry for get(0) to succeed.
                val paymentOption = paymentModes?.get(0)
                // The category is cleared on the option itself before getPaymentModel reads it.
                paymentOption?.category = null

                if (paymentOption != null) {
                    val paymentModel: PaymentModel? =
                        Utils.getPaymentModel(paymentOption, null)
                    // The payment state is updated only when a model is built, and it uses a
                    // toolbar made from the option's additionalCharge.
                    if (paymentModel != null) {
                        val apiLayer = SdkUiInitializer.apiLayer
                        apiLayer?.updatePaymentState(
                            paymentModel,
                            ViewUtils.getToolbar(
                                fragment.requireContext(),
                                paymentOption.additionalCharge
                            )
                        )
                    }
                }
                // Both tile events are logged only when BNPL has a CTA name. The two calls take
                // position and fragment.isOfferApplied in opposite argument order.
                val paymentType = AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.BNPL)
                if (paymentType != null) {
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(),
                        paymentType,
                        "Tiles Proceed Clicked",
                        fragment.isOfferApplied,
                        position
                    )
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(),
                        paymentType,
                        "Tiles Proceed Clicked",
                        position, fragment.isOfferApplied
                    )
                }
            }
        }
    }

}
