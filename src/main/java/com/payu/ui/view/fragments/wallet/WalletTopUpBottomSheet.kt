/*
 * Shows a wallet's name, icon and balance in an expanded bottom sheet and lets the user either pay
 * with the wallet or top it up first. walletCardData must be set before the view is created, or
 * nothing is bound. In top-up mode, AmountTextWatcher keeps the amount field formatted, and preset
 * chips write amounts derived from the minimum top-up. updateActionButtonState enables the action
 * button only once that minimum is reached. The button then stores the amount in the
 * activity-scoped PaymentViewModel2 and hands off either to another activity or to the existing
 * PaymentFragment; otherwise it launches the payment directly.
 */
package com.payu.ui.view.fragments.wallet

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.base.models.ImageParam
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.WalletCardData
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

class WalletTopUpBottomSheet : BottomSheetDialogFragment() {

    var iconView: ImageView? = null
    var walletNameView: TextView? = null
    var balanceView: TextView? = null
    var actionButton: Button? = null
    var secondaryActionButton: Button? = null
    // Balance warning and top-up views
    var balanceWarningView: TextView? = null
    /**
     * Bound only in top-up mode. The watcher, the add-amount listener and updateActionButtonState
     * all read the amount from this field.
     */
    var topUpAmountInput: EditText? = null
    var topUpContainer: ConstraintLayout? = null
    var topUp1View: TextView? = null
    var topUp2View: TextView? = null
    var topUp3View: TextView? = null
    var topUp4View: TextView? = null
    var enterMPinContainer: LinearLayout? = null
    var topUpAmountContainer: LinearLayout? = null
    /**
     * Must be assigned before onViewCreated runs; while it is null, the view binds nothing and
     * updateActionButtonState does nothing.
     */
    var walletCardData: WalletCardData? = null
    /**
     * Obtained from the hosting activity's ViewModelProvider, so its state is shared across that
     * activity. Reading it before onViewCreated throws.
     */
    lateinit var viewModel: PaymentViewModel2

    override fun getTheme() = R.style.PayU_BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.PayU_BottomSheetDialogTheme)
        dialog.setOnShowListener {
            // Forces the expanded state each time the dialog is shown, instead of opening at the
            // peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payu_wallet_details_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment with no activity fails here with an exception, before any view is bound.
        activity?.let { activity ->
            ViewModelProvider(activity)[PaymentViewModel2::class.java]
                ?.apply {
                    viewModel = this
                }
        } ?: throw Exception("Invalid Activity")

        walletCardData?.also { walletCardData ->
            iconView = view?.findViewById(R.id.ivBrandIcon)
            walletNameView = view?.findViewById(R.id.tvWalletName)
            balanceView = view?.findViewById(R.id.tvBalanceAmount)
            topUpContainer = view?.findViewById(R.id.clTopUpContainer)
            topUpAmountContainer = view?.findViewById(R.id.llTopupAmountContainer)
            enterMPinContainer = view?.findViewById(R.id.llEnterMPinContainer)
            balanceWarningView = view?.findViewById(R.id.tvBalanceWarning)
            actionButton = view?.findViewById(R.id.btnAction)
            secondaryActionButton = view?.findViewById(R.id.btnSecondaryAction)
            ViewUtils.updateBackgroundColor(
                requireContext(),
                actionButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )

            // The amount row stays hidden in both modes; only the top-up container and the MPIN
            // container are toggled below.
            topUpAmountContainer?.visibility = View.GONE
            // Hide warning by default; show only when disabled due to insufficient balance
            if (!walletCardData.showInsufficientTag){
                balanceWarningView?.visibility = View.GONE
            } else {
                balanceWarningView?.visibility = View.VISIBLE
            }
            // Show top-up card or enter MPIN based on the wallet card flag
            if (walletCardData.showTopUpCard) {
                topUpAmountInput = view?.findViewById(R.id.etTopUpAmount)
                topUp1View = view?.findViewById(R.id.tvTopUp1)
                topUp2View = view?.findViewById(R.id.tvTopUp2)
                topUp3View = view?.findViewById(R.id.tvTopUp3)
                topUp4View = view?.findViewById(R.id.tvTopUp4)
                actionButton?.text = walletCardData.actionText

                // The minimum is turned into text and parsed back, so the chip sums start from the
                // same number that is displayed. If currency formatting returns null, a rupee sign
                // is prefixed by hand.
                val amountString = Utils.getFormattedAmountValue(walletCardData.minTopUpAmountNeeded)
                val formattedAmountString = Utils.getFormattedAmount(
                    Utils.toDoubleOrZero(amountString),
                    requireContext()
                ) ?: ("\u20b9" + amountString)

                // Prevent infinite loop
                val isFormatting = Ref.BooleanRef()

                // The initial text is set before the watcher is attached, so the watcher does not
                // reformat it. Text set later by the chips does pass through the watcher.
                topUpAmountInput?.setText(formattedAmountString)
                topUpAmountInput?.setSelection(formattedAmountString.length)
                topUpAmountInput?.addTextChangedListener(AmountTextWatcher(this@WalletTopUpBottomSheet, isFormatting))

                // Chips 1–3 set absolute values. With a minimum of 250 they write 250, 750 and
                // 1250. Chip 4 instead adds 2000 to whatever the field currently holds.
                topUp1View?.setOnClickListener { topUpAmountInput?.setText(formattedAmountString) }
                topUp2View?.setOnClickListener {
                    val updated = Utils.toDoubleOrZero(amountString) + 500.0
                    val outputAmount = Utils.getFormattedAmount(
                        updated,
                        requireContext()
                    ) ?: formattedAmountString
                    topUpAmountInput?.setText(outputAmount)
                }
                topUp3View?.setOnClickListener {
                    val updated = Utils.toDoubleOrZero(amountString) + 1000.0
                    val outputAmount = Utils.getFormattedAmount(
                        updated,
                        requireContext()
                    ) ?: formattedAmountString
                    topUpAmountInput?.setText(outputAmount)
                }
                topUp4View?.setOnClickListener(AddAmountClickListener(this@WalletTopUpBottomSheet, formattedAmountString))
                enterMPinContainer?.also {
                    it.visibility = View.GONE
                }
                topUpContainer?.also {
                    it.visibility = View.VISIBLE
                }
            } else {
                enterMPinContainer?.also {
                    it.visibility = View.VISIBLE
                }
                topUpContainer?.also {
                    it.visibility = View.GONE
                }
            }
            walletNameView?.text = walletCardData.walletName
            balanceView?.text = Utils.getFormattedAmount(
                walletCardData.currentBalance,
                requireContext()
            )

            walletCardData.walletIcon?.also {
                iconView?.setBackground(requireContext().getDrawable(it))
            }

            actionButton?.setOnClickListener { view ->
                when {
                    walletCardData.showTopUpCard -> {
                        // Parsed like updateActionButtonState, but text that does not parse
                        // becomes 0.0 and is then rejected by the minimum check.
                        val amount =
                                Utils.removeRupeeSymbolFromPrefix(topUpAmountInput?.text.toString())
                                    .replace(",", "")
                                    .toDoubleOrNull() ?: 0.0
                        // An amount below the minimum is ignored here, which matches the disabled
                        // button state.
                        if (amount < walletCardData.minTopUpAmountNeeded) return@setOnClickListener
                        topUpAmountInput?.also {
                            viewModel.topUpAmount?.value = amount

                            // Under PlaceHolderActivity, the recharge runs in a separate activity
                            // started for result with request code 12345. The amount is not put in
                            // the intent; it goes only into the view model set just above.
                            if (requireActivity() is PlaceHolderActivity) {
                                val intent = Intent(requireActivity(), SamsungPaymentsLauncherActivity::class.java)
                                intent.putExtra("isWalletRecharge", true)
                                requireActivity().startActivityForResult(intent, 12345)
                                dismiss()
                            } else {
                                // The recharge amount goes into the payment params first. The
                                // existing PaymentFragment then adds the top-up option, recharges
                                // and shows the spinner, in that order. If there is no instance,
                                // only the params change before the sheet closes.
                                viewModel.addWalletRechargeInPaymentParams(amount.toString())
                                val existingFragmentInstance =
                                    PaymentFragment.getExistingFragmentInstance()
                                existingFragmentInstance?.addAsPrimaryTopUpOption()
                                existingFragmentInstance?.rechargeWallet(walletCardData.paymentFlow)
                                existingFragmentInstance?.launchLazyPaymentSpinner(walletCardData.paymentFlow)
                                dismiss()// bottom sheet dismisses
                            }

                        }
                    }

                    else -> {
                        // Without a top-up, the wallet's own payment option is launched through
                        // the existing PaymentFragment. The sheet closes even when no fragment
                        // instance exists.
                        val existingFragmentInstance =
                            PaymentFragment.getExistingFragmentInstance()
                        existingFragmentInstance?.launchPayment(
                            walletCardData.paymentFlow,
                            walletCardData.paymentOption
                        )
                        dismiss()
                    }
                }
            }
            secondaryActionButton?.visibility = View.GONE

            //load image
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                ImageParam(walletCardData.paymentOption, showBackground = false, Utils.getDefaultDrawable(walletCardData.paymentOption.paymentType)),
                ImageCallback {
                    // The fetched image becomes the view's drawable, drawn over any walletIcon
                    // background set earlier. With no apiLayer, no image is requested.
                    iconView?.setImageDrawable(it)
                }) ?: Unit

            // Called once here so the button reflects the preset minimum right away, because the
            // initial setText ran before the watcher was attached.
            updateActionButtonState()
        }
    }



    // Updates whether action button is enabled based on input amount vs min required
    fun updateActionButtonState() {
        // Outside top-up mode this leaves the button's enabled state untouched.
        walletCardData?.also { walletCardData ->
            if(walletCardData.showTopUpCard) {
                val amount = Utils.toDoubleOrZero(
                    Utils.removeRupeeSymbolFromPrefix(topUpAmountInput?.text.toString())
                        .replace(
                            ",",
                            ""
                        )
                )
                // The comparison is inclusive: with a minimum of 250, an amount of 250 enables the
                // button and 249.99 disables it.
                if (amount >= (walletCardData.minTopUpAmountNeeded)) {
                    ViewUtils.enableView(actionButton)
                } else {
                    ViewUtils.disableView(actionButton)
                }
            }
        }
    }
}
