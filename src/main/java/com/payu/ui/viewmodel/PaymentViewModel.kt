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
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageDetails
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.listeners.BaseApiListener
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.models.ToolTipModel
import java.util.Calendar

/**
 * The state of a card payment's screen: the card's number, expiry, CVV and name as the user types
 * them, their checks and errors, what the gateway knows of the card's BIN, the amounts, and the
 * payment itself; on the EMI screen also the mobile number (with its EMI eligibility), the PAN,
 * the tenures and the save-card nudge. [params] holds the screen's "paymentState" (null for a new
 * card) and its "emiList". Held by the activity (no params), it is the wallet's MPIN sheet's state.
 */
class PaymentViewModel(application: Application, params: Map<String, Any?>) : CalculateEmiViewModel(application),
    VerifyServiceListener {
    constructor(application: Application) : this(application, emptyMap())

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
    /** An EMI card's tenures, and what its EMI screen asks for. */
    @JvmField val emiOptionList = MutableLiveData<ArrayList<EMIOption>?>()
    @JvmField var emiState: PaymentState? = null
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

    /** The name on the card, and the focus on its field. */
    @JvmField var isNameValid = false
    @JvmField val nameError = MutableLiveData<String?>()
    @JvmField val nameFocused = MutableLiveData<Boolean>()

    /** Pay was tapped: the keyboard goes. */
    @JvmField val hideKeyboard = MutableLiveData<Boolean>()

    /** Whether the payment may go ahead. */
    @JvmField val enableProceed = MutableLiveData<Boolean>()

    /** The card's views on the EMI screen: its number, logo, focus and validity, and its expiry (known for a chosen card). */
    @JvmField val cardNumberText = MutableLiveData<String>()
    @JvmField val cardNumberStrokeColor = MutableLiveData<String?>()
    @JvmField val cardBrandIcon = MutableLiveData<ImageDetails?>()
    @JvmField val cardNumberFocus = MutableLiveData<Boolean>()
    @JvmField val cardNumberValid = MutableLiveData<Boolean>()
    @JvmField val cardDetailsVisible = MutableLiveData<Boolean>()
    @JvmField val expiryDate = MutableLiveData<String>()
    @JvmField val cvvValue = MutableLiveData<String>()
    @JvmField val expiryValid = MutableLiveData<Boolean>()
    @JvmField val openAddCardScreen = MutableLiveData<Boolean>()
    val expiryErrorText get() = expiryError
    val cvvErrorText get() = cvvError
    val cvvStroke get() = cvvHintVisible
    val expiryStrokeColor get() = expiryHintVisible

    /** The mobile number (EMI eligibility is checked for a valid one), and the verification's error. */
    @JvmField val mobileNumber = MutableLiveData<String>()
    @JvmField var isMobileNumberValid = false
    @JvmField var isEligible = false
    @JvmField val eligibilityCheckInProgress = MutableLiveData<Boolean>()
    @JvmField val mobileNumberError = MutableLiveData<String?>()
    @JvmField val mobileNumberVerified = MutableLiveData<Boolean>()
    @JvmField val verifyError = MutableLiveData<String?>()
    val paymentOptionList: ArrayList<EMIOption>? get() = offerList

    /** The PAN as typed, its check, focus, error and the field's stroke colour. */
    @JvmField var panNumber: String = ""
    @JvmField var isPanNumberValid = false
    @JvmField val panFocused = MutableLiveData<Boolean>()
    @JvmField val panError = MutableLiveData<String?>()
    @JvmField val panStrokeColor = MutableLiveData<Int>()
    @JvmField val panNumberVerified = MutableLiveData<Boolean>()
    val panNumberError get() = panError
    val panVerificationState get() = panStrokeColor

    /** The EMI section: its focus, title, messages and the no-cost and cashback texts. */
    @JvmField val emiInfoTooltip = MutableLiveData<Boolean>()
    @JvmField val emiTitle = MutableLiveData<String>()
    @JvmField val emiValidationMessage = MutableLiveData<String?>()
    @JvmField val emiValidationMessageNew = MutableLiveData<String?>()
    @JvmField val emiCashBackText = MutableLiveData<String?>()
    @JvmField val emiStrokeColor = MutableLiveData<Boolean>()
    @JvmField val noCostEmiText = MutableLiveData<String?>()
    val restoreStateNew get() = emiRequest
    val updateSaveCardButton get() = enableProceed

    /** The EMI screen's sheets (the tenures, the save-card nudge), progress, offer and saved-options states. */
    @JvmField val reSetBottomSheet = MutableLiveData<Int>()
    @JvmField val reSetBottomSheetTransparentLayout = MutableLiveData<Int>()
    @JvmField val showNudgeBottomSheet = MutableLiveData<Boolean>()
    @JvmField val showChangeOfferLayout = MutableLiveData<Boolean>()
    @JvmField val showSaveCardNudge = MutableLiveData<Boolean>()
    @JvmField val showSaveCardCheckBox = MutableLiveData<Boolean>()
    @JvmField val removeSaveCardUI = MutableLiveData<Boolean>()
    @JvmField val bottomSheetTitleNew = MutableLiveData<String>()
    @JvmField val showProgress = MutableLiveData<Event<Boolean>>()
    @JvmField val refreshBottomSheet = MutableLiveData<Event<Boolean>>()
    @JvmField val showCardBin = MutableLiveData<Boolean>()
    @JvmField val showCardBinNew = MutableLiveData<Boolean>()
    @JvmField val showValidity = MutableLiveData<Boolean>()
    @JvmField val restoreStateNew2 = MutableLiveData<Boolean>()
    @JvmField val updateOffer = MutableLiveData<Boolean>()
    @JvmField val toastMessage = MutableLiveData<String?>()
    @JvmField val showGlobalVaultUI = MutableLiveData<String?>()

    /** The wallet payment's answer (a JSONObject), or the gateway's refusal (an ErrorResponse, such as a wrong MPIN). */
    val balanceState = MutableLiveData<Event<Any>>()
    /** The user took the MPIN sheet's other way out. */
    val reActionState = MutableLiveData<Event<EnterMPinData>>()

    init {
        @Suppress("UNCHECKED_CAST")
        (params["emiList"] as ArrayList<EMIOption>?)?.let { offerList = it }
        if (offerList.isNotEmpty()) calculateEmi()
    }

    /**
     * The checkout chose the option that this screen pays with (a saved card, or the card typed for
     * an EMI): its number and logo show, and its known details count as checked.
     */
    fun onCardSelected(option: PaymentOption) {
        paymentOption = option
        val card = option as? CardOption ?: return
        cardNumberText.value = card.cardNumber?.let { "XXXX XXXX XXXX " + it.takeLast(4) } ?: card.bankName
        isCardNumberValid = true
        cardNumberValid.value = true
        val saved = card is SavedCardOption
        isExpiryValid = saved || card.expiryMonth != null && card.expiryYear != null
        expiryValid.value = isExpiryValid
        card.expiryMonth?.let { month -> card.expiryYear?.let { year -> expiryDate.value = "$month/${year.takeLast(2)}" } }
        showSaveCardNudge.value = !saved
        removeSaveCardUI.value = saved
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(card, false, R.drawable.payu_cards_placeholder)) {
            cardBrandIcon.value = it
        }
        updateProceedButton(currentState)
    }

    /** The EMI row's tap opens the tenures; its focus highlights it. */
    fun showTenureList() {
        reSetBottomSheet.value = R.layout.payu_emi_tenure_bottomsheet
    }

    override fun onEmiSelected(emiOption: EMIOption?, bankCode: String?, tenure: String?) {
        super.onEmiSelected(emiOption, bankCode, tenure)
        updateProceedButton(currentState)
    }

    /** A mobile number left wrong shows its error; on focus the error goes. */
    fun onMobileNumberFocusChanged(mobileNumber: String, hasFocus: Boolean) {
        mobileNumberError.value = if (hasFocus || mobileNumber.isEmpty() || isMobileNumberValid) null
            else context.getString(R.string.payu_invalid_mobile_number)
    }

    /** The gateway's answer on the user's EMI eligibility. */
    override fun eligibilityDetails(isEligible: Boolean, message: String?) {
        this.isEligible = isEligible
        eligibilityCheckInProgress.value = false
        mobileNumberVerified.value = isEligible
        verifyError.value = if (isEligible) null else message
        updateProceedButton(currentState)
    }

    /** The nudge or tenure sheet closes, and the payment goes ahead with the user's save-card choice. */
    fun handleDismiss() {
        restoreState.value = true
        makePayment()
    }

    fun setProgress(show: Boolean) {
        showProgress.value = Event(show)
    }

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
        emiOptionList.value = details.emiOptions
        emiState = details.emiState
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
        payingCard.expiryMonth = parts.getOrNull(0)
        payingCard.expiryYear = parts.getOrNull(1)?.let { "20$it" }
    }

    /** The card being paid: the chosen card, else the new card. */
    private val payingCard get() = paymentOption as? CardOption ?: cardOption

    /** Four digits for an AMEX card, three for the others (the card being paid). */
    fun validateCvv() {
        val length = if (payingCard.cardBinInfo?.cardScheme == CardScheme.AMEX) 4 else 3
        isCvvValid = cvv.orEmpty().length == length && cvv.orEmpty().all { it.isDigit() }
        payingCard.cvv = cvv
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
        nameFocused.value = hasFocus
        if (!hasFocus) nameError.value = if (isNameValid) null else context.getString(R.string.payu_invalid_name)
    }

    /** The payment may go ahead once every field of the screen's state is right, and a tenure is chosen when there are any. */
    fun updateProceedButton(state: PaymentState?) {
        val tenureChosen = offerList.isEmpty() || selectedEmi != null
        val mobileOk = isMobileNumberValid && isEligible
        enableProceed.value = tenureChosen && when (state) {
            null -> isCardNumberValid && isExpiryValid && isCvvValid && isNameValid
            PaymentState.SAVED_CARD_NUMBER -> isCardNumberValid || isBajajCardNumberValid
            PaymentState.SAVED_CARD_CVV -> isCardNumberValid && isExpiryValid && isCvvValid
            PaymentState.MOBILE_NUMBER -> isCardNumberValid && mobileOk
            PaymentState.CARD_NUMBER_MOBILE_OR_VPA -> isCardNumberValid && isExpiryValid && isCvvValid && mobileOk
            PaymentState.MOBILE_NUMBER_AND_PAN -> mobileOk && isPanNumberValid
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

    /** Pays with the card (or the saved card) as it stands; with a tenure chosen, by EMI of its bank. */
    fun makePayment() {
        val option = paymentOption ?: return
        hideKeyboard.value = true
        selectedEmi?.let { emi ->
            option.otherParams = HashMap(emi.otherParams ?: hashMapOf())
            option.phoneNumber = mobileNumber.value
        }
        selectedPaymentOption = option
        triggerPayment()
    }

    /** Pays from the open-loop wallet with the user's MPIN. */
    fun payWithWallet(mPin: String, option: OlwPaymentOption) {
        SdkUiInitializer.apiLayer?.payWithWallet(option, mPin, { balanceState.value = Event(it) },
            BaseApiListener { balanceState.value = Event(it) })
    }
}
