/*
 * Shows a bottom sheet where the user enters a wallet PIN. The sheet also shows the wallet's name,
 * icon and balance, an optional insufficient-balance warning and top-up amount, and primary,
 * secondary and re-action controls. The caller must set mPinData before the view is created.
 * onViewCreated then binds each view, sets visibility and text from that data, and attaches click
 * and text listeners that receive this fragment and the data. The activity-scoped PaymentViewModel
 * is shared with the host, and its balance and re-action states are observed for as long as the
 * view exists.
 */
package com.payu.ui.view.fragments.wallet

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.hls.o

import com.cashfree.pg.ui.hidden.seamless.adapter.b
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.base.models.ImageParam
import com.payu.otpassist.BalanceObserver
import com.payu.otpassist.ReActionObserver
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.ActionClickListener
import com.payu.ui.model.adapters.ReActionClickListener
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel

import unnamed.InsetsListener

/**
 * Also implements View.OnFocusChangeListener, so the fragment itself is registered on the PIN
 * field to recolor its border.
 */
class WalletDetailsBottomSheet : BottomSheetDialogFragment(),
    View.OnFocusChangeListener {

    /**
     * The returned style is read back through the theme property in onCreateDialog, so the dialog
     * and the fragment use the same style.
     */
    override fun getTheme() = R.style.PayU_BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The show listener is given the dialog itself, so it can work on the sheet once it is
        // displayed.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, 0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(
            R.layout.payu_wallet_details_layout, container, false
        )
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Checks the id so that only focus changes on the PIN field recolor it; events from any
        // other view are ignored.
        if (view?.id == R.id.etNumberField) {
            if (hasFocus)
                // Uses the primary color from the SDK config when one is set, otherwise the
                // one_payu_colorPrimary resource; losing focus restores the default stroke.
                ViewUtils.updateStrokeColor(
                    requireActivity(),
                    mPinField,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            else
                ViewUtils.updateStrokeColor(requireContext(), mPinField)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; ADJUST_RESIZE lets the soft
        // keyboard shrink the window instead of covering the sheet.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * local member viewModel
     */
    var viewModel: PaymentViewModel? = null
    /**
     * Input model for the sheet. It must be assigned before onViewCreated, otherwise no view is
     * bound and every view field below stays null.
     */
    var mPinData: EnterMPinData? = null

    /**
     * The PIN input; it is also the view whose stroke onFocusChange recolors.
     */
    var mPinField: EditText? = null

    /**
     * error text view
     */
    var errorText: TextView? = null

    /**
     * action button
     */
    var actionButton: Button? = null

    /**
     * Secondary button
     */
    var secondaryButton: Button? = null

    /**
     * ReAction text view
     */
    var reActionDesc: TextView? = null

    /**
     * ReAction text
     */
    var reAction: TextView? = null

    /**
     * Bank icon
     */
    var brandIcon: ImageView? = null

    /**
     * Bank name
     */
    var walletName: TextView? = null

    /**
     * Balance amount
     */
    var balanceAmount: TextView? = null

    /*
    * TopUp amt
    * */
    var topUpAmount: TextView? = null

    /*
    * Balance not sufficient
    * */
    var balanceWarning: TextView? = null

    var topUpContainer: ConstraintLayout? = null

    var topUpAmountContainer: LinearLayout? = null

    /**
     * progress bar view
     */
    var progressScreen: LinearLayout? = null

    var viewHandle: View? = null

    var cardLayout: ConstraintLayout? = null

    var mainContainer: ConstraintLayout? = null

    var buttonLayout: LinearLayout? = null

    var loaderImage: AppCompatImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so state is shared with the host. A fragment with no activity
        // throws here instead of running without a model.
        viewModel = activity?.let {
            ViewModelProvider(it)[PaymentViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
        // All binding happens only when mPinData is present. With null data, only the two
        // observers at the end are registered.
        mPinData?.let { mPinData ->
            mPinField = this.view?.findViewById(R.id.etNumberField)
            errorText = this.view?.findViewById(R.id.etError)
            actionButton = this.view?.findViewById(R.id.btnAction)
            secondaryButton = this.view?.findViewById(R.id.btnSecondaryAction)
            reActionDesc = this.view?.findViewById(R.id.tvReActionDesc)
            val reActionContainer = this.view?.findViewById<LinearLayout>(R.id.llReActionContainer)
            reAction = this.view?.findViewById(R.id.tvReAction)
            brandIcon = this.view?.findViewById(R.id.ivBrandIcon)
            walletName = this.view?.findViewById(R.id.tvWalletName)
            balanceAmount = this.view?.findViewById(R.id.tvBalanceAmount)
            balanceWarning = this.view?.findViewById(R.id.tvBalanceWarning)
            topUpAmount = this.view?.findViewById(R.id.tvTopupAmount)
            progressScreen = this.view?.findViewById(R.id.llProgressScreen)
            loaderImage = this.view?.findViewById(R.id.payu_loader)
            viewHandle = this.view?.findViewById(R.id.viewHandle)
            cardLayout = this.view?.findViewById(R.id.rl_card)
            mainContainer = this.view?.findViewById(R.id.clMainContainer)
            topUpContainer = this.view?.findViewById(R.id.clTopUpContainer)
            buttonLayout = this.view?.findViewById(R.id.llBtnLayout)
            // The whole top-up container is hidden here, while the amount row is toggled
            // separately below by showTopUpAmountConfirmation.
            topUpContainer?.visibility = View.GONE
            topUpAmountContainer = this.view?.findViewById(R.id.llTopupAmountContainer)

            mPinField?.onFocusChangeListener = this

            buttonLayout?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener(12))
            }

            ViewUtils.updateBackgroundColor(
                requireContext(),
                actionButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )

            // Each flag maps true to VISIBLE and false to GONE, so hidden views take no layout
            // space.
            if (!mPinData.showInsufficientTag)
                balanceWarning?.visibility = View.GONE
            else
                balanceWarning?.visibility = View.VISIBLE

            if (!mPinData.showTopUpAmountConfirmation)
                topUpAmountContainer?.visibility = View.GONE
            else
                topUpAmountContainer?.visibility = View.VISIBLE

            if (!mPinData.showSecondaryButton)
                secondaryButton?.visibility = View.GONE
            else
                secondaryButton?.visibility = View.VISIBLE

            mPinData.bankIcon?.let {
                // bankIcon holds a drawable resource id as text. toInt throws
                // NumberFormatException if it is not numeric, so "2131230890" parses but "icon"
                // does not.
                brandIcon?.background = requireContext().getDrawable(it.toInt())
            }
            walletName?.text = mPinData.bankName
            balanceAmount?.text = Utils.getFormattedAmount(mPinData.currentBalance, requireContext())
            topUpAmount?.text = Utils.getFormattedAmount(mPinData.topUpAmountNeeded, requireContext())
            mPinField?.hint = mPinData.mPinHint
            // Caps the typed length: with mPinLength 4, a fifth digit is rejected. Assigning the
            // array replaces any filters set in the layout.
            mPinField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mPinData.mPinLength))
            reActionDesc?.text = mPinData.reActionDescText
            reAction?.text = mPinData.reActionText
            actionButton?.text = mPinData.actionText
            // Each click listener gets this fragment and the same mPinData, so it can read the
            // field and update the views bound above.
            actionButton?.setOnClickListener(ActionClickListener(2, this, mPinData))
            // The action button starts disabled, before the text watcher is attached to the PIN
            // field.
            ViewUtils.disableView(actionButton)
            reAction?.setOnClickListener(ReActionClickListener(4, this, mPinData))
            secondaryButton?.setOnClickListener(b(3, this, mPinData))
            mPinField?.addTextChangedListener(MPinTextWatcher(this, 0))
            // Requests the icon for the payment option, passing the default drawable for its
            // payment type. The result goes to a callback built with this fragment.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                ImageParam(
                    mPinData.paymentOption,
                    false,
                    Utils.getDefaultDrawable(mPinData.paymentOption.paymentType)
                ),
                o(this, 6)
            )
        }
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // registered again for each new view.
        viewModel?.balanceState?.observe(viewLifecycleOwner, BalanceObserver(this, 6))
        viewModel?.reActionState
            ?.observe(viewLifecycleOwner,
                ReActionObserver(this, 4))
    }
}
