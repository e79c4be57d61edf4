/*
 * Fills a status bottom sheet from statusData and closes it on a timer posted to the main looper.
 * Whatever closes the sheet, onDismiss hands the data's postDelayAction over just once.
 */
package com.payu.ui.view.fragments.wallet

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cashfree.pg.core.api.ui.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.ui.R
import com.payu.ui.model.models.SimpleStatusBottomSheetData

/**
 * The wallet's status sheet (SimpleStatusBottomSheetData): its icon on its colour, title and message. It
 * closes after the data's interval, or when the user closes it (ClickHandler kind 4), then runs the data's action.
 */
class OlwDialogFragment : BottomSheetDialogFragment() {
    /**
     * Must be set before the view is created; if it is null, the layout stays unfilled and no
     * timer is posted.
     */
    internal var statusData: SimpleStatusBottomSheetData? = null

    override fun getTheme() = R.style.PayU_BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payu_olw_status_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusData?.let { data ->
            view.setBackgroundColor(requireContext().getColor(data.bgColor))
            view.findViewById<ImageView>(R.id.ivStatusIcon).setImageResource(data.statusIcon)
            view.findViewById<TextView>(R.id.tvStatusTitle).text = data.title
            view.findViewById<TextView>(R.id.tvStatusMessage).text = data.message
            view.findViewById<View>(R.id.btnClose).setOnClickListener(ClickHandler(this, 4))
            // The interval is in milliseconds; dismissing with state loss allowed lets the timer
            // fire even after the host's state is saved.
            Handler(Looper.getMainLooper()).postDelayed({ dismissAllowingStateLoss() }, data.dismissInterval)
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
        super.onDismiss(dialogInterface)
        val action = statusData?.postDelayAction
        // Clearing the action before it runs means a later dismissal, such as the timer firing
        // after a manual close, finds null and does nothing.
        statusData?.postDelayAction = null
        action?.invoke()
    }
}
