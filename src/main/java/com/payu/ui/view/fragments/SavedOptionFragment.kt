/*
 * onCreateView inflates the delete prompt, and onViewCreated fills it from selectedOption, so the
 * option has to be set before the sheet's view is created. The logo is requested from the API
 * layer and set when its listener is called.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

/**
 * The sheet that asks the user to confirm deleting one of the saved (quick-pay) options; confirming
 * deletes it (ActionClickListener kind 0) and savedOptionViewModel hears the gateway's answer.
 */
class SavedOptionFragment : RoundedCornerBottomSheet() {
    var selectedOption: PaymentOption? = null
    var savedOptionViewModel: OnGVQuickPayListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_delete_saved_option, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null selectedOption leaves the bank name empty.
        view.findViewById<TextView>(R.id.tvBankName).text = selectedOption?.bankName
        val logo = view.findViewById<ImageView>(R.id.ivCardIssuerIcon)
        // With no API layer, no logo is fetched; the placeholder drawable id goes with the
        // request, and the image is set only when the listener is called.
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(selectedOption, true, R.drawable.payu_placeholder),
            OnFetchImageListener { ImageViewUtils.setImage(logo, it) })
        view.findViewById<View>(R.id.tvYes).setOnClickListener(ActionClickListener(0, this, this))
        // No only dismisses the sheet; nothing is deleted.
        view.findViewById<View>(R.id.btnNo).setOnClickListener { dismiss() }
    }
}
