/*
 * Keeps the account given to newInstance until onViewCreated hands it to a fragment-scoped
 * BankSelectionViewModel, which then drives the screen. Clicks on the account type and the
 * verification modes call into that model, and its LiveData come back through observer objects
 * that hold this fragment and update its public view fields. The banks of the chosen mode arrive
 * as names and are rebuilt as radio buttons, and checked changes go to PaymentOptionCheckListener.
 * When a sheet calls getInflatedView, the sheet is kept and its controls are wired back to the
 * model. Pay passes the model's selected bank to the activity-scoped PaymentViewModel2.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogActionListener
import com.cashfree.pg.ui.hidden.checkout.dialog.ClickDispatcher
import com.cashfree.pg.ui.hidden.checkout.dialog.OnClickDispatcher
import com.payu.base.models.PayUBeneficiaryVerificationMode
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.BankSelectionViewModel
import com.payu.ui.viewmodel.PaymentViewModel2

/**
 * The verification of the user's registered (beneficiary) bank account: its account type (a
 * sheet), the way to verify it (net banking, debit card, or another way from a sheet), the radio
 * list of the banks of that way, and Pay with the bank picked.
 */
class PaymentOptionsFragment2 : Fragment(), RoundedCornerBottomSheet.OnBottomSheetListener {
    @JvmField var bankViewModel: BankSelectionViewModel? = null
    @JvmField var paymentViewModel: PaymentViewModel2? = null
    var accountTypeSheet: RoundedCornerBottomSheet? = null
    var bottomSheet: RoundedCornerBottomSheet? = null
    /** The sheet that shows, which the sheets' close button dismisses. */
    @JvmField var bottomSheetDialog: com.google.android.material.bottomsheet.e? = null
    @JvmField var titleText: TextView? = null
    var errorText: TextView? = null
    var groupLayout: View? = null
    var strokeView: TextView? = null
    var primaryStrokeView: View? = null
    var secondaryStrokeView: View? = null
    var visibilityView: View? = null
    var progressView: View? = null
    @JvmField var offerLayout: View? = null
    @JvmField var offerTitleText: TextView? = null
    @JvmField var offerDescriptionText: TextView? = null
    @JvmField var skuOfferView: View? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var selectedIndex: Int? = null
    @JvmField var selectedOptionName: String? = null
    @JvmField var selectedOptionText: TextView? = null
    @JvmField var messageLayout: View? = null
    @JvmField var messageText: TextView? = null
    @JvmField var payButton: View? = null
    private var account: PaymentOption? = null

    /**
     * Only inflation happens here; views are looked up and observed in onViewCreated, once the
     * view exists and viewLifecycleOwner is available.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payu_fragment_beneficiary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // PaymentViewModel2 is shared through the activity, while BankSelectionViewModel is scoped
        // to this fragment, so its state lasts as long as this fragment and survives its
        // recreation on a configuration change.
        paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel2::class.java]
        val viewModel = ViewModelProvider(this)[BankSelectionViewModel::class.java]
        bankViewModel = viewModel
        titleText = view.findViewById(R.id.tvTitle)
        errorText = view.findViewById(R.id.tvError)
        groupLayout = view.findViewById(R.id.llBanks)
        strokeView = view.findViewById(R.id.tvAccountType)
        primaryStrokeView = view.findViewById(R.id.tvModeNetBanking)
        secondaryStrokeView = view.findViewById(R.id.tvModeDebitCard)
        visibilityView = view.findViewById(R.id.tvDebitCardNote)
        progressView = view.findViewById(R.id.tvPickBank)
        offerLayout = view.findViewById(R.id.llOffer)
        offerTitleText = view.findViewById(R.id.tvOfferTitle)
        offerDescriptionText = view.findViewById(R.id.tvOfferDescription)
        skuOfferView = view.findViewById(R.id.tvSkuOffer)
        selectedOptionText = view.findViewById(R.id.tvSelectedBank)
        messageLayout = view.findViewById(R.id.llMessage)
        messageText = view.findViewById(R.id.tvMessage)
        payButton = view.findViewById(R.id.btnPay)

        // These clicks only call the model; the strokes, notes and sheets that follow come back
        // through the observers below.
        strokeView?.setOnClickListener { viewModel.showAccountTypes() }
        primaryStrokeView?.setOnClickListener { viewModel.selectVerificationMode(PayUBeneficiaryVerificationMode.NET_BANKING, false) }
        secondaryStrokeView?.setOnClickListener(CheckoutDialogActionListener(this, 3))
        view.findViewById<View>(R.id.tvOtherModes).setOnClickListener { viewModel.showVerificationModes() }
        // With no bank selected yet, Pay does nothing; otherwise the bank goes to the shared
        // checkout model.
        payButton?.setOnClickListener { viewModel.selectedBank?.let { paymentViewModel?.selectPaymentOption(it, true) } }
        val bankGroup = view.findViewById<RadioGroup>(R.id.rgBanks)
        // The listener hears every checked change, including the clearCheck done each time the
        // bank list is rebuilt.
        bankGroup.setOnCheckedChangeListener(PaymentOptionCheckListener(this))

        val owner = viewLifecycleOwner
        // Inside apply the view model is the nearest receiver, so accountTypeSheet and errorText
        // here are its LiveData, not the fragment's fields of the same names; the fragment itself
        // must be named as this@PaymentOptionsFragment2.
        viewModel.apply {
            title.observe(owner, AccountTypeObserver(this@PaymentOptionsFragment2, 1))
            accountTypeSheet.observe(owner, AccountTypeObserver(this@PaymentOptionsFragment2, 0))
            verificationModeSheet.observe(owner, ErrorSheetObserver(this@PaymentOptionsFragment2, 0))
            errorText.observe(owner, ErrorSheetObserver(this@PaymentOptionsFragment2, 1))
            dismissSheet.observe(owner, SheetDismissObserver(this@PaymentOptionsFragment2, 0))
            message.observe(owner, SheetDismissObserver(this@PaymentOptionsFragment2, 1))
            banksVisible.observe(owner, GroupStrokeObserver(this@PaymentOptionsFragment2, 0))
            accountTypeStroke.observe(owner, GroupStrokeObserver(this@PaymentOptionsFragment2, 1))
            netBankingStroke.observe(owner, PrimaryStrokeObserver(this@PaymentOptionsFragment2, 1))
            bankPicked.observe(owner, PrimaryStrokeObserver(this@PaymentOptionsFragment2, 0))
            debitCardStroke.observe(owner, StrokeVisibilityObserver(this@PaymentOptionsFragment2, 0))
            debitCardNote.observe(owner, StrokeVisibilityObserver(this@PaymentOptionsFragment2, 1))
            proceedEnabled.observe(owner, ViewEnableObserver(this@PaymentOptionsFragment2, 0))
            // Each new list replaces the last one. The check is cleared first so no stale
            // selection stays, the old buttons are removed, the pick prompt is shown, and each
            // name gets a freshly generated id so checked ids stay unique. An empty list leaves an
            // empty group with the prompt still shown.
            banks.observe(owner) { names ->
                bankGroup.clearCheck()
                bankGroup.removeAllViews()
                progressView?.visibility = View.VISIBLE
                names.forEach { bankGroup.addView(RadioButton(context).apply { id = View.generateViewId(); text = it }) }
            }
        }
        // Offer changes come from the activity model; with no model, nothing is observed.
        paymentViewModel?.changeOfferState?.observe(owner, OfferBannerObserver(this, 0))
        // The account is set only while the model has no title, so a model that already holds an
        // account is not reset; a null recommendedOptions value is passed as an empty list.
        account?.takeIf { viewModel.title.value == null }?.let {
            viewModel.setAccount(it, paymentViewModel?.recommendedOptions?.value.orEmpty())
        }
    }

    /** Binds the sheet that opened: its close button, the account types, or the other ways to verify. */
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        // Keeping the sheet lets the dismissSheet observer and the close button act on the sheet
        // now showing.
        bottomSheetDialog = bottomSheet
        // Each sheet has only some of these views, so a missing one returns null and is skipped.
        view.findViewById<View>(R.id.ivClose)?.setOnClickListener(OnClickDispatcher(this, 7))
        view.findViewById<View>(R.id.tvModeAadhaar)?.setOnClickListener(ClickDispatcher(this, 5))
        // The checked button's text is the account type: it is shown on the account-type row and
        // passed to the model.
        view.findViewById<RadioGroup>(R.id.rgAccountType)?.setOnCheckedChangeListener { group, id ->
            val type = group.findViewById<RadioButton>(id).text.toString()
            strokeView?.text = type
            bankViewModel?.selectAccountType(type)
        }
    }

    companion object {
        /**
         * The account is kept only in a field; onViewCreated is where it reaches the model.
         */
        @JvmStatic
        fun newInstance(account: PaymentOption) = PaymentOptionsFragment2().apply { this.account = account }

        /** Hides the view that asks for a pick, once one is made. */
        @JvmStatic
        fun hideSelection(view: View?) {
            // GONE also frees the view's space in the layout, and a null view is skipped.
            view?.visibility = View.GONE
        }
    }
}
