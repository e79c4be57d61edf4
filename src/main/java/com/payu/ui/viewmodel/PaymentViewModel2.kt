package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SelectedOfferInfo
import com.payu.base.models.SodexoCardOption
import com.payu.india.Model.OtpVerificationCallback
import com.payu.otpparser.OtpParser
import com.payu.payuanalytics.analytics.network.PayuAnalyticsCallback
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.EmiTenureFragment
import com.payu.ui.view.fragments.PaymentOptionsFragment
import com.payu.ui.view.fragments.SavedCardsFragment
import java.util.Locale

/**
 * The state of the checkout's options screen, shared by the screens of the checkout activity: the
 * quick (saved) options, the recommended tiles, the saved-options section and the offer summary.
 */
open class PaymentViewModel2(@JvmField val application: Application) : OfferViewModel(application) {
    @JvmField val tag = "PaymentViewModel2"
    val appContext: Context get() = application
    /** Where the user's saved-options login (the vault's token) is kept. */
    val userCredentials: Context get() = application
    val merchantId: String get() = SdkUiInitializer.apiLayer?.payUPaymentParams?.key.orEmpty()
    val userMobileNumber: String? get() = SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
    var otpParser: OtpParser? = null

    /** The screen that the checkout shows next, and a request to fetch the options again. */
    val fragmentModel = MutableLiveData<Event<Fragment>>()
    val reloadOptions = MutableLiveData<Event<Boolean>>()
    val screenName = MutableLiveData<String>()
    val quickOptions = MutableLiveData<ArrayList<PaymentMode>>()
    val recommendedOptions = MutableLiveData<ArrayList<PaymentMode>>()
    val hideQuickOptions = MutableLiveData<Boolean>()
    val tileLoaderVisibility = MutableLiveData<Boolean>()
    val offerTileLoader = MutableLiveData<Boolean?>()
    val recommendationTileState = MutableLiveData<Event<Int>>()
    val rewardsSheetStateEvent = MutableLiveData<Event<Int>>()
    /** The user's saved cards (among the quick options); true on showSavedCards opens their screen; a screen asked for by a saved-cards screen. */
    @JvmField val savedCards = MutableLiveData<ArrayList<PaymentMode>>()
    val showSavedCards = MutableLiveData<Boolean>()
    val showManageCards = MutableLiveData<FragmentModel>()

    val globalVaultPhoneNumber = MutableLiveData<String>()
    val hideSavedOptions = MutableLiveData<Boolean>()
    val savedOptionsUnlocked = MutableLiveData<Boolean>()
    val unlockingSavedOptions = MutableLiveData<Boolean>()
    val globalVaultLogout = MutableLiveData<Boolean>()
    val hideGlobalVaultResult = MutableLiveData<Boolean>()
    val globalVaultResultText = MutableLiveData<String>()
    val bottomSheetData = MutableLiveData<Pair<Int, Any?>>()

    val changeOfferState = MutableLiveData<Boolean>()
    val offerDetailsVisibility = MutableLiveData<Event<Boolean>>()
    val offerDiscountAmount = MutableLiveData<Event<Any>>()
    val offerDetailsText = MutableLiveData<Event<Any>>()
    val offerTitleText = MutableLiveData<String>()
    val removeOfferText = MutableLiveData<Event<Boolean>>()
    val removeOfferEvent = MutableLiveData<Event<Boolean>>()
    val applyOfferEvent = MutableLiveData<Event<Boolean>>()
    val offerErrorMessage = MutableLiveData<String?>()
    val offerNotAvailableEvent = MutableLiveData<Pair<Event<Boolean>, String?>>()
    val offerQuotesEvent = MutableLiveData<Event<Boolean>>()
    val offerValidatedEvent = MutableLiveData<Event<Boolean>>()
    val invalidOfferEvent = MutableLiveData<Pair<Event<Boolean>, String?>>()
    val switchOfferView = MutableLiveData<Event<Boolean?>>()
    /** Whether the offer on an option is valid, and that the offer was dropped, for the saved-cards screen. */
    val offers = MutableLiveData<Boolean?>()
    val selectedOfferNull = MutableLiveData<Boolean>()

    /** The saved-options login: whether the user is logged in, the logout's progress and error, and the unlock. */
    val gvLogoutState = MutableLiveData<Boolean>()
    val siTxnLogoutState = MutableLiveData<Boolean>()
    val gvLogoutLoading = MutableLiveData<Boolean>()
    val gvLogoutProgress = MutableLiveData<Boolean>()
    val gvLogoutError = MutableLiveData<Pair<Event<Boolean>, String?>>()
    val savedCardsUnlocked = MutableLiveData<Boolean>()
    val showTpvTiles = MutableLiveData<Boolean>()
    val showRewardsSheet = MutableLiveData<Event<Boolean>>()
    val clwLoadAndPay = MutableLiveData<Pair<Event<Boolean>, SodexoCardOption?>>()
    /** The amount that the user tops the open-loop wallet up with. */
    val topUpAmount = MutableLiveData<Double>()

    /** The OTP that unlocks the saved options: its timers, the attempts left and what the OTP entry shows. */
    @JvmField var otpTimer: CountDownTimer? = null
    @JvmField var resendOtpTimer: CountDownTimer? = null
    @JvmField var otpAttemptsLeft = 3
    @JvmField val otpViewVisible = MutableLiveData<Boolean>()
    @JvmField val otpProgressVisible = MutableLiveData<Boolean>()
    @JvmField val otpLimitExhaustedEvent = MutableLiveData<Event<Pair<Boolean, String>>>()
    @JvmField val dismissOtpEvent = MutableLiveData<Event<Boolean>>()
    @JvmField val otpErrorMessage = MutableLiveData<String>()
    @JvmField val quickPayEnabled = MutableLiveData<Boolean>()
    /** The vault's timer counting down from the OTP's sending, beside the phone that it was sent to. */
    @JvmField val otpTimerText = MutableLiveData<String>()

    /**
     * The input screen's option (sent again once its fee is known) or the one picked on a bank list, its Proceed, and its amount: the
     * fee's loader, the amount to pay with the option's charges, and whether an offer's discount is in it.
     */
    @JvmField val paymentOptionLiveData = MutableLiveData<PaymentOption?>()
    @JvmField val proceedEvent = MutableLiveData<Boolean>()
    @JvmField val feeLoader = MutableLiveData<Boolean>()
    @JvmField val totalAmountText = MutableLiveData<String>()
    @JvmField val offerAppliedOnAmount = MutableLiveData<Boolean>()

    var selectedPaymentMode: PaymentMode? = null
    @JvmField var selectedPaymentOption: PaymentOption? = null
    /** The same option for the callers that read it through its getter. */
    fun getSelectedPaymentOption(): PaymentOption? = selectedPaymentOption
    /** The amount to pay with the convenience fee of the option picked on a bank list (the list's summary). */
    val amountSummary = MutableLiveData<String>()
    /** The offer banner of the EMI screen. */
    val showOfferLayout = MutableLiveData<Boolean>()
    /** A tenure to choose again (the EMI screen's), and the saved-options phone's row on the EMI screen. */
    val doTryAgain = MutableLiveData<Boolean>()
    val showGlobalVaultUINew = MutableLiveData<Boolean>()
    /** The phone whose saved options the user deleted, shown on the EMI screen's saved-options row. */
    val deletedPhone = MutableLiveData<String>()

    /** The payable total (with the charges that the selected option adds) and those charges. */
    val payableAmount = MutableLiveData<Double?>()
    var additionalCharge: Double? = null

    /**
     * Shows the options that the API layer fetched: the quick options (the saved ones, already in
     * their order) in the saved-options section, and the recommended tiles.
     */
    fun setPaymentOptions(quickOptions: ArrayList<PaymentMode>, recommendedOptions: ArrayList<PaymentMode>) {
        tileLoaderVisibility.value = false
        // The phone that the saved options were unlocked with, else the user's.
        globalVaultPhoneNumber.value = getUPI() ?: SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
        unlockingSavedOptions.value = false
        savedOptionsUnlocked.value = quickOptions.isNotEmpty()
        hideSavedOptions.value = quickOptions.isEmpty()
        this.quickOptions.value = quickOptions
        hideQuickOptions.value = quickOptions.isEmpty()
        savedCards.value = quickOptions.filterTo(ArrayList()) { it.optionDetail?.firstOrNull() is SavedCardOption }
        // The merchant's modes are tiles only when the config shows them; the options screen counts the unlock tile as it adds it.
        recommendationTileState.value = Event(if (SdkUiInitializer.apiLayer?.getConfig()?.enableREOptions == true) recommendedOptions.size else 0)
        this.recommendedOptions.value = recommendedOptions
        showTpvTiles.value = getTpvOptions().isNotEmpty()
        val loggedIn = !Utils.getGlobalVaultStoredUserToken(appContext).first.isNullOrEmpty()
        gvLogoutState.value = loggedIn
        if (loggedIn) showRewardsSheet.value = Event(true)
    }

    /** The recommended modes that pay from the user's registered bank account (third-party verified). */
    fun getTpvOptions(): ArrayList<PaymentMode> =
        recommendedOptions.value.orEmpty().filterTo(ArrayList()) { it.optionDetail?.firstOrNull()?.accountNumber != null }

    /** The user's registered (third-party verified) accounts of the bank list that shows. */
    fun getTpvAccountList(): ArrayList<PaymentOption>? = InternalConfig.userAccountInfoList

    /**
     * Shows the amount to pay (after the offer, when one applies) with the convenience fee and its
     * tax added, in the bank list's summary.
     */
    fun updateAmountDetails(amount: Double?, convenienceCharge: Double?, applicableTax: Double?, gstPercentage: Double? = null,
                            isOfferApplied: Boolean) {
        val fee = convenienceCharge ?: 0.0
        val tax = applicableTax ?: 0.0
        amountSummary.value = appContext.getString(if (isOfferApplied) R.string.payu_amount_summary_after_offer else R.string.payu_amount_summary,
            Utils.getFormattedAmountValue((amount ?: 0.0) + fee + tax), Utils.getFormattedAmountValue(fee), Utils.getFormattedAmountValue(tax))
    }

    /** Drops the offer that the user picked, with its discount. */
    fun clearOfferSelection() {
        InternalConfig.userSelectedOfferInfo = null
        clearAppliedOffer()
    }

    /** The phone of the user's saved-options login, if any. */
    fun getUPI(): String? = Utils.getGlobalVaultStoredUserToken(appContext).second?.takeIf { it.isNotEmpty() }

    /** Shows [fragment] in place of the options (its title and payment type name the screen). */
    fun openFragment(fragment: Fragment, title: String?, paymentType: PaymentType?) {
        fragmentModel.value = Event(fragment)
    }

    /** Fetches the options again; the selected option is dropped meanwhile. */
    fun loadPaymentOptions() {
        tileLoaderVisibility.value = true
        reloadOptions.value = Event(true)
    }

    /** Shows the applied offer (true) or the offers to change to (false). */
    fun showChangeOfferView(isOfferApplied: Boolean) {
        changeOfferState.value = isOfferApplied
    }

    /**
     * As showChangeOfferView(Boolean), with the offers' loader shown or hidden (a saved-cards screen's offer loading);
     * no screen here has the offers' sheet that launchBottomSheet would open.
     */
    fun showChangeOfferView(switchCheckoutView: Boolean, launchBottomSheet: Boolean) {
        offerTileLoader.value = launchBottomSheet
        showChangeOfferView(switchCheckoutView)
    }

    /** Shows a saved-cards screen with all of [cards] (to manage them, with [showManageCards]). */
    fun showAllMySavedCards(hideAddCard: Boolean, showManageCards: Boolean, cards: ArrayList<PaymentMode>?, initiatedFrom: String) {
        openFragment(SavedCardsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("PayUSavedCards", cards)
                putBoolean("should_hide_add_card", hideAddCard)
                putBoolean("should_show_manage_cards", showManageCards)
                putString("initiated_from", initiatedFrom)
            }
        }, null, null)
    }

    /** Card entry for a new card, or (showSodexoView) for a new meal card. */
    fun addNewCard(type: PaymentType) = openCardEntry("Cards", "ADD CARD", type)

    fun showSodexoView() = openCardEntry("Sodexo", "SODEXO", PaymentType.SODEXO)

    private fun openCardEntry(initiatedFrom: String, title: String, type: PaymentType) {
        openFragment(PaymentOptionsFragment().apply {
            arguments = Bundle().apply { putSerializable("initiated_from", initiatedFrom) }
        }, title, type)
    }

    /** Drops the applied offer: its discount goes and the offer options show again. */
    fun clearAppliedOffer() {
        InternalConfig.selectedOfferInfo = null
        applyOfferEvent.value = Event(false)
        removeOfferEvent.value = Event(false)
    }

    /** The offer for the option, or, when the offer was removed, the options again. */
    fun fetchOfferForPaymentOption(category: String?, bankCode: String?, cardToken: String?, paymentOption: PaymentOption, isRemoveOffer: Boolean) {
        selectedPaymentOption = paymentOption
        if (isRemoveOffer) loadPaymentOptions() else validateOfferForPaymentOption(category, bankCode, paymentOption)
    }

    /** Asks the gateway for the offer on the option (the one that the user picked, else the merchant's). */
    fun validateOfferForPaymentOption(category: String?, bankCode: String?, paymentOption: PaymentOption? = null) {
        paymentOption?.let { selectedPaymentOption = it }
        SdkUiInitializer.apiLayer?.validateOfferDetails(selectedPaymentOption?.paymentType?.name, null, bankCode, category,
            InternalConfig.userSelectedOfferInfo?.offerKey, OnValidateOfferListener { onOfferValidated(it) })
    }

    /** A valid offer shows in the offer summary and the offer-applied dialog; another is reported. */
    private fun onOfferValidated(offerInfo: SelectedOfferInfo) {
        offerInfo.isValidated = true
        InternalConfig.selectedOfferInfo = offerInfo
        if (!offerInfo.isValid) {
            invalidOfferEvent.value = Pair(Event(true), offerInfo.failureReason)
            return
        }
        offerTitleText.value = offerInfo.offerMap?.values?.firstOrNull()?.title
        offerDetailsText.value = Event(appContext.getString(R.string.payu_offer_discount_text,
            Utils.getFormattedAmountValue(offerInfo.totalInstantDiscount)))
        applyOfferEvent.value = Event(true)
        removeOfferEvent.value = Event(false)
        removeOfferText.value = Event(true)
        switchOfferView.value = Event(true)
        offerValidatedEvent.value = Event(true)
    }

    fun validateSelectedOffer() {
    }

    /**
     * Validates the offer for the option that the input screen selected: the user's chosen offer, or on
     * revalidate the offer already selected but not yet validated. The gateway's answer brings the
     * option's convenience fee (CFManager keeps the fees by category), and the option is sent again with it.
     */
    fun validateOffer(paymentOption: PaymentOption?, revalidate: Boolean) {
        val option = paymentOption ?: return
        selectedPaymentOption = option
        feeLoader.value = true
        val category = Utils.getCategoryForOffer(option.otherParams?.get("pg") as String?)
        SdkUiInitializer.apiLayer?.validateOfferDetails(option.paymentType?.name, null, option.otherParams?.get("bankCode") as String?,
            category, if (revalidate) InternalConfig.selectedOfferInfo?.offerMap?.values?.firstOrNull()?.offerKey
            else InternalConfig.userSelectedOfferInfo?.offerKey, OnValidateOfferListener {
                feeLoader.value = false
                option.feeCombinations = CFManager.feeCombinations[category]
                if (InternalConfig.isOfferEnabled) onOfferValidated(it)
                paymentOptionLiveData.value = option
            })
    }

    /**
     * Shows the amount to pay with the selected option (amount is already less the offer's discount): with
     * the merchant's additional charge and its GST, else with the gateway's convenience fee and its tax.
     */
    fun updateFeeDetails(amount: Double?, additionalCharge: Double?, gstValue: Double?, gstPercentage: Double?,
                         showFeeLoader: Boolean, convenienceFee: Double?, convenienceFeeTax: Double?, isOfferApplied: Boolean) {
        feeLoader.value = showFeeLoader
        val total = PayuAnalyticsCallback.calculateTotalAmount(PayuAnalyticsCallback(null), amount, additionalCharge,
            gstValue, gstPercentage, convenienceFee, convenienceFeeTax)
        totalAmountText.value = appContext.getString(R.string.payu_amount_text, Utils.getFormattedAmountValue(total))
        offerAppliedOnAmount.value = isOfferApplied
    }

    fun showOfferDetails(show: Boolean) {
        offerDetailsVisibility.value = Event(show)
    }

    /** The saved options' settings: the user logs out of them. */
    fun openGlobalVaultSettings() {
        globalVaultLogout.value = true
    }

    /** Stores the user's answer on personalised rewards. */
    fun updateUserConsent(consent: Boolean) {
        Utils.storeUserConsent(appContext, consent)
    }

    /** Loads the closed-loop wallet card with what it lacks (the payment's walletRechargeAmount) and pays with it. */
    fun loadAndPay(card: SodexoCardOption?) {
        card ?: return
        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
        addWalletRechargeInPaymentParams(Utils.getFormattedAmountValue(amount - (card.balance?.toDoubleOrNull() ?: 0.0)))
        selectPaymentOption(card, true)
    }

    /** The payment that follows carries the open-loop wallet's recharge (additional param walletRechargeAmount). */
    fun addWalletRechargeInPaymentParams(amount: String) {
        SdkUiInitializer.apiLayer?.payUPaymentParams?.additionalParams?.put("walletRechargeAmount", amount)
    }

    /**
     * Verifies the OTP sent to the user's phone to unlock the saved options; once it is right the
     * user's token (and consent, when given) is kept and the saved options unlock.
     */
    fun verifyOtp(otp: String, userConsent: Boolean?) {
        val params = SdkUiInitializer.apiLayer?.payUPaymentParams ?: return
        val stored = Utils.getGlobalVaultStoredUserToken(appContext)
        // The phone that the OTP was sent to (the user's, unless the input screen took another).
        val phone = globalVaultPhoneNumber.value ?: params.phone
        val request = OtpVerificationCallback().apply {
            userEmail = params.email
            viewModel = phone
            onVerified = stored.first
            this.userConsent = stored.second
        }
        val listener = OtpVerificationCallback().apply {
            userEmail = phone
            viewModel = this@PaymentViewModel2
            onVerified = {
                otpProgressVisible.value = false
                savedCardsUnlocked.value = true
            }
            this.userConsent = userConsent
        }
        otpProgressVisible.value = true
        SdkUiInitializer.apiLayer?.verifyOtp(request.toJson(), otp, listener)
    }

    /**
     * The input screen asks for the OTP sent to the phone; the vault's timer counts down, beside
     * the phone on the input screen and, once the OTP logged the user in, on the options screen.
     */
    fun askForOtp(phone: String) {
        globalVaultPhoneNumber.value = phone
        otpErrorMessage.value = null
        otpTimer?.cancel()
        otpTimer = object : CountDownTimer(OTP_VALIDITY_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                otpTimerText.value = String.format(Locale.US, "%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60)
            }

            override fun onFinish() {
                otpTimerText.value = ""
            }
        }.start()
    }

    fun onQuickOptionSelected(mode: PaymentMode?) {
        selectedPaymentMode = mode
        // A closed-loop wallet card whose balance is short of the amount offers to load it and pay.
        val card = mode?.optionDetail?.firstOrNull() as? SodexoCardOption
        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
        if (card != null && (card.balance?.toDoubleOrNull() ?: 0.0) < amount) {
            clwLoadAndPay.value = Pair(Event(true), card)
            return
        }
        val savedCard = mode?.optionDetail?.firstOrNull() as? SavedCardOption
        // A saved card asks for its CVV; a meal card whose balance covers the amount pays at once.
        if (savedCard != null && card == null) {
            openCvvScreen(savedCard)
            return
        }
        mode?.optionDetail?.firstOrNull()?.let { selectPaymentOption(it, true) }
    }

    /** A saved card picked on a saved-cards screen: its payment starts as a quick option's does. */
    fun onOptionClicked(mode: PaymentMode) = onQuickOptionSelected(mode)

    /** The sheet of an option's type on a saved-cards screen: the payment with the option starts. */
    fun showBottomSheet(type: PaymentType, option: PaymentOption) = selectPaymentOption(option, true)

    /** A saved option that the user deleted goes from the quick options (and the saved cards). */
    fun removeSavedOption(option: PaymentOption) {
        val remaining = quickOptions.value.orEmpty().filterTo(ArrayList()) { it.optionDetail?.firstOrNull() !== option }
        quickOptions.value = remaining
        hideQuickOptions.value = remaining.isEmpty()
        savedCards.value = remaining.filterTo(ArrayList()) { it.optionDetail?.firstOrNull() is SavedCardOption }
    }

    /** A saved card is paid once the user gives its CVV: the CVV (and EMI) screen opens with it selected. */
    fun openCvvScreen(card: SavedCardOption) {
        selectedPaymentOption = card
        openFragment(EmiTenureFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("emiList", ArrayList<EMIOption>())
                putSerializable("paymentState", PaymentState.SAVED_CARD_CVV)
            }
        }, null, PaymentType.CARD)
    }

    fun onOtherOptionSelected(mode: PaymentMode?) {
        selectedPaymentMode = mode
    }

    /** Selects the option; with [proceed] the payment with it starts. */
    fun selectPaymentOption(paymentOption: PaymentOption, proceed: Boolean) {
        selectedPaymentOption = paymentOption
        if (proceed) {
            SdkUiInitializer.apiLayer?.updatePaymentState(PaymentModel().apply { this.paymentOption = paymentOption }, null)
        }
    }

    /**
     * The amounts of the option being paid with: the amount after any instant discount (or the
     * original amount), and the payable total with the charges that the option adds.
     */
    fun updateAmounts(amount: Double?, originalAmount: Double?, totalAmount: Double?, charges: Double?, isOfferApplied: Boolean) {
        additionalCharge = charges
        payableAmount.value = totalAmount ?: amount ?: originalAmount
    }

    /** The charges of an EMI option on its total: a fee with its tax, or a flat charge with its GST. */
    fun updateCharges(totalAmount: Double?, cfAmount: Double? = null, taxAmount: Double? = null, gstFlatValue: Double? = null,
                      gstPercentage: Double? = null, additionalCharge: Double? = null, isAdditionalChargeAvailable: Boolean = false) {
        val charge = cfAmount ?: additionalCharge ?: 0.0
        val charges = charge + (taxAmount ?: gstFlatValue ?: charge * (gstPercentage ?: 0.0) / 100)
        updateAmounts(totalAmount, totalAmount, totalAmount?.plus(charges), charges, isAdditionalChargeAvailable)
    }

    /** The saved-options phone with all but its last four digits hidden. */
    fun getMaskedPhoneNumber(): String? = globalVaultPhoneNumber.value?.let { "*".repeat(maxOf(it.length - 4, 0)) + it.takeLast(4) }

    /** Pays with the selected option; the payment page's toolbar shows the amount with its charges. */
    fun triggerPayment() {
        val option = selectedPaymentOption ?: return
        SdkUiInitializer.apiLayer?.updatePaymentState(PaymentModel().apply { paymentOption = option },
            ViewUtils.getToolbar(appContext, additionalCharge))
    }

    fun updateTransactionAmount(additionalCharge: Double?, gstPercentage: Double?, gstValue: Double) {
    }

    fun resetTransactionAmount() {
    }

    /** The EMI tenure screen's proceed button. */
    fun onButtonClicked() {
    }

    /** The global vault screen's action, Proceed: the screen proceeds (false follows, so that a screen opened later does not). */
    fun onActionClicked() {
        proceedEvent.value = true
        proceedEvent.value = false
    }

    override fun onCleared() {
        otpTimer?.cancel()
        super.onCleared()
    }

    companion object {
        private const val OTP_VALIDITY_MILLIS = 5 * 60 * 1000L
    }
}
