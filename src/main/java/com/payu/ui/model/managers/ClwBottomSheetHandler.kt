package com.payu.ui.model.managers

import android.content.Context
import android.view.View
import android.widget.TextView
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

/**
 * The load-and-pay sheet of a closed-loop wallet card whose balance does not cover the payment: the
 * card's name and balance, the amount to load, and a button that loads it and pays (onLoadAndPay).
 */
class ClwBottomSheetHandler(
    private val context: Context?,
    private val onLoadAndPay: () -> Unit,
    private val bankName: String?,
    private val balance: String,
    private val amount: String
) : RoundedCornerBottomSheet.OnBottomSheetListener {

    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        val context = context ?: view.context
        view.findViewById<TextView>(R.id.tvWalletName).text = bankName
        view.findViewById<TextView>(R.id.tvBalanceAmount).text =
            context.getString(R.string.payu_wallet_balance, Utils.getFormattedAmountValue(balance.toDoubleOrNull()))
        // The amount to load is what the balance lacks.
        val toLoad = (amount.toDoubleOrNull() ?: 0.0) - (balance.toDoubleOrNull() ?: 0.0)
        view.findViewById<TextView>(R.id.tvTopupAmount).text =
            context.getString(R.string.payu_amount_text, Utils.getFormattedAmountValue(toLoad))
        view.findViewById<View>(R.id.btnAction).setOnClickListener {
            onLoadAndPay()
            bottomSheet.dismiss()
        }
    }
}
