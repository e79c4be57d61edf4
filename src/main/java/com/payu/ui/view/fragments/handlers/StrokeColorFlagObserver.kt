/*
 * Highlights the card number container's stroke with the configured primary colour while the value
 * is true, and restores the default stroke when it is false. A null value makes the Boolean cast
 * throw.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class StrokeColorFlagObserver(
    val context: Context,
    val binder: CardNumberHandler,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value as Boolean)
            ViewUtils.updateStrokeColor(
                context,
                binder.cardNumberContainer,
                SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                ColorIds.one_payu_colorPrimary
            )
        else
            ViewUtils.updateStrokeColor(context, binder.cardNumberContainer)
    }
}
