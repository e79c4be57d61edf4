/*
 * Updates input-related views on a PaymentOptionsFragment by type. Type 0 sets the offer status
 * text, 1 caps the length of tenureInput, and 2 shows the tenure-revisit snackbar. Any other type
 * shows a message in strokeContainer with a red stroke on strokeTarget, or, for null, resets the
 * stroke and hides the container.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils

class StrokeObserver(
    val fragment: PaymentOptionsFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val fragemnt = fragment
        when (type) {
            0 -> (t as String?).let { fragemnt.offerStatusText?.text = it }

            // Expects a non-null Int, e.g. 2 limits the input to two characters; the new filter
            // array replaces any earlier filters.
            1 -> (t as Int?).let {
                (fragemnt.tenureInput)
                    ?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it!!))
            }

            2 -> ViewUtils.showSnackBar(
                (t as Boolean?).let {
                    // The Boolean value is ignored, so the same message shows for any value.
                    fragemnt.requireContext().resources.getString(R.string.payu_tenure_revisit_message)
                }, R.drawable.payu_emi, fragemnt.requireActivity()
            )

            else -> (t as String?)?.let { message ->
                ViewUtils.updateStrokeColor(fragemnt.requireContext(), fragemnt.strokeTarget, R.color.payu_color_de350b)
                fragemnt.apply {
                    strokeContainer?.visibility = View.VISIBLE
                    strokeContainer?.text = message
                }
            } ?: run {
                // A null message resets the stroke without a color argument and hides the
                // container.
                ViewUtils.updateStrokeColor(fragemnt.requireContext(), fragemnt.strokeTarget)

                fragemnt.strokeContainer?.visibility = View.GONE
            }
        }
    }
}
