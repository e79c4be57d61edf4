/*
 * Shows the user's saved payment cards in two modes: a normal list, or a manage mode with delete
 * controls. From this screen the user can add a card, see more cards, delete a card through a
 * confirmation sheet, and apply or remove an offer; a meal card also shows its balance. onCreate
 * reads the starting cards and flags from the arguments. onCreateView then builds the views, gets
 * one view model scoped to this fragment and one shared with the activity, and registers the
 * observers. Most screen state moves one way: view-model LiveData values become visibility, text
 * and dialog changes, and taps and adapter callbacks go to a view model or
 * SdkUiInitializer.apiLayer. Deleting takes two calls in order: onDeleteClicked stores the chosen
 * card, and getInflatedView later reads it to fill the sheet and remove the card on confirmation.
 */
package com.payu.ui.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.PaymentViewModel2
import com.payu.ui.viewmodel.SavedCardsViewModel
import com.payu.ui.viewmodel.SavedCardsViewModelFactory

class SavedCardsFragment : Fragment(), View.OnClickListener, RoundedCornerBottomSheet.OnBottomSheetListener,
    SavedCardsListAdapter.SavedOptionsListener {

    /**
     * Starts with the cards passed in the arguments and is replaced whenever the shared view model
     * publishes a non-empty list; the Manage tap only acts while this holds at least one card.
     */
    var savedCards = arrayListOf<PaymentMode>()

    var savedCardsRecycler: RecyclerView? = null
    var savedCardsView: View? = null
    /**
     * Scoped to this fragment, so a manage-mode copy of the fragment gets its own instance; stays
     * null if the activity was finishing or destroyed when the view was built.
     */
    @JvmField var cardsViewModel: SavedCardsViewModel? = null
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance every fragment of
     * that activity sees.
     */
    var activityViewModel: PaymentViewModel2? = null
    @JvmField var addNewCardHeader: ConstraintLayout? = null
    var manageSavedOptionsGroup: Group? = null
    @JvmField var savedCardsAdapter: SavedCardsListAdapter? = null
    @JvmField var hideAddCard = false
    @JvmField var transparentOverlay: ConstraintLayout? = null
    @JvmField var bottomSheet: RoundedCornerBottomSheet? = null
    @JvmField var viewMoreCardsLayout: ConstraintLayout? = null
    @JvmField var manageText: TextView? = null
    var viewMoreCardsText: TextView? = null
    var savedCardText: TextView? = null
    @JvmField var layoutListener: CardHeightLayoutListener? = null
    @JvmField var showManageCards = false
    /**
     * Read only by the sheet's confirm button; while it is null, confirming just closes the sheet
     * without removing anything.
     */
    @JvmField var pendingPosition: Int? = null
    /**
     * Chooses between the "Cards" and "Sodexo" behaviour for the header text, the add-card tap and
     * the balance fetch; any other value leaves the header text unset and fetches no balance.
     */
    @JvmField var initiatedFrom = "Cards"
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    var offerDiscount: TextView? = null
    var removeOfferButton: TextView? = null
    var changeOfferLayout: ConstraintLayout? = null
    /**
     * Holds the row that received the most recent balance, or -1 when no card matched the token.
     */
    var selectedIndex = 0
    var accessSavedOptionText: TextView? = null
    var siSummaryTitleLayout: ConstraintLayout? = null
    var siSummaryTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If the key is missing, args is null and savedCards keeps its empty default.
            val args = it.getParcelableArrayList<PaymentMode>("PayUSavedCards") as ArrayList<PaymentMode>?
            hideAddCard = it.getBoolean("should_hide_add_card")
            // The presence check comes first because getString would give null, and the template
            // would turn that into the text "null".
            if (it["initiated_from"] != null) initiatedFrom = "${it.getString("initiated_from")}"
            showManageCards = it.getBoolean("should_show_manage_cards")
            args?.let { cardList ->
                savedCards = cardList
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_card, container, false)
        savedCardsView = view
        savedCardsRecycler = view?.findViewById(R.id.rcvSavedCards)
        transparentOverlay = view?.findViewById(R.id.rvTransparent)
        viewMoreCardsLayout = view?.findViewById(R.id.viewMoreCards)
        manageText = view?.findViewById(R.id.tvManage)
        viewMoreCardsText = view?.findViewById(R.id.viewMoreCardsText)
        addNewCardHeader = view?.findViewById(R.id.rlHeaderAddNewCard)
        manageSavedOptionsGroup = view?.findViewById(R.id.rlManageSavedOptions)
        savedCardText = view?.findViewById(R.id.tvSavedCardTxt)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(R.id.tv_si_summary_title_layout)


        val otherOptionsLayout = view.findViewById<ConstraintLayout>(R.id.clOtherOption)
        accessSavedOptionText = view.findViewById(R.id.tvAccessSavedOption)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        offerDiscount = view.findViewById(R.id.tvOfferDisc)
        removeOfferButton = view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)


        manageText?.setOnClickListener(this)
        removeOfferButton?.setOnClickListener(this)

        // Both view models are created only while the activity is alive; otherwise they stay null
        // and every ?.-guarded call below does nothing.
        if (activity != null && requireActivity().isFinishing.not() && requireActivity().isDestroyed.not()) {
            activityViewModel =
                if (activity != null) ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(
                    PaymentViewModel2::class.java)
                else throw Exception("Invalid Activity")

            // Hands the argument cards to the fragment's view model under the same key the
            // arguments used.
            val params2 = HashMap<String, Any?>()
            params2["PayUSavedCards"] = savedCards
            val cardViewModelFactory =
                SavedCardsViewModelFactory(activity?.application, params2)
            cardsViewModel =
                ViewModelProvider(this, cardViewModelFactory).get(SavedCardsViewModel::class.java)
        }

        val llCards = transparentOverlay
        llCards?.viewTreeObserver?.addOnGlobalLayoutListener(CardHeightLayoutListener(this))

        // Turning delete visibility on or off ends a delete request, so the progress dialog opened
        // by the deleteCard observer is closed here.
        cardsViewModel?.deleteVisibility?.observe(viewLifecycleOwner) { deleteVisibility ->
            savedCardsAdapter?.setDeleteVisibility(deleteVisibility == true)
            ViewUtils.hideProgressDialog()
        }

        cardsViewModel?.saveViewVisibility?.observe(viewLifecycleOwner) { isEditable ->
            savedCardsAdapter?.setCardInfo(isEditable == true)
        }

        // true hides the overlay and false shows it; the hideInternet observer sets it back to
        // visible.
        cardsViewModel?.noInternet?.observe(viewLifecycleOwner) { internetVisibility ->
            transparentOverlay?.visibility = if (true == internetVisibility) View.GONE else View.VISIBLE
            ViewUtils.hideProgressDialog()
        }

        addObservers()

        cardsViewModel?.let { viewModel ->
            when (initiatedFrom) {
                "Cards" -> viewModel.addNewCardText.value =
                    viewModel.context.getString(R.string.payu_add_new_card_small)
                "Sodexo" -> viewModel.addNewCardText.value =
                    viewModel.context.getString(R.string.payu_add_new_sodexo_card_small)
            }
            // Both known origins start with noInternet false, which makes the overlay visible; any
            // other origin leaves the value unset.
            when (initiatedFrom) {
                "Cards" -> viewModel.noInternet.value = false
                "Sodexo" -> viewModel.noInternet.value = false
            }
        }
        // In manage mode the delete controls and card info are shown while the manage link and
        // View More are hidden. The LiveData delivers these values only once the view owner is
        // started, so they still reach the adapter that is created further down.
        if (showManageCards) {
            cardsViewModel?.let { viewModel ->
                viewModel.prepareManageCards()
                viewModel.deleteVisibility.value = true
                viewModel.saveViewVisibility.value = true
                viewModel.hideDeleteOption.value = true
                viewModel.hideViewMore.value = true
            }
        }
        if (initiatedFrom == "Sodexo") fetchSodexoBalance()

        // Asks the shared view model to show every saved card, passing the view model's current
        // list and this screen's flags.
        viewMoreCardsLayout?.setOnClickListener {
            activityViewModel?.showAllMySavedCards(hideAddCard,
                true,
                cardsViewModel?.cardList,
                initiatedFrom)
        }
        // The meal-card origin opens its own entry view; every other origin opens the ordinary
        // card form.
        addNewCardHeader?.setOnClickListener {
            if (initiatedFrom == "Sodexo") activityViewModel?.showSodexoView()
            else activityViewModel?.addNewCard(PaymentType.CARD)
        }

        // Adding a new card is not offered when it is hidden by the arguments or while managing cards
        if (hideAddCard || showManageCards) addNewCardHeader?.visibility = View.GONE
        else addNewCardHeader?.visibility = View.VISIBLE

        // The adapter starts with no rows; cards reach it through updateCardList when the shared
        // view model publishes savedCards.
        if (activity != null && requireActivity().isFinishing.not() && requireActivity().isDestroyed.not()) {
            savedCardsRecycler?.layoutManager = LinearLayoutManager(activity)
            val cardsList = arrayListOf<PaymentMode>()
            savedCardsAdapter = SavedCardsListAdapter(this, cardsList)
            savedCardsRecycler?.adapter = savedCardsAdapter
        }
        return view
    }


    private fun addObservers() {

        // This observer and the showViewMore one below both set the View More visibility, so
        // whichever emits last decides it.
        cardsViewModel?.hideViewMore?.observe(viewLifecycleOwner) { hideViewMore ->
            viewMoreCardsLayout?.visibility = if (hideViewMore == true) View.GONE else View.VISIBLE
        }

        cardsViewModel?.hideDeleteOption?.observe(viewLifecycleOwner) { hideDeleteOption ->
            manageSavedOptionsGroup?.visibility =
                if (hideDeleteOption == true) View.GONE else View.VISIBLE
        }

        cardsViewModel?.showViewMore?.observe(viewLifecycleOwner) { showViewMore ->
            viewMoreCardsLayout?.visibility = if (showViewMore == true) View.VISIBLE else View.GONE
        }

        cardsViewModel?.showManage?.observe(viewLifecycleOwner, ColorVisibilityObserver(this, 0))

        cardsViewModel?.savedCardHeight?.observe(viewLifecycleOwner) { cardHeightChange ->
            if (cardHeightChange == true) savedCardsRecycler?.requestLayout()
        }

        // The dialog stays up until the deleteVisibility or noInternet observer, or onDestroyView,
        // hides it.
        cardsViewModel?.deleteCard?.observe(viewLifecycleOwner) { deleteCard ->
            if (deleteCard == true) ViewUtils.showProgressDialog(requireActivity(),
                resources.getString(R.string.payu_progress_loading_text))
        }

        cardsViewModel?.offerAppliedOnPaymentOption?.observe(viewLifecycleOwner) { appliedOffer ->
            changeOfferLayout?.visibility = if (appliedOffer != null) View.VISIBLE else View.GONE
        }

        // Only an explicit true opens the change-offer view; false or null closes it, both without
        // a loader.
        cardsViewModel?.selectedOfferDetail?.observe(viewLifecycleOwner) { showOfferOption ->
            if (showOfferOption == true) {
                activityViewModel?.showChangeOfferView(true, false)
            } else {
                activityViewModel?.showChangeOfferView(false, false)
            }
        }

        cardsViewModel?.showOfferLoader?.observe(viewLifecycleOwner) {
            activityViewModel?.showChangeOfferView(false, true)
        }
        cardsViewModel?.showOfferLoader?.observe(viewLifecycleOwner, OfferAppliedObserver(this, 1))

        cardsViewModel?.deleteOffer?.observe(viewLifecycleOwner) { showLoader ->
            activityViewModel?.showChangeOfferView(false, showLoader == true)
        }

        cardsViewModel?.showErrorSnackBar?.observe(viewLifecycleOwner) { errorText ->
            errorText?.let { text -> view?.let { ViewUtils.showErrorSnackBar(it, text) } }
        }

        // Only true acts: it clears any snackbar and brings the overlay back, undoing a noInternet
        // true.
        cardsViewModel?.hideInternet?.observe(viewLifecycleOwner) { isHideInternet ->
            if (isHideInternet == true) {
                ViewUtils.dismissSnackBar()
                transparentOverlay?.visibility = View.VISIBLE
            }
        }

        // Replays the header tap, so the same origin check decides which add-card screen opens.
        cardsViewModel?.addNewCard?.observe(viewLifecycleOwner) { addNewCard ->
            if (addNewCard == true) addNewCardHeader?.performClick()
        }

        cardsViewModel?.fetchingBalance?.observe(viewLifecycleOwner) { fetchingBalance ->
            if (fetchingBalance == true) ViewUtils.showProgressDialog(requireActivity(),
                resources.getString(R.string.payu_fetching_balance_message))
        }

        // For example, discountText "Save" and discount "50" give the text "Save 50".
        cardsViewModel?.changeSelectedOffer?.observe(viewLifecycleOwner) { changedOffer ->
            changedOffer?.apply {
                offerTitle?.text = title
                offerDetails?.text = appliedOfferDetails
                offerDiscount?.text = "$discountText $discount"
            }
        }

        cardsViewModel?.addNewCardText?.observe(viewLifecycleOwner) { text ->
            savedCardText?.text = text
        }

        // The balance is written to the row of the meal card whose token the answer carries.
        cardsViewModel?.sodexoBalance?.observe(viewLifecycleOwner) { sodexoBalance ->
            selectedIndex = cardsViewModel?.cardList?.indexOfFirst {
                (it.optionDetail?.firstOrNull() as? SavedCardOption)?.cardToken == sodexoBalance?.cardToken } ?: 0
            cardsViewModel?.updateBalanceToRecyclerView(sodexoBalance?.balance, selectedIndex)
        }

        // Null or empty lists are ignored, so the adapter keeps showing the previous rows.
        activityViewModel?.savedCards?.observe(viewLifecycleOwner) { updatedCards ->
            if (!updatedCards.isNullOrEmpty()) {
                savedCards = updatedCards
                savedCardsAdapter?.updateCardList(updatedCards)
            }
        }

        // A meal card short of the amount offers its load-and-pay sheet here.
        activityViewModel?.clwLoadAndPay?.observe(viewLifecycleOwner, RewardsSheetObserver(this, 1))

        // Offer check results from the shared view model are handed to this fragment's view model
        // to evaluate.
        activityViewModel?.offers?.observe(viewLifecycleOwner) { isValid ->
            cardsViewModel?.validateOfferResult(isValid)
        }

        activityViewModel?.selectedOfferNull?.observe(viewLifecycleOwner) { isNull ->
            if (isNull == true) {
                cardsViewModel?.showHideOfferView(false, false)
            }
        }
    }

    /**
     * Runs only for the Manage link and the Remove Offer button, the two views given this
     * listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvManage -> {
                activity?.let {
                    // The size check also keeps savedCards[0] in range for the analytics call
                    // below.
                    if (it.isFinishing.not() && savedCards.size > 0) {
                        activityViewModel?.showManageCards?.let { showManageCards ->
                            val manageFragment = SavedCardsFragment()
                            // The copy gets the view model's current list, and no initiated_from
                            // value, so it falls back to "Cards".
                            manageFragment.arguments = Bundle().apply {
                                putParcelableArrayList("PayUSavedCards",
                                    cardsViewModel?.cardList)
                                putBoolean("should_hide_add_card", hideAddCard)
                                putBoolean("should_show_manage_cards", true)
                            }
                            val fragmentModel = FragmentModel()
                            fragmentModel.fragment = manageFragment

                            //analytic callback
                            AnalyticsUtils.logManageCard(requireActivity().applicationContext,
                                "Manage Cards",
                                savedCards[0].type)

                            // Publishing the model on the shared LiveData leaves it to the
                            // activity side to display the copy; nothing happens if that LiveData
                            // is null.
                            showManageCards.value = fragmentModel
                        }
                    }
                }
            }


            R.id.tvRemoveOfferButton -> {
                activityViewModel?.showChangeOfferView(false, false)
                // The offer goes from the offer line and from the payment.
                activityViewModel?.clearAppliedOffer()
                // Clearing this value hides the offer row through the offerAppliedOnPaymentOption
                // observer.
                cardsViewModel?.offerAppliedOnPaymentOption?.value = null
            }

        }

    }

    override fun bottomSheetAttach() {
    }


    override fun bottomSheetDetach() {
    }

    override fun handleBottomSheetClose() {
    }

    /**
     * Fills the delete-confirmation sheet from the card stored by onDeleteClicked and wires its
     * Yes and No buttons; it does nothing when no card is stored.
     */
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        val cardLogo = view.findViewById<ImageView>(R.id.ivCardIssuerIcon)
        val cardBankName = view.findViewById<TextView>(R.id.tvBankName)
        val cardScheme = view.findViewById<TextView>(R.id.tvCardScheme)
        val cardNumber = view.findViewById<TextView>(R.id.tvCardNumber)
        val confirmButton = view.findViewById<TextView>(R.id.tvYes)
        val cancelButton = view.findViewById<Button>(R.id.btnNo)

        ViewUtils.updateBackgroundColor(requireContext(),
            cancelButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(cancelButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

        cardsViewModel?.selectedCard?.let { selectedCard ->
            cardNumber.text = Utils.getFormattedString(selectedCard.cardNumber, selectedCard.cardBinInfo?.cardScheme)
            // The bank name is shown only when it is non-empty and is not the text "null" in any
            // letter case after trimming; for example, " NULL " hides the field.
            if (selectedCard.bankName.isNullOrEmpty().not() && selectedCard.bankName?.trim()
                    ?.equals("null", true)?.not() == true) {
                cardBankName.text = selectedCard.bankName
            } else {
                cardBankName.visibility = View.GONE
            }
            cardScheme.text = selectedCard.cardBinInfo?.cardType?.typeName
            cardScheme.visibility = View.VISIBLE
            val imageParam = ImageParam(selectedCard, true, R.drawable.payu_cards_placeholder)
            // The logo arrives through a callback, with the placeholder drawable set in the image
            // request.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(imageParam) { image ->
                ImageViewUtils.setImage(cardLogo, image)
            }


            // Removal needs both a pending position and a selected card; the sheet closes in every
            // case.
            confirmButton.setOnClickListener {
                pendingPosition?.let { pos ->
                    cardsViewModel?.selectedCard?.let { card ->
                        cardsViewModel?.removeSavedCard(pos, card)
                    }
                }
                bottomSheet.dismiss()
            }

            // Closing also tells the adapter to clear the row's delete selection.
            cancelButton.setOnClickListener {
                this.bottomSheet?.dismiss()
                savedCardsAdapter?.deleteOptionUnSelected()
            }
        }
    }

    /**
     * The sheet is shown only while the activity is alive, but the card and its token are stored
     * either way, and getInflatedView reads that card to fill the sheet.
     */
    override fun onDeleteClicked(position: Int, option: SavedCardOption) {
        val layout = R.layout.layout_delete_saved_option
        if (activity != null && requireActivity().isFinishing.not() && requireActivity().isDestroyed.not()) {
            bottomSheet = RoundedCornerBottomSheet.newInstance(layout)
            bottomSheet?.show(requireActivity().supportFragmentManager, "savedCardBottomSheet")
            bottomSheet?.setListener(this)
        }
        cardsViewModel?.selectedCard = option
        cardsViewModel?.cardToken = option.cardToken
    }

    override fun quickOptionSelected(option: PaymentMode) {
        activityViewModel?.onOptionClicked(option)
    }

    override fun showBottomSheet(type: PaymentType, option: PaymentOption) {
        activityViewModel?.showBottomSheet(type, option)
    }

    /**
     * The API layer's answer goes to the view model, which publishes the sodexoBalance value that
     * the observer writes into a row.
     */
    override fun fetchSodexoBalance() {
        cardsViewModel?.let { viewModel ->
            SdkUiInitializer.apiLayer?.getBalanceFromSodexo { response ->
                viewModel.onSodexoBalanceFetched(response)
            }
        }
    }

    /**
     * Does nothing unless offer validation is enabled and the option has a payment type. The
     * loader event is set before the request starts. For saved cards, the card token is sent as
     * the category id, along with the view model's selected offer key and the view model itself.
     */
    override fun validateOffer(option: PaymentOption) {
        cardsViewModel?.let { viewModels ->
            if (OfferViewModel.isOfferValidationEnabled()) {
                val bankName = option.bankName
                val categoryId =
                    if (option is SavedCardOption) (option as SavedCardOption?)?.cardToken else null
                option.paymentType?.name?.let { paymentMode ->
                    viewModels.showOfferLoader.value = Event(true)
                    SdkUiInitializer.apiLayer?.validateOfferDetails(paymentMode,
                        null,
                        bankName,
                        categoryId,
                        viewModels.getSelectedOfferKey(),
                        viewModels)
                }
            }
        }
    }

    /**
     * Sets both stored saved-card heights back to 0, so the next instance does not start from this
     * one's measurements.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.setSavedCardHeight(0)
        ViewUtils.setSavedCardHeightWithAddCard(0)
    }

    /**
     * Runs each time the view is torn down, including when the fragment itself is kept, so the
     * shared snackbar and dialog do not outlive the views they were shown for.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //Dismiss snackBar if Any
        ViewUtils.dismissSnackBar()
        //Hide Progress Dialog if Any
        ViewUtils.hideProgressDialog()
    }
}
