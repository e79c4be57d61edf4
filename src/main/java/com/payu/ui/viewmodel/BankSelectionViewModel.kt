package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.PayUBeneficiaryVerificationMode
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.view.fragments.BeneficiaryModeMap

/**
 * The verification of the user's registered (beneficiary) bank account: its account type, the way
 * it is verified (net banking or debit card, each listing the merchant's banks of that mode), and
 * the bank picked, with which the payment goes.
 */
class BankSelectionViewModel(application: Application) : AndroidViewModel(application) {
    /** The merchant's payment modes, which give each verification mode its banks. */
    var paymentModes: List<PaymentMode> = emptyList()
    var verificationMode: PayUBeneficiaryVerificationMode? = null
    var accountType: String? = null
    var selectedBank: PaymentOption? = null
    private var modeBanks: List<PaymentOption> = emptyList()

    val title = MutableLiveData<String>()
    val accountTypeSheet = MutableLiveData<Int>()
    val verificationModeSheet = MutableLiveData<Int>()
    val dismissSheet = MutableLiveData<Boolean>()
    val errorText = MutableLiveData<String>()
    val accountTypeStroke = MutableLiveData<Any>()
    val netBankingStroke = MutableLiveData<Any>()
    val debitCardStroke = MutableLiveData<Any>()
    val debitCardNote = MutableLiveData<Event<Boolean>>()
    val banksVisible = MutableLiveData<Boolean>()
    val banks = MutableLiveData<ArrayList<String>>()
    val bankPicked = MutableLiveData<Event<Boolean>>()
    val message = MutableLiveData<String>()
    val proceedEnabled = MutableLiveData<Boolean>()
    @JvmField val selectionChanged = MutableLiveData<Boolean>()

    /** Starts the verification of the account, no mode picked yet. */
    fun setAccount(account: PaymentOption, modes: List<PaymentMode>) {
        paymentModes = modes
        val context = getApplication<Application>()
        title.value = context.getString(R.string.payu_verify_account, account.bankName, account.accountNumber)
        message.value = context.getString(R.string.payu_verify_account_message)
        accountTypeStroke.value = R.color.payu_color_338f9dbd
        netBankingStroke.value = R.color.payu_color_338f9dbd
        debitCardStroke.value = R.color.payu_color_338f9dbd
        banksVisible.value = false
        proceedEnabled.value = false
    }

    fun showAccountTypes() {
        accountTypeSheet.value = R.layout.payu_account_type_sheet
    }

    fun showVerificationModes() {
        verificationModeSheet.value = R.layout.payu_verification_mode_sheet
    }

    fun selectAccountType(type: String) {
        accountType = type
        accountTypeStroke.value = type
        dismissSheet.value = true
    }

    /** Verifies by the mode: net banking or debit card list the merchant's banks of that mode; another mode has none. */
    fun selectVerificationMode(mode: PayUBeneficiaryVerificationMode, closeSheet: Boolean) {
        verificationMode = mode
        val type = when (BeneficiaryModeMap.`$SwitchMap$com$payu$base$models$PayUBeneficiaryVerificationMode`[mode.ordinal]) {
            1 -> PaymentType.NB
            2 -> PaymentType.DC
            else -> null
        }
        modeBanks = type?.let { paymentModes.firstOrNull { mode -> mode.type == it } }?.optionDetail.orEmpty()
        netBankingStroke.value = if (type == PaymentType.NB) mode.name else R.color.payu_color_338f9dbd
        debitCardStroke.value = if (type == PaymentType.DC) mode.name else R.color.payu_color_338f9dbd
        debitCardNote.value = Event(type == PaymentType.DC)
        errorText.value = if (modeBanks.isEmpty()) getApplication<Application>().getString(R.string.payu_no_banks_for_mode) else null
        banksVisible.value = modeBanks.isNotEmpty()
        banks.value = modeBanks.mapTo(ArrayList()) { it.bankName.orEmpty() }
        selectBank(null)
        if (closeSheet) dismissSheet.value = true
    }

    /** The bank of the mode that the user picked (null while none is), which Pay pays with. */
    fun selectBank(bankName: String?) {
        selectedBank = bankName?.let { modeBanks.firstOrNull { bank -> bank.bankName == it } }
        proceedEnabled.value = selectedBank != null
        if (selectedBank != null) bankPicked.value = Event(true)
    }
}
