/*
 * Builds the checkout screen that lists payment options, offers and saved vault options, and keeps
 * it in step with a PaymentViewModel2 shared with the host activity. onCreateView inflates the
 * layout. onViewCreated looks up every view, wires the click listeners, fetches the view model and
 * registers LiveData observers tied to viewLifecycleOwner. Those observers switch visibility and
 * text as the view model emits. Taps, adapter callbacks and bottom-sheet callbacks go back into
 * the view model, which is null until onViewCreated runs, so any of them arriving earlier is a
 * silent no-op. onDestroyView drops the view references, while the fragment's flags and the view
 * model reference stay set for the next view.
 */
package com.payu.ui.view.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.R
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.GvQuickPayListener
import com.payu.ui.viewmodel.PaymentViewModel2
import java.util.ArrayList

/**
 * Implements the click, adapter and offer listener interfaces so the quick-option and other-option
 * adapters and the offer bottom sheets can call back into this fragment. Each callback forwards to
 * checkoutPaymentViewModel through a safe call, so nothing happens while it is null.
 */
class PaymentOptionFragment : Fragment(), View.OnClickListener,
    BottomSheetValidateApiListener, QuickOptionsAdapter.OnQuickOptionAdapterListener,
    OfferApplyListener, OnOtherPaymentOptionsAdapterListener {
    var quickOptionsRecyclerView: RecyclerView? = null
    private var otherOptionsRecyclerView: RecyclerView? = null
    var checkoutOptionsLayout: ConstraintLayout? = null
    private var viewAll: TextView? = null
    private var siTitle: TextView? = null
    private var offerTitle: TextView? = null
    private var offerDetails: TextView? = null
    private var offerDiscount: TextView? = null
    private var removeOfferTextView: TextView? = null
    private var changeOfferLayout: ConstraintLayout? = null
    var timerMillis: Long? = null

    /**
     * Starts as an empty list but is set to null in onDestroyView, so code reading it after the
     * view is gone must handle null.
     */
    var pendingOptionsList: ArrayList<PaymentOption>? = ArrayList()

    /*For recommended design*/
    @JvmField var recommendedOptionsRecycler: RecyclerView? = null
    var timerTextView: TextView? = null
    /**
     * Holds a View visibility constant, VISIBLE or GONE, taken from recommendationTileState, not a
     * count of options; inside the apply block below, the bare name recommendedOptions resolves to
     * the view model's property instead.
     */
    private var recommendedOptions = 0
    /**
     * Last value taken from rewardsSheetStateEvent through getContentIfNotHandled, so an emission
     * whose content was already taken leaves it unchanged.
     */
    private var rewardsSheetState = 0
    /**
     * Set by the savedOptionsUnlocked observer to the inverse of unlockingSavedOptions and read by
     * the hideSavedOptions observer to decide whether the vault result row may show.
     */
    var isSavedCardsUnlocked = false
    /**
     * Mirrors the last non-null offerTileLoader value; the same emission also hides the
     * recommended options row while it is true.
     */
    private var isOfferTileLoaderVisible = false

    @JvmField var phoneSettingsLayout: ConstraintLayout? = null
    var globalVaultTitleLayout: RelativeLayout? = null
    val otherPaymentOptionList = ArrayList<PaymentMode>()
    private val recommendedPaymentOptionList = ArrayList<PaymentOption>()
    /**
     * Both result listeners are stored by the two validate overloads, replaced on each call and
     * cleared in onDestroyView.
     */
    var validateOfferResultListener: ValidateOfferResultListener? = null
    var bottomSheetValidateResultListener: BottomSheetValidateResultListener? = null
    val bottomSheetTag = "PaymentOptionFragment"
    /**
     * JvmField exposes this as a plain field to Java callers; it stays null until onViewCreated
     * assigns it.
     */
    @JvmField var checkoutPaymentViewModel: PaymentViewModel2? = null
    var phoneNumberText: TextView? = null
    private var phoneTitleLayout: ConstraintLayout? = null
    var masterViewForQuickOptionShimmer: ConstraintLayout? = null
    /**
     * Created on the first display and reused afterwards through setQuickOptionList; it is cleared
     * in onDestroyView, so the next view gets a fresh adapter.
     */
    private var quickOptionsAdapter: QuickOptionsAdapter? = null
    var llSavedOptionsGlobalVault: ConstraintLayout? = null
    private var llOtherOptions: ConstraintLayout? = null
    var tvTpvInfoButton: ImageView? = null
    var tvSettingsButton: ImageView? = null
    var tvUnlockResultText:TextView?=null
    private var manageOptionButton: ImageView? = null
    @JvmField var tvTpvInfo: TextView? = null

    @JvmField var tpvLayout: ConstraintLayout? = null
    private var siLayout: ConstraintLayout? = null

    private var clUnlockSavedOptions : ConstraintLayout?=null
    /** Whether the user is logged in to the saved options (analytics tells tile taps apart by it). */
    var isOfferApplied = false
    /** The last index of the recommended tiles. */
    var layoutState = 0

    /**
     * Runs after onCreateView has inflated the layout, so every findViewById here can find its
     * view; the observers use viewLifecycleOwner so they stop when the view is destroyed, while
     * the fragment may live on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkoutOptionsScrollView: ScrollView? = view.findViewById(R.id.svCheckoutOptions)
        val quickOptionsLayout: ConstraintLayout? = view.findViewById(R.id.ll_quick_options)
        masterViewForQuickOptionShimmer = view.findViewById(R.id.rlQuickOptionLayout)
        llSavedOptionsGlobalVault = view.findViewById(R.id.llSavedOptionsGlobalVaultResult)
        llOtherOptions = view.findViewById(R.id.ll_other_options)
        clUnlockSavedOptions = view.findViewById(R.id.clUnlockSavedOptions)


        quickOptionsRecyclerView = view.findViewById(R.id.rv_quick_options)
        // A horizontal manager is set here, but displayQuickOptions replaces it with a vertical
        // one on every display.
        quickOptionsRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        otherOptionsRecyclerView = view.findViewById(R.id.rv_other_options)
        otherOptionsRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        tvTpvInfoButton = view.findViewById(R.id.tvGvUnlockSavedOptionsResultInfo)
        tvTpvInfoButton?.setOnClickListener(this)

        tvSettingsButton = view.findViewById(R.id.ivGvSettings)
        tvSettingsButton?.setOnClickListener(this)

        globalVaultTitleLayout = view.findViewById(R.id.rlGlobalVaultTitle)
        tvUnlockResultText = view.findViewById(R.id.tvUnlockSavedOptionsResult)
        checkoutOptionsLayout = view.findViewById(R.id.rlCheckoutOptions)
        viewAll = view.findViewById(R.id.tvViewAll)
        viewAll?.setOnClickListener(this)
        // Hidden at start; tileLoaderVisibility or recommendationTileState makes it visible later.
        checkoutOptionsLayout?.visibility = View.GONE
        siTitle = view.findViewById(R.id.tv_si_summary_title)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        offerDiscount = view.findViewById(R.id.tvOfferDisc)
        removeOfferTextView = view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        removeOfferTextView?.setOnClickListener(this)

        /*Recommended options*/
        recommendedOptionsRecycler = view.findViewById(R.id.rvrecommendedoptions)
        timerTextView = view.findViewById(R.id.tvTimer)
        phoneNumberText = view.findViewById(R.id.tvGlobalVaultPhoneNumber)
        phoneNumberText?.setOnClickListener(this)

        phoneTitleLayout = view.findViewById(R.id.inrecommendedoption)
        phoneTitleLayout?.setOnClickListener(this)

        offerDetails?.setOnClickListener(this)
        recommendedOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        phoneSettingsLayout = view.findViewById(R.id.phonesettinglayout)
        manageOptionButton = view.findViewById(R.id.ivManageOption)
        tvTpvInfo = view.findViewById(R.id.tvTpvInfo)
        tpvLayout = view.findViewById(R.id.tpv_summary_layout)
        siLayout = view.findViewById(R.id.siSummary)

        // toggles the TPV info text
        manageOptionButton?.setOnClickListener {
            // Each tap flips the info text, so two taps bring back the starting state.
            tvTpvInfo?.visibility =
                if (tvTpvInfo?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }


        // Scoping the provider to the activity gives this fragment the same view model instance as
        // the activity and its other fragments; a fragment without an activity throws here.
        val tempViewModel = activity?.let { ViewModelProvider(it)[PaymentViewModel2::class.java] }
            ?: throw Exception("Invalid Activity")
        checkoutPaymentViewModel = tempViewModel
        tempViewModel.screenName.value = "L1 Checkout Screen"
        // Each new list is rendered with the current isViewAllShown, so a list that arrives again
        // keeps the collapsed or expanded state the user chose.
        checkoutPaymentViewModel?.quickOptions?.observe(viewLifecycleOwner, {
            updateQuickOptions(it, isViewAllShown)

        })
        checkoutPaymentViewModel?.globalVaultPhoneNumber?.observe(viewLifecycleOwner, { phoneNumber ->
            phoneNumberText?.text = phoneNumber
        })
        // The vault result row shows only when the flag is false and saved cards are unlocked; for
        // example false with isSavedCardsUnlocked true gives VISIBLE, and true gives GONE whatever
        // the unlock state.
        checkoutPaymentViewModel?.hideSavedOptions?.observe(viewLifecycleOwner, { show ->
            if (!show) {
                if (isSavedCardsUnlocked) {
                    llSavedOptionsGlobalVault?.visibility = View.VISIBLE
                } else {
                    llSavedOptionsGlobalVault?.visibility = View.GONE
                }
            } else {
                llSavedOptionsGlobalVault?.visibility = View.GONE
            }
        })
        // The emitted value is ignored; the unlocking flag is read instead. If
        // unlockingSavedOptions is true, cards count as still locked and the unlock view stays
        // shown; if it is false or null, cards count as unlocked and the view hides.
        checkoutPaymentViewModel?.savedOptionsUnlocked?.observe(viewLifecycleOwner, {
            // the unlock view stays visible while saved options are being unlocked
            val isUnlocking = checkoutPaymentViewModel?.unlockingSavedOptions?.value ?: false

            isSavedCardsUnlocked = !isUnlocking

            clUnlockSavedOptions?.visibility = if (isUnlocking) View.VISIBLE else View.GONE
        })

        checkoutPaymentViewModel?.unlockingSavedOptions?.observe(viewLifecycleOwner, { isUnlocking ->
            clUnlockSavedOptions?.visibility = if (isUnlocking) View.VISIBLE else View.GONE
        })

        //on logout
        checkoutPaymentViewModel?.globalVaultLogout?.observe(viewLifecycleOwner, { show ->
            if (show) {
                llSavedOptionsGlobalVault?.visibility = View.GONE
            }
        })

        checkoutPaymentViewModel?.hideGlobalVaultResult?.observe(viewLifecycleOwner, { show ->
            if (show) {
                llSavedOptionsGlobalVault?.visibility = View.GONE
            } else {
                llSavedOptionsGlobalVault?.visibility = View.GONE
            }
        })

        checkoutPaymentViewModel?.globalVaultResultText?.observe(viewLifecycleOwner, { resultText ->
            tvUnlockResultText?.text = resultText
        })

        checkoutPaymentViewModel?.changeOfferState?.observe(viewLifecycleOwner, OfferValidityObserver(this, 0))
        // selectedOffer ends true only when the event is not yet handled and offers are disabled,
        // which hides both offer views; in every other case both views are shown.
        checkoutPaymentViewModel?.offerDetailsVisibility?.observe(viewLifecycleOwner, { event ->
            var selectedOffer = false


            // hasBeenHandled and peekContent read the event without calling
            // getContentIfNotHandled, unlike the removeOfferText and offerQuotesEvent observers
            // below.
            if (!event.hasBeenHandled()) {
                selectedOffer = !InternalConfig.isOfferEnabled
            }
            if (selectedOffer) {
                offerDetails?.visibility = View.GONE
                offerDiscount?.visibility = View.GONE
            } else {
                offerDetails?.visibility = View.VISIBLE
                offerDiscount?.visibility = View.VISIBLE
            }
        })
        // The text changes only for an event not yet handled; with offers disabled it is set to an
        // empty string instead of the amount.
        checkoutPaymentViewModel?.offerDiscountAmount?.observe(viewLifecycleOwner, { event ->
            if (!event.hasBeenHandled()) {
                if (InternalConfig.isOfferEnabled) {
                    offerDiscount?.text = event.peekContent().toString()
                } else {
                    offerDiscount?.text = ""
                }
            }
        })
        checkoutPaymentViewModel?.offerDetailsText?.observe(viewLifecycleOwner, { event ->
            if (!event.hasBeenHandled()) {
                if (InternalConfig.isOfferEnabled) {
                    offerDetails?.text = event.peekContent().toString()
                } else {
                    offerDetails?.text = ""
                }
            }
        })
        checkoutPaymentViewModel?.offerTitleText?.observe(viewLifecycleOwner, { offerTitleText ->
            offerTitle?.apply {
                text = offerTitleText
                // The title gets the same fixed color each time new title text arrives.
                setTextColor(Color.parseColor("#45970A"))
            }
        })
        // Any content that getContentIfNotHandled returns makes the remove button visible; nothing
        // in this observer hides it again.
        checkoutPaymentViewModel?.removeOfferText?.observe(viewLifecycleOwner, { event ->
            event?.getContentIfNotHandled()?.let {
                removeOfferTextView?.visibility = View.VISIBLE
            }
        })
        // Shows the options layout whenever the tile loader is off, which works against the GONE
        // state set at start.
        checkoutPaymentViewModel?.tileLoaderVisibility?.observe(viewLifecycleOwner, { showTileLoader ->
            checkoutOptionsLayout?.visibility =
                if (showTileLoader) View.GONE else View.VISIBLE
        })
        // True hides the shimmer container and the other-options block; false shows only the
        // other-options block, and the shimmer container is shown again by displayQuickOptions.
        checkoutPaymentViewModel?.hideQuickOptions?.observe(viewLifecycleOwner, { show ->
            if (show) {
                masterViewForQuickOptionShimmer?.visibility = View.GONE
            }
            llOtherOptions?.visibility = if (show) View.GONE else View.VISIBLE

        })
        // Null emissions are skipped and leave both the stored flag and the recommended row as
        // they were.
        checkoutPaymentViewModel?.offerTileLoader?.observe(viewLifecycleOwner, { showTileLoader ->
            showTileLoader?.let {
                isOfferTileLoaderVisible = it
                recommendedOptionsRecycler?.visibility = if (it) View.GONE else View.VISIBLE
            }
        })
        // True hides the change-offer layout and false shows it; removeOffer sends the negated
        // validity, so an invalid offer produces true and hides the layout.
        checkoutPaymentViewModel?.removeOfferEvent?.observe(
            viewLifecycleOwner,
            { event ->
                if (!event.hasBeenHandled()) {
                    changeOfferLayout?.visibility =
                        if (event.peekContent()) View.GONE else View.VISIBLE
                }
            })
        checkoutPaymentViewModel?.applyOfferEvent?.observe(
            viewLifecycleOwner,
            { event ->
                if (!event.hasBeenHandled()) {
                    offerDiscount?.visibility =
                        if (event.peekContent()) View.VISIBLE else View.GONE
                }
            })
        // A null or empty message leaves the discount text as it was, and a non-empty one replaces
        // the amount text with the message.
        checkoutPaymentViewModel?.offerErrorMessage?.observe(
            viewLifecycleOwner,
            { message ->
                if (!message.isNullOrEmpty()) {
                    offerDiscount?.text = message
                }
            })
        // Only the Event in the pair's first slot is read; the second slot is ignored here, and a
        // false content leaves the layout unchanged.
        checkoutPaymentViewModel?.offerNotAvailableEvent?.observe(
            viewLifecycleOwner,
            { message ->
                message?.first?.getContentIfNotHandled()?.let {
                    if (it) {
                        changeOfferLayout?.visibility = View.GONE
                    }
                }
            })
        // The details view is only ever made visible here and only with offers enabled; hiding it
        // is left to the offerDetailsVisibility observer.
        checkoutPaymentViewModel?.offerQuotesEvent?.observe(viewLifecycleOwner, { event ->
            event?.getContentIfNotHandled()?.let {
                if (InternalConfig.isOfferEnabled) {
                    offerDetails?.visibility = View.VISIBLE
                }
            }
        })
        // A positive count shows the options layout and zero or less hides it; for example 3 gives
        // VISIBLE and 0 gives GONE, and that constant is also stored in the recommendedOptions
        // field.
        checkoutPaymentViewModel?.recommendationTileState?.observe(viewLifecycleOwner, { show: Event<Int> ->
            if (!show.hasBeenHandled()) {
                recommendedOptions = if (show.peekContent() > 0) View.VISIBLE else View.GONE
                checkoutOptionsLayout?.visibility = recommendedOptions
            }
        })
        checkoutPaymentViewModel?.rewardsSheetStateEvent?.observe(viewLifecycleOwner, { tile ->
            tile.getContentIfNotHandled()?.let {
                rewardsSheetState = it
            }
        })
        // Inside apply, bare names resolve to view model members first, so recommendedOptions
        // below is the view model's LiveData; globalVaultLogout, savedCardsUnlocked and
        // tileLoaderVisibility each get a second observer here on top of earlier ones, and both
        // run on every emission.
        checkoutPaymentViewModel?.apply {
            // Each observer object takes this fragment and an integer, and the same observer class
            // is reused on different LiveData with different integers.
            recommendedOptions.observe(viewLifecycleOwner, OfferAndOptionsObserver(this@PaymentOptionFragment, 1))
            invalidOfferEvent.observe(viewLifecycleOwner, OfferAndOptionsObserver(this@PaymentOptionFragment, 0))
            offerValidatedEvent.observe(viewLifecycleOwner, ValidateOfferObserver(this@PaymentOptionFragment, 0))
            switchOfferView.observe(viewLifecycleOwner, OfferViewObserver(1, this@PaymentOptionFragment))
            savedCardsUnlocked.observe(viewLifecycleOwner, OfferValidityObserver(this@PaymentOptionFragment, 1))
            globalVaultLogout.observe(viewLifecycleOwner, GvLogoutObserver(this@PaymentOptionFragment, 1))
            gvLogoutError.observe(viewLifecycleOwner, GvLogoutObserver(this@PaymentOptionFragment, 0))
            gvLogoutState.observe(viewLifecycleOwner, TilesVisibilityObserver(this@PaymentOptionFragment, 1))
            showTpvTiles.observe(viewLifecycleOwner, TilesVisibilityObserver(this@PaymentOptionFragment, 0))
            showRewardsSheet.observe(viewLifecycleOwner, RewardsSheetObserver(this@PaymentOptionFragment, 0))
            clwLoadAndPay.observe(viewLifecycleOwner, RewardsSheetObserver(this@PaymentOptionFragment, 1))
            tileLoaderVisibility.observe(viewLifecycleOwner, PaymentOptionDeselectObserver())
            // The user's saved cards: managing them, or all of them.
            val savedCardsLinks: View? = view.findViewById(R.id.llSavedCards)
            // A null or empty saved-card list hides the saved-card links; any card shows them.
            savedCards.observe(viewLifecycleOwner) { savedCardsLinks?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
            // Setting showSavedCards to true is what triggers the SavedCardsObserver registered
            // two lines below.
            view.findViewById<View>(R.id.tvManageSavedCards)?.setOnClickListener { showSavedCards.value = true }
            view.findViewById<View>(R.id.tvAllSavedCards)?.setOnClickListener(ViewClickListener(this@PaymentOptionFragment, 0))
            showSavedCards.observe(viewLifecycleOwner, SavedCardsObserver(this@PaymentOptionFragment, 1))
            // The vault's phone, timer and settings once the OTP logged the user in.
            otpTimerText.observe(viewLifecycleOwner, SavedCardsObserver(this@PaymentOptionFragment, 0))
        }
    }

    /**
     * Read by the quickOptions observer and set only by the view-all tap; onDestroyView does not
     * reset it, so a new view reopens in the last chosen state.
     */
    private var isViewAllShown = false
    /**
     * Hides the unlock view, shows the shimmer container and installs a new vertical layout
     * manager on every call; the adapter is built once and then only gets its list swapped.
     */
    private fun displayQuickOptions(quickOptions: ArrayList<PaymentMode>) {
        clUnlockSavedOptions?.visibility = View.GONE
        masterViewForQuickOptionShimmer?.visibility = View.VISIBLE
        quickOptionsRecyclerView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        if (quickOptionsAdapter == null) {
            quickOptionsAdapter = QuickOptionsAdapter(quickOptions, this)
        } else {
            quickOptionsAdapter?.setQuickOptionList(quickOptions)
        }
        // The adapter is assigned again on every call, including when the same instance is already
        // attached.
        quickOptionsRecyclerView?.adapter = quickOptionsAdapter
    }

    /**
     * Chooses how many options to show and what the toggle says; for example 5 options collapsed
     * show the first 2 with the view-all label, 5 expanded show all 5 with the view-less label,
     * and 2 or fewer show all with the toggle hidden.
     */
    private fun updateQuickOptions(
        quickOptions: ArrayList<PaymentMode>, isViewAll: Boolean
    ) {
        if (quickOptions.size <= 2) {
            displayQuickOptions(quickOptions)
            viewAll?.visibility = View.GONE
        } else if (isViewAll) {
            displayQuickOptions(quickOptions)
            viewAll?.text = context?.getString(R.string.payu_view_less)
            viewAll?.visibility = View.VISIBLE

        } else {
            // take(2) yields a new list of the first two items, so the adapter gets a copy and the
            // view model's list is left as it is.
            displayQuickOptions(quickOptions.take(2) as ArrayList<PaymentMode>)
            viewAll?.text = context?.getString(R.string.payu_view_all)
            viewAll?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.checkout_payment_options, container, false)
    }

    /**
     * Taps are routed by view id; an id not listed here is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvViewAll -> {
                // The activity check guards only the expand or collapse step and the analytics
                // call; showChangeOfferView(false) after the block runs on every view-all tap.
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    // The flag becomes true only when the toggle currently reads view all, so each
                    // tap flips the state: a view-all label expands the list and a view-less label
                    // collapses it.
                    isViewAllShown = viewAll?.text.toString() == context?.getString(R.string.payu_view_all)
                    checkoutPaymentViewModel?.quickOptions?.value?.let { quickOptions ->
                        updateQuickOptions(quickOptions, isViewAllShown)
                    }

                    AnalyticsUtils.logCheckoutL1CTAClickEvent(
                        requireActivity().applicationContext, "View All", "Quick Options"
                    )
                }
                checkoutPaymentViewModel?.showChangeOfferView(false)
            }
            R.id.tvRemoveOfferButton -> {
                // The shared user-selected offer is cleared before the view model clears the
                // applied offer, so the new offer fetch starts with no offer selected.
                InternalConfig.userSelectedOfferInfo = null
                checkoutPaymentViewModel?.showChangeOfferView(false)
                checkoutPaymentViewModel?.clearAppliedOffer()
                // Fetches offers again for the selected option only; with no selected option the
                // view model just clears the applied offer. The token is set only for a
                // SavedCardOption and is null for every other type.
                checkoutPaymentViewModel?.selectedPaymentOption?.let {
                    // otherParams must be a HashMap here, because the hard cast throws otherwise;
                    // the second validate overload uses a safe cast instead.
                    val pg = Utils.getValueFromPaymentOption(
                        "pg", it.otherParams as HashMap<String, Any?>
                    ) as String?
                    val bankCode = Utils.getValueFromPaymentOption(
                        "bankCode", it.otherParams as HashMap<String, Any?>
                    ) as String?
                    val category = Utils.getCategoryForOffer(pg)
                    val token = (it as? SavedCardOption)?.cardToken
                    checkoutPaymentViewModel?.fetchOfferForPaymentOption(category, bankCode, token, it, true)
                }

            }
            R.id.tvGvUnlockSavedOptionsResultInfo -> {
                // Asks the view model to open the vault info bottom sheet by posting its layout id
                // with no extra data.
                checkoutPaymentViewModel?.bottomSheetData?.value =
                    kotlin.Pair(R.layout.global_vault_info_bottomsheet, null)
            }
            // The vault phone number and the settings icon both lead to the same vault settings
            // action.
            R.id.tvGlobalVaultPhoneNumber, R.id.ivGvSettings -> {
                checkoutPaymentViewModel?.openGlobalVaultSettings()
            }
            R.id.tvOfferDetails -> {
                checkoutPaymentViewModel?.showOfferDetails(true)
            }
        }
    }

    /**
     * Drops every view reference so destroyed views are not held once the view is gone, as the
     * fragment can outlive its view; checkoutPaymentViewModel and the flags stay set, so callbacks
     * arriving later still reach the view model.
     */
    override fun onDestroyView() {
        masterViewForQuickOptionShimmer = null
        llSavedOptionsGlobalVault = null
        llOtherOptions = null
        tvTpvInfoButton = null
        tvSettingsButton = null
        clUnlockSavedOptions = null
        quickOptionsRecyclerView = null
        otherOptionsRecyclerView = null
        checkoutOptionsLayout = null
        viewAll = null
        siTitle = null
        offerTitle = null
        offerDetails = null
        offerDiscount = null
        removeOfferTextView = null
        changeOfferLayout = null
        globalVaultTitleLayout = null
        tvUnlockResultText = null
        /*For recommended UI*/
        recommendedOptionsRecycler = null
        phoneNumberText = null
        phoneTitleLayout = null
        pendingOptionsList = null
        phoneSettingsLayout = null
        validateOfferResultListener = null
        bottomSheetValidateResultListener = null
        quickOptionsAdapter = null
        manageOptionButton = null
        tvTpvInfo = null
        tpvLayout = null
        siLayout = null

        super.onDestroyView()
    }

    override fun onItemClick(mode: PaymentMode?) {
        checkoutPaymentViewModel?.onQuickOptionSelected(mode)
    }

    /** A long press on a saved option asks to delete it. */
    override fun onItemLongClick(mode: PaymentMode) {
        val viewModel = checkoutPaymentViewModel ?: return
        SavedOptionFragment().apply {
            selectedOption = mode.optionDetail?.firstOrNull()
            savedOptionViewModel = GvQuickPayListener(viewModel, 1)
        }.show(childFragmentManager, "savedOptionBottomSheet")
    }

    override fun otherOptionSelected(mode: PaymentMode?) {
        checkoutPaymentViewModel?.onOtherOptionSelected(mode)
    }

    /**
     * Only a UPI intent option with offers disabled is sent to the view model; every other case is
     * ignored here.
     */
    override fun updateSelectedPaymentOption(option: PaymentOption) {
        if (option.paymentType == PaymentType.UPI_INTENT && !InternalConfig.isOfferEnabled) {
            checkoutPaymentViewModel?.selectPaymentOption(option, true)
        }
    }

    /**
     * A null option resets the amount; otherwise the option's charges are applied, with a null GST
     * value counted as 0.0.
     */
    override fun updateHeaderAmount(option: PaymentOption?) {
        if (option != null) {
            checkoutPaymentViewModel?.updateTransactionAmount(
                additionalCharge = option.additionalCharge,
                gstPercentage = option.gstPercentageValue,
                gstValue = option.gstValue ?: 0.0
            )
        } else {
            checkoutPaymentViewModel?.resetTransactionAmount()
        }
    }

    /**
     * Same update as the nullable overload, except that resetting is chosen by the flag rather
     * than by a null option.
     */
    override fun updateHeaderAmount(option: PaymentOption, resetAmount: Boolean) {
        if (resetAmount) {
            checkoutPaymentViewModel?.resetTransactionAmount()
        } else {
            checkoutPaymentViewModel?.updateTransactionAmount(
                additionalCharge = option.additionalCharge,
                gstPercentage = option.gstPercentageValue,
                gstValue = option.gstValue ?: 0.0
            )
        }
    }

    /**
     * The listener is stored even when option is null, but a null option sends no validation
     * request.
     */
    override fun validate(option: PaymentOption?, listener: BottomSheetValidateResultListener?) {
        bottomSheetValidateResultListener = listener
        option?.let {
            val pg = Utils.getValueFromPaymentOption("pg", it.otherParams as HashMap<String, Any?>) as String?
            val bankCode = Utils.getValueFromPaymentOption("bankCode", it.otherParams as HashMap<String, Any?>) as String?
            val category = Utils.getCategoryForOffer(pg)
            checkoutPaymentViewModel?.validateOfferForPaymentOption(category, bankCode, paymentOption = it)
        }
    }

    /**
     * Uses a safe cast, so an otherParams that is not a HashMap passes null to
     * getValueFromPaymentOption instead of throwing.
     */
    override fun validate(option: PaymentOption, listener: ValidateOfferResultListener?) {
            validateOfferResultListener = listener
            val pg = Utils.getValueFromPaymentOption(
                "pg", option.otherParams as? HashMap<String, Any?>
            ) as String?
            val bankCode = Utils.getValueFromPaymentOption(
                "bankCode", option.otherParams as? HashMap<String, Any?>
            ) as String?
            val category = Utils.getCategoryForOffer(pg)

            checkoutPaymentViewModel?.validateOfferForPaymentOption(
                category,
                bankCode,
                paymentOption = option
            )

    }

    override fun validateOffer() {
        checkoutPaymentViewModel?.validateSelectedOffer()
    }

    override fun showOfferView(isOfferApplied: Boolean) {
        checkoutPaymentViewModel?.showChangeOfferView(isOfferApplied)
    }

    override fun setSelectedPaymentMode(selectedPaymentMode: PaymentMode?) {
        // Does nothing while the view model is missing; otherwise it stores the mode on the view
        // model.
        val viewModel = checkoutPaymentViewModel ?: return
        viewModel.selectedPaymentMode = selectedPaymentMode
    }

    override fun removeOffer(isOfferValid: Boolean) {
        // Negates the flag: a valid offer sends false, which shows the change-offer layout, and an
        // invalid one sends true, which hides it.
        checkoutPaymentViewModel?.removeOfferEvent?.value = Event(!isOfferValid)
    }

    /**
     * Runs only when the view model exists and an offer is selected. With the observers from
     * onViewCreated active and the events not yet handled, the three values hide the discount,
     * then hide the change-offer layout, and then the removeOfferEvent with false sets that layout
     * back to VISIBLE.
     */
    override fun showOfferNotAvailableSnackBar() {
        val viewModel = checkoutPaymentViewModel ?: return
        // return if no offer applied
        if (InternalConfig.selectedOfferInfo == null) return

        viewModel.applyOfferEvent.value = Event(false) //Apply offer
        viewModel.offerNotAvailableEvent.value = Pair(Event(true), null)
        viewModel.removeOfferEvent.value = Event(false) //Remove Offer
    }
}
