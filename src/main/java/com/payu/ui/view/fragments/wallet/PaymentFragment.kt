package com.payu.ui.view.fragments.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.payu.base.listeners.BaseApiListener
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.OlwPaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.models.WalletCardData
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.PaymentViewModel2

/**
 * The open-loop wallet's payment, which its tile opens: a spinner while the wallet's balance is fetched,
 * then the wallet's card (WalletTopUpBottomSheet): pay with the wallet when its balance covers the amount,
 * else top it up by at least what it lacks. It starts the payment that the card asks for; the wallet's
 * sheets find it as the existing instance while its view lives.
 */
class PaymentFragment : Fragment() {
    var paymentOption: OlwPaymentOption? = null
    private var balance = 0.0
    private var spinner: LinearLayout? = null
    private var spinnerText: TextView? = null
    private lateinit var paymentViewModel: PaymentViewModel2

    private val amount: Double
        get() = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(TextView(context).also { spinnerText = it })
            spinner = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        existingInstance = this
        paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel2::class.java]
        val option = paymentOption ?: return
        SdkUiInitializer.apiLayer?.fetchWalletBalance(option, { showWalletCard(option, it) },
            BaseApiListener { (activity as? BaseTransactionListener)?.onError(it) })
    }

    private fun showWalletCard(option: OlwPaymentOption, balance: Double) {
        if (view == null) return
        this.balance = balance
        spinner?.visibility = View.GONE
        val shortfall = amount - balance
        val actionText = if (shortfall > 0) getString(R.string.payu_top_up_and_pay)
            else getString(R.string.payu_pay_amount, Utils.getFormattedAmount(amount, requireContext()))
        val card = WalletCardData(option.bankName.orEmpty(), balance, null, shortfall > 0, shortfall > 0,
            shortfall.coerceAtLeast(0.0), actionText, option, getString(R.string.payu_wallet_payment_in_progress))
        WalletTopUpBottomSheet().apply { walletCardData = card }.show(childFragmentManager, TAG)
    }

    /** Makes the wallet the option that the payment pays with. */
    fun addAsPrimaryTopUpOption() {
        paymentOption?.let { paymentViewModel.selectPaymentOption(it, false) }
    }

    /** Pays with the selected option (the wallet) and the recharge that the payment params carry, on the payment page. */
    fun rechargeWallet(flow: String) {
        paymentViewModel.selectedPaymentOption?.let { paymentViewModel.selectPaymentOption(it, true) }
    }

    /** Shows the spinner, with the flow's text, while the payment starts. */
    fun launchLazyPaymentSpinner(flow: String) {
        spinnerText?.text = flow
        spinner?.visibility = View.VISIBLE
    }

    /** Asks for the user's MPIN (WalletDetailsBottomSheet), which pays with the wallet. */
    fun launchPayment(flow: String, option: OlwPaymentOption) {
        val data = EnterMPinData(false, false, false, null, option.bankName, balance, 0.0,
            getString(R.string.payu_enter_mpin), MPIN_LENGTH, getString(R.string.payu_pay_another_way),
            getString(R.string.payu_change), getString(R.string.payu_pay_amount, Utils.getFormattedAmount(amount, requireContext())), option)
        WalletDetailsBottomSheet().apply { mPinData = data }.show(childFragmentManager, TAG)
    }

    override fun onDestroyView() {
        if (existingInstance === this) existingInstance = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "PaymentFragment"
        /** The wallet's MPIN has four digits. */
        private const val MPIN_LENGTH = 4
        private var existingInstance: PaymentFragment? = null

        @JvmStatic
        fun getExistingFragmentInstance(): PaymentFragment? = existingInstance
    }
}
