package com.payu.checkoutpro.reConverter

import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.india.Model.QuickPay.QuickPayItem
import java.util.Collections

/** Turns the gateway's quick pay items into the quick options of the options screen, in their order. */
object QuickPayConverter {
    @JvmStatic
    fun toQuickOptions(items: List<QuickPayItem>): ArrayList<PaymentMode> {
        val sorted = ArrayList(items)
        Collections.sort(sorted, QuickPayOrderComparator())
        return sorted.mapTo(ArrayList()) { item ->
            // A card that the user paid with before is a saved card; a meal card is known by its token.
            val option = when {
                item.pg == "CC" || item.pg == "DC" -> SavedCardOption()
                item.pg == "SODEXO" && !item.cardToken.isNullOrEmpty() -> SodexoCardOption()
                else -> PaymentOption()
            }.apply {
                bankName = item.name
                // Cards come as CC or DC; the other modes carry their type's name.
                paymentType = if (item.pg == "CC" || item.pg == "DC") PaymentType.CARD else PaymentType.valueOf(item.pg)
                otherParams = hashMapOf<String, Any?>("bankCode" to item.bankCode, "pg" to item.pg)
                isQuickPayTxn = true
            }
            (option as? SavedCardOption)?.apply {
                cardToken = item.cardToken
                cardNumber = item.cardNumber
                cardBinInfo = CardBinInfo().apply {
                    cardScheme = CardScheme.values().firstOrNull { it.name == item.cardScheme }
                    cardType = CardType.values().firstOrNull { it.name == item.pg }
                }
            }
            (option as? SodexoCardOption)?.balance = item.balance
            PaymentMode().apply {
                name = item.name
                type = option.paymentType
                optionDetail = arrayListOf(option)
            }
        }
    }
}
