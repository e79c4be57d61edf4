/*
 * Shows the EMI payment form for a card checkout and the bottom sheets that go with it. onCreate
 * reads the EMI options and a PaymentState from the arguments, and onCreateView picks a layout for
 * that state. onCreateView then builds the field handlers that state needs and connects LiveData
 * from two view models to observers. The activity-scoped PaymentViewModel2 is shared with the rest
 * of the checkout, while a fragment-scoped PaymentViewModel, built from the same arguments,
 * carries card, EMI, offer and save-card state. Clicks, the save-card switch and the attach and
 * detach hooks write the user's choices back into these models and toggle screen protection.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.core.c
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentState
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.StringIds
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.SeparatorTextWatcher
import com.payu.ui.view.fragments.handlers.CardNumberErrorObserver
import com.payu.ui.view.fragments.handlers.CardNumberHandler
import com.payu.ui.view.fragments.handlers.ErrorTextObserver
import com.payu.ui.view.fragments.handlers.ExpiryCvvHandler
import com.payu.ui.view.fragments.handlers.ExpiryToolTipObserver
import com.payu.ui.view.fragments.handlers.InlineErrorTextObserver
import com.payu.ui.view.fragments.handlers.MobileNumberHandler
import com.payu.ui.view.fragments.handlers.OfferSectionViewHolder
import com.payu.ui.view.fragments.handlers.OfferVisibilityObserver
import com.payu.ui.view.fragments.handlers.OpenAddCardObserver
import com.payu.ui.view.fragments.handlers.PanNumberHandler
import com.payu.ui.view.fragments.handlers.PaymentOptionViewHolder
import com.payu.ui.view.fragments.handlers.StrokeColorFlagObserver
import com.payu.ui.view.fragments.handlers.StrokeColorObserver
import com.payu.ui.view.fragments.handlers.PanStrokeColorObserver
import com.payu.ui.view.fragments.handlers.StrokeToggleObserver
import com.payu.ui.view.fragments.handlers.TooltipFocusObserver
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.PaymentViewModel2
import com.payu.ui.viewmodel.SavedCardsViewModelFactory
import java.util.ArrayList
import java.util.HashMap

/**
 * The fragment is its own click, checked-change and bottom-sheet listener. Every view wired with
 * setOnClickListener(this) therefore ends up in onClick, which branches on the view id.
 */
class EmiTenureFragment : PaymentOptionsFragment(), View.OnClickListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Starts as an empty list but becomes null when onCreate finds arguments without an "emiList"
     * entry. getInflatedView builds the tenure list only while this is non-null and non-empty.
     */
    @JvmField var emiList: ArrayList<EMIOption>? = arrayListOf()
    var tenureList: ArrayList<EMIOption> = arrayListOf()
    /**
     * Chooses the layout and the set of handlers in onCreateView. A null value, or any state not
     * listed in the when there, makes onCreateView return null.
     */
    var paymentState: PaymentState? = null
    /**
     * Scoped to this fragment, not the activity, so each fragment instance gets its own model. It
     * is set only in onCreateView, so it stays null until then.
     */
    @JvmField var cardViewModel: PaymentViewModel? = null
    var emiIcon: ImageView? = null
    var footerEmiName: TextView? = null
    var emiSummaryLayout: ConstraintLayout? = null
    var emiSummaryProcessingFeeLayout: ConstraintLayout? = null
    var emiSummaryTitle: TextView? = null
    @JvmField var processingFeeTitle: TextView? = null
    @JvmField var payButton: Button? = null
    @JvmField var transparentView: View? = null
    var addCardScrollView: NestedScrollView? = null
    @JvmField var addCardLayout: ConstraintLayout? = null
    /**
     * Read only in getInflatedView. When true, the nudge button becomes a back button and the
     * continue-without-saving text is hidden.
     */
    @JvmField var backMode : Boolean = false

    var savedCardNudgeIcon: ImageView? = null
    @JvmField var switchSaveCardLayout: ConstraintLayout? = null
    var saveCardNudgePayButton: Button? = null
    var continueWithoutSavingText: TextView? = null
    @JvmField var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @JvmField var selectedEmiOption: EMIOption? = null

    /**
     * Cached holder for the phone row. onCreateView fills it from the inflated layout, and
     * updateGlobalVaultView looks it up again if it is still null.
     */
    @JvmField var globalVaultView: View? = null

    @JvmField var siSummaryTitleLayout: RelativeLayout? = null
    @JvmField var siSummaryTitle: TextView? = null
    /** The overlay that takes the touches while the add-card area is blocked, the processing fee's row, and the tenures before an offer filtered them. */
    @JvmField var touchOverlay: View? = null
    @JvmField var processingFeeLayout: View? = null
    var emiBackupList: ArrayList<EMIOption>? = null

    /**
     * Runs on every deletedPhone change, because onCreateView registers it as that LiveData's
     * observer. The row is shown when the deleted phone is non-empty or the masked number is
     * non-null, and hidden otherwise. The settings icon needs a non-empty masked number. Example:
     * deleted phone empty and masked number "" leaves the row visible, its text empty and the icon
     * gone.
     */
    fun updateGlobalVaultView() {
        // onCreateView can leave the field null when neither the inflated layout nor the attached
        // view has the row, so the lookup is retried here.
        if (globalVaultView == null) {
            globalVaultView = view?.findViewById(ViewIds.rlGlobalVaultPhoneStting)
        }
        val masked = paymentViewModel?.getMaskedPhoneNumber()
        val tvGlobalVaultPhoneNumber = globalVaultView?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
        val ivGvSettings = globalVaultView?.findViewById<ImageView>(ViewIds.ivGvSettings)
        tvGlobalVaultPhoneNumber?.text = masked
        ivGvSettings?.visibility = if (!masked.isNullOrEmpty()) View.VISIBLE else View.GONE
        val phone = paymentViewModel?.deletedPhone?.value
        // A non-empty deleted phone shows the row even when getMaskedPhoneNumber returns null. The
        // masked-number branch is checked only after that.
        if (!phone.isNullOrEmpty()) {
            globalVaultView?.visibility = View.VISIBLE
        } else if (masked != null) {
            globalVaultView?.visibility = View.VISIBLE
        } else {
            globalVaultView?.visibility = View.GONE
        }
    }

    /**
     * Both view holders are created here, before onCreateView runs, because onCreateView fills
     * their view fields. The arguments are also read here so that paymentState is known when the
     * layout is chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emiHandler = PaymentOptionViewHolder(requireActivity())
        offerHandler = OfferSectionViewHolder(this)
        val bundle = arguments
        if (bundle != null) {
            // getParcelableArrayList replaces the default empty list, and gives null when the key
            // is absent.
            emiList = bundle.getParcelableArrayList("emiList")
            // The safe cast gives null if the entry is missing or holds another type, and a null
            // state makes onCreateView return null.
            paymentState = bundle["paymentState"] as? PaymentState
        }
    }

    var tenuresAdapter: EmiTenuresAdapter? = null
    /**
     * Fills the content of a bottom sheet. The tenure list is set up only for a non-empty emiList,
     * and the close icon then dismisses the sheet passed in. The save-card nudge button and the
     * continue text are looked up and wired on every call.
     */
    override fun getInflatedView(view: View?, bottomSheet: RoundedCornerBottomSheet) {
        if (!emiList.isNullOrEmpty()) {
            val emiListRV : RecyclerView? = view?.findViewById<RecyclerView>(ViewIds.rvEmiTenures)
            val ivCloseIcon :ImageView ? = view?.findViewById<ImageView>(ViewIds.ivCloseIcon)
            ivCloseIcon?.setOnClickListener {
                bottomSheet.dismiss()
            }
            emiListRV?.layoutManager = LinearLayoutManager(context)
            // The adapter is built once, together with its EmiSelectionHandler. Later calls only
            // swap its list, so the same selection handler serves every opening of the sheet.
            if (tenuresAdapter == null) {
                tenuresAdapter = EmiTenuresAdapter(emiList, EmiSelectionHandler(this))
            } else {
                tenuresAdapter!!.setList(emiList)
            }
            emiListRV?.adapter = tenuresAdapter
        }
        saveCardNudgePayButton = view?.findViewById(ViewIds.btnSaveCardNudgePayNow)
        continueWithoutSavingText = view?.findViewById(ViewIds.tvContinueWithoutSaving)

        // The same colour calls as for payButton in onCreateView, so the nudge button matches the
        // main pay button.
        ViewUtils.updateBackgroundColor(
            requireContext(), saveCardNudgePayButton, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary
        )

        ViewUtils.updateButtonTextColor(
            saveCardNudgePayButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )

        // With backMode set, the button gets a different listener and the continue-without-saving
        // text is hidden. Otherwise both views get their own listeners, and neither goes through
        // onClick.
        if(backMode){
            saveCardNudgePayButton?.text = resources.getString(StringIds.payu_back)
            continueWithoutSavingText?.visibility = View.GONE
            saveCardNudgePayButton?.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.dialog.s(this, 4))
        }else{
            saveCardNudgePayButton?.text = resources.getString(StringIds.payu_save_card_and_pay)
            saveCardNudgePayButton?.setOnClickListener(ClickListener(this,0))
            continueWithoutSavingText?.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.subview.payment.h(this, 5))
        }


    }

    override fun bottomSheetAttach() {
        // Do nothing
    }

    override fun bottomSheetDetach() {
        // Do nothing
    }

    /**
     * Acts on the bottomSheet field, not on the sheet passed to getInflatedView, and does nothing
     * while that field is null.
     */
    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }

    /**
     * onCreateView creates only the handlers its paymentState needs and leaves the rest null. Each
     * observer block further down runs only for a non-null handler.
     */
    var verifyHandler: MobileNumberHandler? = null
    var panHandler: PanNumberHandler? = null
    var cardNumberHandler: CardNumberHandler? = null
    var cardHandler: ExpiryCvvHandler? = null
    /**
     * Unlike the handlers above, this one and offerHandler are created in onCreate for every
     * fragment instance, so their observer blocks run whatever the state.
     */
    var emiHandler: PaymentOptionViewHolder? = null
    var offerHandler: OfferSectionViewHolder? = null
    /**
     * Scoped to the activity, so other screens that use the same activity share its LiveData
     * values.
     */
    @JvmField var paymentViewModel:PaymentViewModel2 ? = null
    var verifyErrorBinder: c? = null


    /**
     * Order matters here. First the models are obtained, then the state's layout is inflated and
     * its handlers bound, then shared views are looked up, and finally observers are registered on
     * viewLifecycleOwner. For an unknown state it returns null before any observer is registered.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Throws when the fragment has no activity, so the view is never created without the
        // shared model.
        activity?.let {
            paymentViewModel = ViewModelProvider(it).get(PaymentViewModel2::class.java)
        } ?: throw Exception("Invalid Activity")

        paymentViewModel?.let {
            // The factory receives the emiList and paymentState read in onCreate, so the card
            // model is built from those same arguments.
            cardViewModel =
                ViewModelProvider(
                    this,
                    SavedCardsViewModelFactory(
                        requireActivity().application,
                        hashMapOf(
                            "emiList" to emiList,
                            "paymentState" to paymentState
                        ) as HashMap<String, Any>
                    )
                )[PaymentViewModel::class.java]
            // The screen pays with the option that the checkout chose (a saved card, or the card typed for an EMI).
            calculateEmiViewModel = cardViewModel
            paymentViewModel2 = it
            // Hands the shared model's selected option to the card model. When none is selected,
            // nothing is passed on.
            it.selectedPaymentOption?.let { option -> cardViewModel?.onCardSelected(option) }

            var view: View? = null
            when (paymentState) {

                // Only the card number is bound here, and it is the only state that passes true as
                // bindViews' second argument. Every other state passes false.
                PaymentState.SAVED_CARD_NUMBER -> {
                    view = inflater.inflate(LayoutIds.fragment_cardnum_tenure, container, false)
                    cardNumberHandler = cardViewModel?.let { vm -> CardNumberHandler(vm) }
                    cardNumberHandler?.bindViews(view, true)
                }
                PaymentState.SAVED_CARD_CVV -> {
                    view = inflater.inflate(LayoutIds.fragment_card_tenure, container, false)
                    cardNumberHandler = cardViewModel?.let { vm -> CardNumberHandler(vm) }
                    cardNumberHandler?.bindViews(view, false)
                    cardHandler = cardViewModel?.let { vm -> ExpiryCvvHandler(vm) }
                    cardHandler?.bindViews(view)

                }
                // Each mobile-number state gives verifyErrorBinder the verify-error text and
                // layout from its own layout, then passes it the view lifecycle owner.
                PaymentState.MOBILE_NUMBER -> {
                    view = inflater.inflate(LayoutIds.fragment_cardnum_mobile_tenure, container, false)
                    cardNumberHandler = cardViewModel?.let { vm -> CardNumberHandler(vm) }
                    cardNumberHandler?.bindViews(view, false)
                    verifyHandler = cardViewModel?.let { vm -> MobileNumberHandler(vm) }
                    verifyHandler?.bindViews(view)
                    verifyErrorBinder = cardViewModel?.let { vm -> c(vm) }
                    verifyErrorBinder?.a = view?.findViewById(ViewIds.tvVerifyError)
                    verifyErrorBinder?.b = view?.findViewById(ViewIds.layoutVerifyError)
                    verifyErrorBinder?.a(viewLifecycleOwner)

                }
                // The widest form: card number, verify error, mobile number and expiry with CVV
                // are all bound in the one layout.
                PaymentState.CARD_NUMBER_MOBILE_OR_VPA -> {
                    view = inflater.inflate(LayoutIds.fragment_card_mobile_tenure, container, false)
                    cardNumberHandler = cardViewModel?.let { vm -> CardNumberHandler(vm) }
                    cardNumberHandler?.bindViews(view, false)
                    verifyErrorBinder = cardViewModel?.let { vm -> c(vm) }
                    verifyErrorBinder?.a = view?.findViewById(ViewIds.tvVerifyError)
                    verifyErrorBinder?.b = view?.findViewById(ViewIds.layoutVerifyError)
                    verifyErrorBinder?.a(viewLifecycleOwner)
                    verifyHandler = cardViewModel?.let { vm -> MobileNumberHandler(vm) }
                    verifyHandler?.bindViews(view)
                    cardHandler = cardViewModel?.let { vm -> ExpiryCvvHandler(vm) }
                    cardHandler?.bindViews(view)

                }
                // No card number handler in this state, so the card-number observer block below is
                // skipped. The PAN handler is wired by hand instead of through bindViews.
                PaymentState.MOBILE_NUMBER_AND_PAN -> {
                    view = inflater.inflate(LayoutIds.fragment_mobile_pan_tenure, container, false)
                    verifyErrorBinder = cardViewModel?.let { vm -> c(vm) }
                    verifyErrorBinder?.a = view?.findViewById(ViewIds.tvVerifyError)
                    verifyErrorBinder?.b = view?.findViewById(ViewIds.layoutVerifyError)
                    verifyErrorBinder?.a(viewLifecycleOwner)
                    verifyHandler = cardViewModel?.let { vm -> MobileNumberHandler(vm) }
                    verifyHandler?.bindViews(view)
                    panHandler = PanNumberHandler(cardViewModel)
                    panHandler!!.panEditText = view?.findViewById(ViewIds.etPanNumber)
                    panHandler!!.cardNumberEditText = view?.findViewById(ViewIds.etPanNumber)
                    panHandler!!.panLabel = view?.findViewById(ViewIds.tvPanNumberLabel)
                    // The watcher is built only when the PAN field exists, so the listener added
                    // on the next line is the watcher just created.
                    panHandler!!.panEditText?.let { panHandler!!.panWatcher = SeparatorTextWatcher(it, 6, '\u0000', panHandler!!) }
                    panHandler!!.panEditText?.addTextChangedListener(panHandler!!.panWatcher)
                    panHandler!!.panEditText?.onFocusChangeListener = panHandler
                    panHandler!!.panErrorText = view?.findViewById(ViewIds.tvErrorPan)
                }
                else -> {
                    // Returns with no view and no observers, so none of the view fields below are
                    // set.
                    return null
                } // nothing to bind or observe
            }
            if (view != null) {
                // The remove-offer button and the offer details text get their own listeners here,
                // separate from the fragment's onClick.
                offerHandler?.apply {
                    offerContainer = view.findViewById(ViewIds.removeOfferToolbar)
                    offerAppliedText = view.findViewById(ViewIds.tvOfferTitle)
                    skuOfferView = view.findViewById(ViewIds.tvOfferDetails)
                    offerDescriptionText = view.findViewById(ViewIds.tvOfferDisc)

                    val removeOfferButton = view.findViewById<TextView?>(ViewIds.tvRemoveOfferButton)
                    removeOfferButton?.setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogClickListener(
                            this,
                            3
                        )
                    )
                    skuOfferView?.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.dialog.OnClickDispatcher(this, 6))
                }
                // The EMI holder is the click and focus listener for the installment row, and it
                // reads the card model, not the shared one.
                emiHandler?.apply {
                    tvTotalAmount = view.findViewById(ViewIds.tvTotalAmountDisplay)
                    emiOptionsMainView = view.findViewById(ViewIds.rlEmiTenuresLayout)
                    emiInstallment = view.findViewById(ViewIds.rlEmiInstallment)
                    tvEmiInterest = view.findViewById(ViewIds.tvEmiInterest)
                    tvSelectInstallment = view.findViewById(ViewIds.tvSelectInstallment)
                    tvSelectEmiInstallment = view.findViewById(ViewIds.tvSelectEmiInstallment)
                    tvNoCostEmi = view.findViewById(ViewIds.tvNoCostEmi)
                    tvEmiCashBackText = view.findViewById(ViewIds.tvEmiCashBackText)
                    emiInstallment?.setOnClickListener(this)
                    paymentViewModel = cardViewModel
                    emiInstallment?.onFocusChangeListener = this
                }
                siSummaryTitleLayout = view.findViewById(ViewIds.tv_si_summary_title_layout)
                siSummaryTitle = view.findViewById(ViewIds.tv_si_summary_title)

                emiIcon = view.findViewById(ViewIds.ivEmiIcon)
                footerEmiName = view.findViewById(ViewIds.tvFooterEmiName)
                emiSummaryLayout = view.findViewById(ViewIds.emiSummary)
                emiSummaryProcessingFeeLayout = view.findViewById(ViewIds.emiSummaryProcessingFee)
                // Both titles use the same id but are searched under different parent layouts, so
                // each summary block finds its own title view.
                emiSummaryTitle = emiSummaryLayout?.findViewById(ViewIds.tv_emi_summary_title)
                processingFeeTitle =  emiSummaryProcessingFeeLayout?.findViewById(ViewIds.tv_emi_summary_title)
                val offerDetailsView = view.findViewById<TextView?>(ViewIds.tvOfferDetails)
                val offerTitleView = view.findViewById<TextView?>(ViewIds.tvOfferTitle)
                payButton = view.findViewById(ViewIds.btnPay)
                transparentView = view.findViewById(ViewIds.transparentView)
                addCardScrollView = view.findViewById(ViewIds.scrollViewAddCard)
                addCardLayout = view.findViewById(ViewIds.llAddCard)
                // The switch that drives onCheckedChanged, and whose state onClick copies into the
                // payment option before paying.
                saveCardCheckBox = view.findViewById(ViewIds.switchSaveCard)
                // The pay button, the transparent overlay and the nudge icon are all handled in
                // onClick by their ids.
                payButton?.setOnClickListener(this)
                transparentView?.setOnClickListener(this)
                savedCardNudgeIcon = view.findViewById(ViewIds.ivSavedCardNudge)
                switchSaveCardLayout = view.findViewById(ViewIds.rlSwitchSaveCard)
                savedCardNudgeIcon?.setOnClickListener(this)
                saveCardCheckBox?.setOnCheckedChangeListener(this)

                ViewUtils.updateBackgroundColor(
                    requireContext(), payButton, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary
                )

                ViewUtils.updateButtonTextColor(
                    payButton,
                    SdkUiInitializer.apiLayer?.config?.baseTextColor
                )

                // Taken from the freshly inflated view. The lookup at the later null check runs
                // only when this layout has no such row.
                globalVaultView = view.findViewById(ViewIds.rlGlobalVaultPhoneStting)

                val tvGlobalVaultPhoneNumber = globalVaultView?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
                val ivGvSettings = globalVaultView?.findViewById<ImageView>(ViewIds.ivGvSettings)

                tvGlobalVaultPhoneNumber?.setOnClickListener(ClickListener(this,1))
                ivGvSettings?.setOnClickListener(com.cashfree.pg.core.api.ui.ViewClickHandler(this, 5))

            }

            // Several observer classes are registered twice, once here and once below with a
            // different second argument, each time on a different LiveData. restoreState gets two
            // observers, and both run on every change.
            cardViewModel?.apply {
                mobileNumber?.observe(viewLifecycleOwner, VisibilityObserver(this@EmiTenureFragment,1))
                showSaveCardCheckBox?.observe(viewLifecycleOwner, NoOpBooleanObserver())
                updateSaveCardButton?.observe(viewLifecycleOwner, ViewEnabledObserver(this@EmiTenureFragment,1))
                showProgress?.observe(viewLifecycleOwner, ProgressDialogObserver(this@EmiTenureFragment,1))
                showBinDetails?.observe(viewLifecycleOwner, PaymentChargeObserver(this@EmiTenureFragment,1))
                emiValidationMessage?.observe(viewLifecycleOwner, EmiValidationObserver(this@EmiTenureFragment,1))
                reSetBottomSheet?.observe(viewLifecycleOwner, BottomSheetObserver(this@EmiTenureFragment,1))
                restoreState?.observe(viewLifecycleOwner, OfferStateObserver(this@EmiTenureFragment,1))
                restoreState?.observe(viewLifecycleOwner, SnackBarObserver(this@EmiTenureFragment,1))
                showCardBin?.observe(viewLifecycleOwner, BinDetailsObserver(this@EmiTenureFragment,1))
                showValidity?.observe(viewLifecycleOwner, FieldStateObserver(this@EmiTenureFragment,1))
                refreshBottomSheet?.observe(viewLifecycleOwner, SheetObserver(this@EmiTenureFragment,1))
                showGlobalVaultUI?.observe(viewLifecycleOwner, VaultStateObserver(this@EmiTenureFragment,1))
                eligibilityCheckInProgress?.observe(viewLifecycleOwner, LoadingStateObserver(this@EmiTenureFragment,1))
            }
            // showOfferLayout on the shared model gets a second observer, an
            // OfferVisibilityObserver, further down, so one change reaches both.
            paymentViewModel?.doTryAgain?.observe(viewLifecycleOwner, ViewEnabledObserver(this@EmiTenureFragment,0))
            paymentViewModel?.showOfferLayout?.observe(viewLifecycleOwner, ProgressDialogObserver(this@EmiTenureFragment,0))
            cardViewModel?.showBinDetailsNew?.observe(viewLifecycleOwner, PaymentChargeObserver(this@EmiTenureFragment,0))
            cardViewModel?.emiValidationMessageNew?.observe(viewLifecycleOwner, EmiValidationObserver(this@EmiTenureFragment,0))
            cardViewModel?.bottomSheetTitleNew?.observe(viewLifecycleOwner, com.payu.otpassist.j(this, 3))
            cardViewModel?.restoreStateNew?.observe(viewLifecycleOwner, BottomSheetObserver(this@EmiTenureFragment,0))
            cardViewModel?.restoreStateNew2?.observe(viewLifecycleOwner, OfferStateObserver(this@EmiTenureFragment,0))
            cardViewModel?.showCardBinNew?.observe(viewLifecycleOwner, NoOpBooleanObserver())
            cardViewModel?.showValidityNew?.observe(viewLifecycleOwner, SnackBarObserver(this@EmiTenureFragment,0))
            cardViewModel?.toastMessage?.observe(viewLifecycleOwner, BinDetailsObserver(this@EmiTenureFragment,0))
            cardViewModel?.updateOffer?.observe(viewLifecycleOwner, ViewStateObserver(this@EmiTenureFragment,0))
            cardViewModel?.removeSaveCardUI?.observe(viewLifecycleOwner, com.payu.otpassist.b(this, 5))
            cardViewModel?.showNudgeBottomSheet?.observe(viewLifecycleOwner, com.payu.otpassist.c(this, 6))
            cardViewModel?.showSaveCardNudge?.observe(viewLifecycleOwner,
                VisibilityObserver(
                    this@EmiTenureFragment,0
                )
            )
            cardViewModel?.showChangeOfferLayout?.observe(viewLifecycleOwner,
                FieldStateObserver(this@EmiTenureFragment,0))
            cardViewModel?.reSetBottomSheetTransparentLayout?.observe(viewLifecycleOwner, SheetObserver(this@EmiTenureFragment,0))
            paymentViewModel?.showGlobalVaultUINew?.observe(viewLifecycleOwner, VaultStateObserver(this@EmiTenureFragment,0))

            if(globalVaultView == null){
                // Looks the view up in the fragment's attached view, not in the one inflated above
                globalVaultView = this.view?.findViewById(ViewIds.rlGlobalVaultPhoneStting)
            }
            // LiveData sends the current value to an observer once the owner becomes active, so
            // updateGlobalVaultView also runs at start-up, not only on later changes.
            paymentViewModel?.deletedPhone?.observe(viewLifecycleOwner) { updateGlobalVaultView() }

            // Set initial visibility and text after the view is created (if data is available)
                val phone = paymentViewModel?.deletedPhone?.value
                // This setup at creation differs from updateGlobalVaultView. It runs only for a
                // non-empty deleted phone, always shows the row, and hides the number text as well
                // as the icon when the masked number is empty.
                if (!phone.isNullOrEmpty() == true) {
                    // View is already inflated, set properties immediately if data is present
                    val tvGlobalVaultPhoneNumber =
                        globalVaultView?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
                    val ivGvSettings = globalVaultView?.findViewById<ImageView>(ViewIds.ivGvSettings)
                    // The number text shows only the masked form of the phone.
                    val masked = paymentViewModel?.getMaskedPhoneNumber()

                    tvGlobalVaultPhoneNumber?.text = masked
                    if (!masked.isNullOrEmpty() == true) {
                        tvGlobalVaultPhoneNumber?.visibility = View.VISIBLE
                        ivGvSettings?.visibility = View.VISIBLE
                    } else {
                        tvGlobalVaultPhoneNumber?.visibility = View.GONE
                        ivGvSettings?.visibility = View.GONE
                    }
                    globalVaultView?.visibility = View.VISIBLE

            }

            // These observers are bound to viewLifecycleOwner, so they are removed together with
            // the view.
            cardHandler?.let { handler ->
                val context = requireActivity()
                // Runs only for SAVED_CARD_CVV and CARD_NUMBER_MOBILE_OR_VPA, the two states that
                // create cardHandler.
                handler.viewModel.apply {
                    expiryErrorText.observe(viewLifecycleOwner, InlineErrorTextObserver(context,handler))
                    cvvErrorText.observe(viewLifecycleOwner, ErrorTextObserver(context,handler))
                    expiryDate.observe(viewLifecycleOwner, com.payu.otpassist.l(handler, 2))
                    cvvValue.observe(viewLifecycleOwner, com.payu.otpassist.m(handler, 2))
                    expiryValid.observe(viewLifecycleOwner, com.payu.otpassist.n(handler, 3))
                    cvvStroke.observe(viewLifecycleOwner, StrokeToggleObserver(context,handler))
                    expiryStrokeColor.observe(viewLifecycleOwner, StrokeColorObserver(1,context,handler))
                    cardDetailsVisible.observe(viewLifecycleOwner, NoOpBooleanObserver())
                    expiryToolTip.observe(viewLifecycleOwner, ExpiryToolTipObserver(context,handler))
                    cvvToolTip.observe(viewLifecycleOwner, TooltipFocusObserver(context,handler,0))
                    openAddCardScreen.observe(viewLifecycleOwner, OpenAddCardObserver())
                    cardDetailsChanged.observe(viewLifecycleOwner, ToolTipHideObserver())
                }
            }

            // All the remaining handler observers sit inside this block, so none are registered
            // while the card model is null.
            cardViewModel?.let {

                // Runs for every state except MOBILE_NUMBER_AND_PAN, the only listed state that
                // creates no card number handler.
                cardNumberHandler?.let { handler ->
                    val context = requireContext()
                    // The observers are bound to the fragment view's lifecycle.
                    val owner = viewLifecycleOwner
                    handler.viewModel.apply {
                        cardNumberText.observe(owner, com.payu.otpassist.o(handler, 3))
                        cardNumberStrokeColor.observe(owner, StrokeColorObserver(0,handler,context))
                        cardBrandIcon.observe(owner, com.payu.otpassist.b(handler, 3))
                        cardNumberFocus.observe(owner, com.payu.otpassist.c(handler, 5))
                        cardNumberStrokeFlag.observe(owner, StrokeColorFlagObserver(context,handler))
                        cardDetailsVisible.observe(owner, com.payu.otpassist.e(handler, 5))
                        cardNumberValid.observe(owner, com.payu.otpassist.I(handler, 3))
                        cardNumberError.observe(owner, CardNumberErrorObserver(context,handler))
                    }
                }

                emiHandler?.let { handler ->
                    val context = requireContext()
                    val owner = viewLifecycleOwner
                    // This is the card model. Its emiValidationMessage is already observed by the
                    // fragment above, so that value reaches two observers.
                    val vm = it
                    // emiTenureList, selectedEmiText and emiInterestText each get two observers in
                    // this block, and both run on every change.
                    vm.emiTenureList?.observe(owner, com.payu.otpassist.n(handler, 4))
                    vm.emiInfoTooltip?.observe(owner, TooltipFocusObserver(context,handler,1))
                    vm.emiInterestText?.observe(owner, com.payu.otpassist.d(handler, 6))
                    vm.selectedEmiText?.observe(owner, com.payu.otpassist.e(handler, 7))
                    vm.emiTitle?.observe(owner, StringObserver())
                    vm.emiValidationMessage?.observe(owner, com.payu.otpassist.I(handler, 5))
                    vm.emiCashBackText?.observe(owner, com.payu.otpassist.J(handler, 3))
                    vm.selectedEmiText?.observe(owner, com.payu.otpassist.K(handler, 2))
                    vm.emiInterestText?.observe(owner, com.payu.otpassist.L(handler, 2))
                    vm.emiTenureList?.observe(owner, com.payu.otpassist.o(handler, 4))

                    vm.emiStrokeColor?.observe(owner, StrokeColorObserver(2,handler,context))
                    vm.noCostEmiText?.observe(owner, com.payu.otpassist.b(handler, 4))
                }
                // Observes the shared model but sits inside the card-model block, so it is skipped
                // when the card model is null.
                paymentViewModel?.let { vm ->
                    offerHandler?.let { handler ->
                        val context = requireContext()
                        vm.showOfferLayout.observe(viewLifecycleOwner, OfferVisibilityObserver(handler,context))
                    }
                }
                // Present for MOBILE_NUMBER, CARD_NUMBER_MOBILE_OR_VPA and MOBILE_NUMBER_AND_PAN.
                verifyHandler?.let { handler ->
                    val context = requireContext()
                    handler.viewModel.let { viewModel ->
                        val owner = viewLifecycleOwner
                        viewModel.mobileNumberError.observe(owner,  com.payu.otpassist.e(handler, 6))
                        viewModel.mobileNumberVerified.observe(owner, com.payu.otpassist.I(handler, 4))
                    }
                }

                // Present only for MOBILE_NUMBER_AND_PAN, and skipped when the handler has no view
                // model.
                panHandler?.let { handler ->
                    val context = requireContext()
                    handler.viewModel?.let { verifyPanViewModel ->
                        verifyPanViewModel.panNumberError?.observe(viewLifecycleOwner, com.payu.otpassist.j(handler, 2))
                        verifyPanViewModel.panNumberVerified?.observe(viewLifecycleOwner, com.payu.otpassist.k(handler, 2))
                        verifyPanViewModel.panVerificationState?.observe(viewLifecycleOwner, PanStrokeColorObserver(handler,context))
                    }
                }

            }

            // Returned after all observers are registered. The fragment's own view and the later
            // lookups depend on this result.
            return view
        } ?: throw Exception("Invalid Activity")


    }

    /**
     * Reacts only to the save-card switch. It shows a snackbar for the new state and stores the
     * choice on the card model's payment option. Nothing is stored while that option is null.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (compoundButton?.id == ViewIds.switchSaveCard) {
            if (!isChecked) {
                ViewUtils.showSnackBar(resources.getString(StringIds.payu_this_card_will_not_be_saved), DrawableIds.payu_cards_placeholder, activity)
            } else {
                ViewUtils.showSnackBar(resources.getString(StringIds.payu_this_card_will_be_saved), DrawableIds.payu_cards_placeholder, activity)
            }
            cardViewModel?.paymentOption?.shouldSaveCard = isChecked
        }
    }

    @JvmField var bottomSheet: RoundedCornerBottomSheet? = null
    override fun onDestroyView() {
        // Cleared before super.onDestroyView, while the view still exists. verifyErrorBinder
        // itself is kept for later views.
        verifyErrorBinder?.c = null
        super.onDestroyView()
    }

    var saveCardCheckBox: CheckBox? = null
    /**
     * Handles the views wired with this fragment as listener, by id. Ids with no branch are
     * ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.tvOfferDetails -> {
                paymentViewModel?.showOfferDetails(true)
            } ViewIds.btnPay -> {
            // The payment steps run only when isSafeOnClickListener returns true.
            if(MultipleClickHandler.isSafeOnClickListener()) {
                ViewUtils.hideSoftKeyboard(requireActivity())
                cardViewModel?.apply {
                    // Copies the switch state into the payment option. With no switch in the
                    // layout, isChecked is null and nothing is copied.
                    saveCardCheckBox?.isChecked.let { it?.let { it1 ->
                        paymentOption?.shouldSaveCard = it1
                    } }
                }
                // A visible but unchecked save-card switch shows the nudge sheet instead of
                // paying. Example: switch row visible and switch off leads to the nudge sheet with
                // showChangeOfferLayout false; switch on leads to makePayment.
                if (switchSaveCardLayout?.visibility == View.VISIBLE && saveCardCheckBox?.isChecked == false) {
                    cardViewModel?.apply {
                        showNudgeBottomSheet.value = true
                        showChangeOfferLayout.value = false
                        reSetBottomSheet.value = LayoutIds.save_card_nudge_bottomsheet
                    }
                } else {
                    // Paying also turns off layout security on the activity, the same call
                    // onDetach makes.
                    cardViewModel?.makePayment()
                    CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
                }
            }
            }
            ViewIds.transparentView -> {
                cardViewModel?.apply {
                    // The toast message is cleared first, then the add-card screen is requested
                    // through openAddCardScreen.
                    toastMessage.value = null
                    openAddCardScreen.value = true
                }
            }
            ViewIds.ivSavedCardNudge -> {
                cardViewModel?.apply {
                    // Opens the same nudge sheet as the pay path, but with showChangeOfferLayout
                    // true where the pay path sets it false.
                    showNudgeBottomSheet.value = true
                    showChangeOfferLayout.value = true
                    reSetBottomSheet.value = LayoutIds.save_card_nudge_bottomsheet
                }

            }
            ViewIds.tvRemoveOfferButton -> {
                if(MultipleClickHandler.isSafeOnClickListener()) {
                    // The offer view is hidden, then the EMI is recalculated by
                    // calculateEmi(false) and layout security is updated, all only when
                    // isSafeOnClickListener returns true.
                    paymentViewModel?.showChangeOfferView(false)
                    cardViewModel?.apply {
                        calculateEmi(false)
                        updateLayoutSecurity(false)
                    }
                }
            }
        }
    }

    /**
     * Turns on screen protection when the config says the screen is protected. With no config it
     * falls back to false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CommonUIViewUtils.updateLayoutSecurity(
            requireActivity(),
            SdkUiInitializer.apiLayer?.config?.isProtectedScreen()?:false
        )
    }

    /**
     * Always turns protection off, whatever onAttach set.
     */
    override fun onDetach() {
        super.onDetach()
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
    }
}
