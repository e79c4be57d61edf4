/*
 * Uses one focus-listener reference in two roles, chosen by the constructor's type. Type 0 casts
 * it to ExpiryCvvHandler and shows an image tooltip at cvvToolTipIcon for each non-null
 * ToolTipModel, which needs context to be a FragmentActivity. Any other type casts it to
 * PaymentOptionViewHolder and treats the value as a focus flag.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils

// The type value decides whether the listener is an expiry/CVV handler (tooltip) or a payment option holder (focus).
class TooltipFocusObserver constructor(
    val context: Context,
    val focusListener: View.OnFocusChangeListener,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                (value as ToolTipModel?)?.let {
                    ViewUtils.showImageToolTip(
                        context as FragmentActivity,
                        (focusListener as ExpiryCvvHandler).cvvToolTipIcon,
                        null,
                        it
                    )
                }
            }

            else -> {
                if (value as Boolean) {
                    ViewUtils.updateStrokeColor(
                        context,
                        (focusListener as PaymentOptionViewHolder).container,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                    // On focus, the title and subtitle take payu_color_0d1b2e and focusView
                    // requests focus. Losing focus only resets the stroke and keeps the text
                    // colours.
                    focusListener.titleText?.setTextColor(context.getColor(ColorIds.payu_color_0d1b2e))
                    focusListener.subtitleText?.setTextColor(context.getColor(ColorIds.payu_color_0d1b2e))
                    focusListener.focusView?.requestFocus()
                }
                else
                    ViewUtils.updateStrokeColor(context, (focusListener as PaymentOptionViewHolder).container)
            }
        }
    }
}
