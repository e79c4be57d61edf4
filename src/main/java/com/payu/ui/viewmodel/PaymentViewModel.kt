package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.BinBaseDetails
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.FeeCombinations
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import java.util.Calendar

/**
 * The state of a card payment's screen: the card's number, expiry, CVV and name as the user types
 * them, their checks and errors, what the gateway knows of the card's BIN, the amounts, and the
 * payment itself. [params] holds the screen's "paymentState" (null for a new card).
 */
class PaymentViewModel(application: Application, params: Map<String, Any?>) : CalculateEmiViewModel(application) {
    @JvmField val context: Context = application
    @JvmField val currentState: PaymentState? = params["paymentState"] as PaymentState?

    /** The card being typed in, and the option that the payment is made with (the same card here). */
    @JvmField val cardOption = CardOption()
    @JvmField var paymentOption: PaymentOption? = cardOption
    @JvmField val saveCardLiveData = MutableLiveData<Boolean>()
    @JvmField var bankDownState: Boolean? = null
    var cardType: CardType? = null
    var siFeeCombinations: FeeCombinations? = null
    val selectedOption = MutableLiveData<PaymentOption?>()

    /** The card number: its error, the focus on it, and what the gateway said of its BIN. */
    @JvmField val cardNumberError = MutableLiveData<String?>()
    @JvmField val cardNumberStrokeFlag = MutableLiveData<Boolean>()
    @JvmField var isCardNumberValid = false
    @JvmField var isBajajCardNumberValid = false
    @JvmField val binDetails = MutableLiveData<BinBaseDetails?>()
    @JvmField val cardScheme = MutableLiveData<CardScheme?>()
    @JvmField val cardTypeState = MutableLiveData<CardType?>()
    @JvmField val emiAvailable = MutableLiveData<Boolean>()
    @JvmField val emiRequest = MutableLiveData<CalculateEmiRequest>()
    private var bin: String? = null

    /** The expiry (MM/YY) and the CVV as typed, with their checks, errors, highlights and tooltips. */
    @JvmField var expiry: String? = null
    @JvmField var cvv: String? = null
    @JvmField var isExpiryValid = false
    @JvmField var isCvvValid = false
    @JvmField var isExpiryFocused = false
    @JvmField var isCvvFocused = false
    @JvmField val cardDetailsChanged = MutableLiveData<Boolean>()
    @JvmField val expiryValidity = MutableLiveData<Boolean>()
    @JvmField val cvvValidity = MutableLiveData<Boolean>()
    @JvmField val expiryError = MutableLiveData<String?>()
    @JvmField val cvvError = MutableLiveData<String?>()
    @JvmField val expiryHintVisible = MutableLiveData<Boolean>()
    @JvmField val cvvHintVisible = MutableLiveData<Boolean>()
    @JvmField val expiryToolTip = MutableLiveData<ToolTipModel?>()
    @JvmField val cvvToolTip = MutableLiveData<ToolTipModel?>()

    /** The name on the card. */
    @JvmField var isNameValid = false
    @JvmField val nameError = MutableLiveData<String?>()

    /** Whether the payment may go ahead. */
    @JvmField val enableProceed = MutableLiveData<Boolean>()

    /** A card number as typed: its BIN is looked up once six digits are in, and the number is checked. */
    fun onCardNumberChanged(text: String) {
        val number = text.filter { it.isDigit() }
        cardOption.cardNumber = number
        cardNumberError.value = null
        val newBin = if (number.length >= 6) number.substring(0, 6) else null
        if (newBin != bin) {
            bin = newBin
            if (newBin == null) onBinCleared() else SdkUiInitializer.apiLayer?.getBinInfo(newBin) { details ->
                if (newBin == bin) onBinDetails(details)
            }
        }
        isCardNumberValid = isValidCardNumber(number)
        updateProceedButton(currentState)
    }

    private fun onBinDetails(details: BinBaseDetails) {
        val info = details.cardBinInfo ?: CardBinInfo()
        cardOption.cardBinInfo = info
        cardOption.paymentType = PaymentType.CARD
        cardOption.otherParams = hashMapOf("pg" to info.cardType?.name, "bankCode" to info.cardType?.name)
        binDetails.value = details
        cardScheme.value = info.cardScheme
        cardTypeState.value = info.cardType
        emiAvailable.value = info.isEmiAvailable
        isCardNumberValid = isValidCardNumber(cardOption.cardNumber.orEmpty())
        updateProceedButton(currentState)
    }

    /** Fewer than six digits: the card is not known, and no charges apply. */
    private fun onBinCleared() {
        cardOption.cardBinInfo = null
        cardScheme.value = null
        emiAvailable.value = false
        calculateEmi(CalculateEmiRequest(null, null, null, null, InternalConfig.selectedOfferInfo != null))
    }

    /** The Luhn check, and the length of the card's scheme (15 digits for AMEX, 12 to 19 else). */
    private fun isValidCardNumber(number: String): Boolean {
        val lengthFits = if (cardOption.cardBinInfo?.cardScheme == CardScheme.AMEX) number.length == 15 else number.length in 12..19
        var sum = 0
        number.reversed().forEachIndexed { index, digit ->
            val value = (digit - '0') * (if (index % 2 == 1) 2 else 1)
            sum += if (value > 9) value - 9 else value
        }
        return lengthFits && sum % 10 == 0
    }

    /** The field is highlighted while it has the focus; leaving it shows the error of a wrong number. */
    fun onCardNumberFocusChanged(hasFocus: Boolean) {
        cardNumberStrokeFlag.value = hasFocus
        if (!hasFocus && !cardOption.cardNumber.isNullOrEmpty() && !isCardNumberValid) {
            cardNumberError.value = context.getString(R.string.payu_invalid_card_number)
        }
    }

    /** The expiry is MM/YY, a month that has not passed. */
    fun validateExpiry() {
        val parts = expiry.orEmpty().split("/")
        val month = parts.getOrNull(0)?.toIntOrNull()
        val year = parts.getOrNull(1)?.takeIf { it.length == 2 }?.toIntOrNull()
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR) % 100
        isExpiryValid = month != null && year != null && month in 1..12 &&
            (year > thisYear || year == thisYear && month >= now.get(Calendar.MONTH) + 1)
        cardOption.expiryMonth = parts.getOrNull(0)
        cardOption.expiryYear = parts.getOrNull(1)?.let { "20$it" }
    }

    /** Four digits for an AMEX card, three for the others. */
    fun validateCvv() {
        val length = if (cardOption.cardBinInfo?.cardScheme == CardScheme.AMEX) 4 else 3
        isCvvValid = cvv.orEmpty().length == length && cvv.orEmpty().all { it.isDigit() }
        cardOption.cvv = cvv
        updateProceedButton(currentState)
    }

    /** The CVV's tooltip, shown from its icon. */
    fun showCvvToolTip() {
        cvvHintVisible.value = true
        cvvToolTip.value = ToolTipModel(context.getString(R.string.payu_cvv), context.getString(R.string.payu_cvv_tooltip_text), null)
    }

    /** The name on the card: letters, spaces and dots. */
    fun onNameChanged(name: String) {
        cardOption.nameOnCard = name.trim()
        isNameValid = name.isNotBlank() && name.all { it.isLetter() || it == ' ' || it == '.' }
        if (isNameValid) nameError.value = null
        updateProceedButton(currentState)
    }

    fun onNameFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) nameError.value = if (isNameValid) null else context.getString(R.string.payu_invalid_name)
    }

    /** The payment may go ahead once every field of the screen's state is right. */
    fun updateProceedButton(state: PaymentState?) {
        enableProceed.value = when (state) {
            null -> isCardNumberValid && isExpiryValid && isCvvValid && isNameValid
            else -> isCvvValid
        }
    }

    /**
     * Asks for the amounts to be worked out again with the charges given (a flat charge with its
     * GST, or a fee with its tax), on the amount given or the payment's.
     */
    fun calculateEmi(
        amount: Double? = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull(),
        additionalCharge: Double? = null,
        gstFlatValue: Double? = null,
        gstPercentageValue: Double? = null,
        additionalChargeFlat: Double? = null,
        additionalChargeTax: Double? = null,
        offerApplied: Boolean = false
    ) {
        emiRequest.value = CalculateEmiRequest(amount, additionalCharge ?: additionalChargeFlat,
            gstFlatValue ?: additionalChargeTax, gstPercentageValue, offerApplied)
    }

    /** The amounts again with the last charges, as the offer now applies or not. */
    fun calculateEmi(offerApplied: Boolean) {
        val last = emiRequest.value
        calculateEmi(last?.amount, last?.additionalCharge, last?.gstFlatValue, last?.gstPercentageValue, offerApplied = offerApplied)
    }

    fun updateAmounts(
        amount: Double?, additionalCharge: Double? = null, gstFlatValue: Double? = null, gstPercentageValue: Double? = null,
        shouldExpand: Boolean = false, cfAmount: Double? = null, cfTaxAmount: Double? = null
    ) = calculateEmi(amount, additionalCharge ?: cfAmount, gstFlatValue ?: cfTaxAmount, gstPercentageValue, offerApplied = shouldExpand)

    fun updateAmount(amount: Double?, additionalCharges: Double?, gstFlatValue: Double?, gstPercentageValue: Double?,
                     isOffersApplied: Boolean = false) =
        updateAmounts(amount, additionalCharges, gstFlatValue, gstPercentageValue, isOffersApplied)

    fun resetAmounts(shouldExpand: Boolean = false) = updateAmounts(null, shouldExpand = shouldExpand)

    /** Whether the screen is kept out of screenshots (off once the payment starts or the offer goes). */
    @JvmField val layoutSecure = MutableLiveData<Boolean>()

    fun updateLayoutSecurity(secure: Boolean) {
        layoutSecure.value = secure
    }

    /** Pays with the card (or the saved card) as it stands. */
    fun makePayment() {
        selectedPaymentOption = paymentOption ?: return
        triggerPayment()
    }
}
