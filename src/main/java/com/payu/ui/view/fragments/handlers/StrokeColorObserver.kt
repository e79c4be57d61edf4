/*
 * Updates card-entry views from LiveData, and the constructor's type picks the branch. Type 0
 * takes an error message for the card number field, type 1 takes a focus flag for the expiry
 * field, and any other type takes a flag that shows or hides a payment option's error view. The
 * two untyped constructor objects are cast inside each branch on every call, so a type paired with
 * the wrong arguments fails at the cast.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

// The type value decides what the two constructor objects hold and which views are updated.
class StrokeColorObserver constructor(
    val type: Int,
    val binding: Any,
    val context: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val binding: CardNumberHandler = binding as CardNumberHandler
                val context: Context = context as Context
                // A null message means there is no error. The stroke then follows focus, using the
                // primary colour while the edit text has focus and the default otherwise, and
                // offerText is hidden.
                val message: String? = value as String?
                if (message == null) {
                    if (binding.cardNumberEditText != null && binding.cardNumberEditText!!.hasFocus())
                        ViewUtils.updateStrokeColor(
                            context,
                            binding.cardNumberContainer,
                            SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                            ColorIds.one_payu_colorPrimary
                        ) else ViewUtils.updateStrokeColor(context, binding.cardNumberContainer)
                    binding.offerText?.visibility = View.GONE
                } else {
                    // For a message, the stroke and offerText both use payu_color_de350b, and
                    // offerText carries the message.
                    ViewUtils.updateStrokeColor(
                        context,
                        binding.cardNumberContainer,
                        ColorIds.payu_color_de350b
                    )
                    binding.offerText?.text = message
                    binding.offerText?.visibility = View.VISIBLE
                    binding.offerText?.setTextColor(context.getColor(ColorIds.payu_color_de350b))
                }
            }

            1 -> {
                // For this type the roles are swapped: the context property holds the
                // ExpiryCvvHandler and binding holds the activity.
                val binding: ExpiryCvvHandler = this.context as ExpiryCvvHandler
                val context = this.binding as FragmentActivity
                if (value as Boolean) {
                    ViewUtils.updateStrokeColor(
                        context,
                        binding.expiryContainer,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                    // Gaining focus hides any expiry error text, and losing focus leaves it as it
                    // was.
                    binding.expiryErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(context, binding.expiryContainer)
                }

            }
            else -> {
                // Context is only cast when the error view is shown.
                val binding: PaymentOptionViewHolder = binding as PaymentOptionViewHolder
                if (value as Boolean) {
                    binding.errorView?.visibility = View.VISIBLE
                    ViewUtils.updateBackgroundColor(
                        context as Context,
                        binding.errorView,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                }
                else binding.errorView?.visibility = View.GONE
            }
        }
    }
}
