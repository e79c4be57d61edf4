package com.payu.ui.model.utils

import android.content.Context
import com.payu.base.models.CardScheme
import com.payu.base.models.CustomNote
import com.payu.base.models.InternalConfig
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Helpers of the checkout's screens. */
object Utils {
    /** The payment of a single option. */
    @JvmStatic
    fun getPaymentModel(option: com.payu.base.models.PaymentOption, extra: Any?): com.payu.base.models.PaymentModel? {
        val model = com.payu.base.models.PaymentModel()
        model.paymentOption = option
        return model
    }

    /** The value under [key] in a payment option's other parameters, or null. */
    @JvmStatic
    fun getValueFromPaymentOption(key: String, otherParams: HashMap<String, Any?>?): Any? = otherParams?.get(key)

    /** The offer category of a payment mode ("pg"): the gateway groups its offers by mode. */
    @JvmStatic
    fun getCategoryForOffer(pg: String?): String? = pg

    private const val GLOBAL_VAULT = "payu_global_vault"

    /** The user's saved-options (global vault) login kept on the device: its token and the user (phone) it is for. */
    @JvmStatic
    fun getGlobalVaultStoredUserToken(context: Context): Pair<String?, String?> {
        val store = context.getSharedPreferences(GLOBAL_VAULT, Context.MODE_PRIVATE)
        return Pair(store.getString("userToken", null), store.getString("user", null))
    }

    fun storeGlobalVaultUserToken(context: Context, userToken: String?, user: String?) {
        context.getSharedPreferences(GLOBAL_VAULT, Context.MODE_PRIVATE).edit()
            .putString("userToken", userToken).putString("user", user).apply()
    }

    /** The user's answer on personalised rewards, or null while the user has not answered. */
    @JvmStatic
    fun getUserConsent(context: Context): Boolean? {
        val store = context.getSharedPreferences(GLOBAL_VAULT, Context.MODE_PRIVATE)
        return if (store.contains("userConsent")) store.getBoolean("userConsent", false) else null
    }

    fun storeUserConsent(context: Context, consent: Boolean) {
        context.getSharedPreferences(GLOBAL_VAULT, Context.MODE_PRIVATE).edit().putBoolean("userConsent", consent).apply()
    }

    /** The payment's standing instruction (mandate), when it sets one up. */
    fun getSIParams(): PayUSIParams? = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams

    @JvmStatic
    fun isSiTxn(): Boolean = getSIParams() != null

    /** Whether the offer that the gateway validated applies to the payment type. */
    @JvmStatic
    fun isOfferAvailableInPaymentType(type: PaymentType): Boolean =
        InternalConfig.selectedOfferInfo?.offerMap?.values?.any { it.offerCategory == type.name } == true

    /** Whether an offer is selected for the payment (validated or applied automatically). */
    fun isOfferSelected(): Boolean = InternalConfig.selectedOfferInfo != null

    @JvmStatic
    fun isAdditionalChargePassedByMerchant(): Boolean =
        !SdkUiInitializer.apiLayer?.payUPaymentParams?.additionalCharges.isNullOrEmpty()

    /** An amount as the screens show it, with two decimals: 1018.0 gives "1018.00". */
    @JvmStatic
    fun getFormattedAmountValue(amount: Double?): String = String.format(Locale.US, "%.2f", amount ?: 0.0)

    /** An amount with the rupee sign and thousands separators, its paise only when it has some: 1510.0 gives "₹1,510". */
    @JvmStatic
    fun getFormattedAmount(amount: Double, context: Context): String =
        context.getString(R.string.payu_amount_text, DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(amount))

    /** The number that the text holds, or 0 when it holds none. */
    @JvmStatic
    fun toDoubleOrZero(text: String): Double = text.toDoubleOrNull() ?: 0.0

    /** The text without the rupee sign in front, as getFormattedAmount puts it. */
    @JvmStatic
    fun removeRupeeSymbolFromPrefix(text: String): String = text.removePrefix("\u20b9")

    /** The logo that an option of the type shows while its own is not there. */
    @JvmStatic
    fun getDefaultDrawable(paymentType: PaymentType?): Int = R.drawable.payu_placeholder
    /** An amount text as the screens show it in rupees: "102.5" gives "₹102.50" (a text that is no number counts as 0). */
    @JvmName("formatAmount\$one_payu_ui_sdk_android_release")
    fun formatAmount(amount: String?): String = "₹" + getFormattedAmountValue(amount?.toDoubleOrNull())

    /** The bank codes of the popular banks, which a bank list shows on top. */
    private val topBankCodes = listOf("SBIB", "HDFB", "ICIB", "AXIB", "KKBK", "YESB")
    /** The codes of the UPI options that are paid by an id or phone (collect), not by an app. */
    private val upiCollectCodes = listOf("UPI", "UPITPV", "TEZOMNI")

    /** The bank list that shows: its popular banks, all its banks, and (in a UPI list) its UPI apps. */
    var topBankList = ArrayList<PaymentOption>()
    var otherBanksList = ArrayList<PaymentOption>()
    var upiIntentList = ArrayList<PaymentOption>()

    /** Sorts the options of the bank list that opens into [topBankList], [otherBanksList] and [upiIntentList]. */
    fun setBankLists(options: List<PaymentOption>) {
        topBankList = options.filterTo(ArrayList()) { it.otherParams?.get("bankCode") in topBankCodes }
        otherBanksList = ArrayList(options)
        upiIntentList = options.filterTo(ArrayList()) { it.otherParams?.get("bankCode") !in upiCollectCodes }
    }

    /** Whether one of the options has the bank code (a UPI list's "UPI", "UPITPV" or "TEZOMNI"). */
    fun isPaymentOptionAvailable(options: ArrayList<PaymentOption>?, bankCode: String): Boolean =
        options?.any { it.otherParams?.get("bankCode") == bankCode } == true

    /** A ten-digit Indian mobile number. */
    fun isValidPhoneNumber(phone: String): Boolean = phone.trim().matches(Regex("[6-9][0-9]{9}"))

    fun isValidNumber(text: String): Boolean = text.isNotEmpty() && text.all { it.isDigit() }

    /** A card number in the groups that its scheme prints: 4-6-5 for AMEX, else fours ("5123 45XX XXXX 2346"). */
    fun getFormattedString(cardNumber: String?, cardScheme: CardScheme?): String? {
        if (cardNumber == null || cardScheme != CardScheme.AMEX) return cardNumber?.chunked(4)?.joinToString(" ")
        return listOf(cardNumber.take(4), cardNumber.drop(4).take(6), cardNumber.drop(10)).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** The merchant's notes for the screens of the payment type. */
    @JvmName("getCustomeNoteDetails\$one_payu_ui_sdk_android_release")
    fun getCustomeNoteDetails(paymentType: PaymentType, notes: ArrayList<CustomNote>?): ArrayList<CustomNote> =
        notes.orEmpty().filterTo(ArrayList()) { it.customNoteCategory?.contains(paymentType) == true }

    /** A PAN: five letters, four digits and a letter. */
    fun isValidPanNumber(pan: String): Boolean = pan.matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]"))

    /** A Bajaj Finserv EMI card's number: sixteen digits starting 2030 4000. */
    fun isValidBajajcardNumber(number: String): Boolean = number.matches(Regex("20304000[0-9]{8}"))

    /** The bank code in a payment option's other parameters. */
    @JvmStatic
    fun getBankCodeFromMap(otherParams: HashMap<*, *>): String? = otherParams["bankCode"] as String?
}
