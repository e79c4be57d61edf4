package com.payu.checkoutpro.reConverter

import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.india.Model.QuickPay.QuickPayItem
import java.util.Collections

/** Turns the gateway's quick pay items into the quick options of the options screen, in their order. */
object QuickPayConverter {
    @JvmStatic
    fun toQuickOptions(items: List<QuickPayItem>): ArrayList<PaymentMode> {
        val sorted = ArrayList(items)
        Collections.sort(sorted, QuickPayOrderComparator())
        return sorted.mapTo(ArrayList()) { item ->
            // A card that the user paid with before is a saved card.
            val option = (if (item.pg == "CC" || item.pg == "DC") SavedCardOption() else PaymentOption()).apply {
                bankName = item.name
                // Cards come as CC or DC; the other modes carry their type's name.
                paymentType = if (item.pg == "CC" || item.pg == "DC") PaymentType.CARD else PaymentType.valueOf(item.pg)
                otherParams = hashMapOf<String, Any?>("bankCode" to item.bankCode, "pg" to item.pg)
                isQuickPayTxn = true
            }
            PaymentMode().apply {
                name = item.name
                type = option.paymentType
                optionDetail = arrayListOf(option)
            }
        }
    }
}
