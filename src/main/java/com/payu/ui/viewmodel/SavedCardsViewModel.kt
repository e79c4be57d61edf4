package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.CustomNote
import com.payu.base.models.ErrorResponse
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SelectedOfferInfo
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * The state of a saved-cards screen: the user's saved cards that it was given (the checkout's own list,
 * so a deleted card goes from both), a card's delete with the gateway, a meal card's balance, the
 * height that the card area keeps and the offer on a chosen card. It hears the gateway's answers.
 */
class SavedCardsViewModel(application: Application, params: HashMap<String, Any?>) :
    AndroidViewModel(application), OnGVQuickPayListener, OnValidateOfferListener {
    @JvmField val context: Context = application
    @Suppress("UNCHECKED_CAST")
    val cardList: ArrayList<PaymentMode> = params["PayUSavedCards"] as ArrayList<PaymentMode>? ?: arrayListOf()

    val deleteVisibility = MutableLiveData<Boolean>()
    val saveViewVisibility = MutableLiveData<Boolean>()
    val noInternet = MutableLiveData<Boolean>()
    val hideInternet = MutableLiveData<Boolean>()
    val addNewCardText = MutableLiveData<String>()
    val addNewCard = MutableLiveData<Boolean>()
    val hideDeleteOption = MutableLiveData<Boolean>()
    val hideViewMore = MutableLiveData<Boolean>()
    val showViewMore = MutableLiveData<Boolean>()
    val showManage = MutableLiveData<Boolean>()
    val savedCardHeight = MutableLiveData<Boolean>()
    val deleteCard = MutableLiveData<Boolean>()
    val showErrorSnackBar = MutableLiveData<String?>()
    val fetchingBalance = MutableLiveData<Boolean>()
    val sodexoBalance = MutableLiveData<SodexoCardOption?>()
    val offerAppliedOnPaymentOption = MutableLiveData<SelectedOfferInfo?>()
    val selectedOfferDetail = MutableLiveData<Boolean>()
    val showOfferLoader = MutableLiveData<Event<Boolean>>()
    val deleteOffer = MutableLiveData<Boolean>()
    val changeSelectedOffer = MutableLiveData<AppliedOffer>()
    @JvmField val cardHeight = MutableLiveData<Boolean>()
    @JvmField val headerText = MutableLiveData<String>()
    @JvmField val customNoteData = MutableLiveData<ArrayList<CustomNote>>()
    /** The height (pixels) that the card area keeps. */
    @JvmField var selectedPosition: Int? = null
    var selectedCard: SavedCardOption? = null
    var cardToken: String? = null

    /** While the cards are managed, no offer shows. */
    fun prepareManageCards() {
        offerAppliedOnPaymentOption.value = null
    }

    /** The card area's measured height; once it is known the screen lays the cards out at it. */
    fun setCardHeight(height: Int?) {
        selectedPosition = height
        cardHeight.value = height != null
    }

    /**
     * Keeps the card area at [height]; "view more" shows when there are more cards than the list shows,
     * and "manage" unless the cards are being managed.
     */
    fun updatePosition(height: Int?, @Suppress("UNUSED_PARAMETER") initiatedFrom: String) {
        selectedPosition = height
        showViewMore.value = hideViewMore.value != true && cardList.size > VISIBLE_CARDS
        showManage.value = hideDeleteOption.value != true
        savedCardHeight.value = true
    }

    /** Deletes the card with the gateway, the card area keeping [height]; offline, the user is told and the card stays. */
    fun removeSavedCard(height: Int, card: SavedCardOption) {
        if (!ViewUtils.isInternetAvailable(context)) {
            showErrorSnackBar.value = context.getString(R.string.payu_no_internet_connection)
            return
        }
        selectedPosition = height
        deleteCard.value = true
        SdkUiInitializer.apiLayer?.deleteSavedOption(card, this)
    }

    /** The gateway deleted the card: it goes from the list, which shows again. */
    override fun onSuccess(result: Any?) {
        cardList.removeAll { it.optionDetail?.firstOrNull() === result }
        if (selectedCard === result) {
            selectedCard = null
            cardToken = null
        }
        deleteVisibility.value = deleteVisibility.value == true
    }

    override fun onError(errorResponse: ErrorResponse) {
        deleteVisibility.value = deleteVisibility.value == true
        showErrorSnackBar.value = errorResponse.errorMessage
    }

    fun onSodexoBalanceFetched(response: SodexoCardOption?) {
        sodexoBalance.value = response
    }

    /** Puts the balance on the meal card of the row at [index], and shows the rows again. */
    fun updateBalanceToRecyclerView(balance: String?, index: Int) {
        (cardList.getOrNull(index)?.optionDetail?.firstOrNull() as? SodexoCardOption)?.balance = balance
        deleteVisibility.value = deleteVisibility.value == true
    }

    fun getSelectedOfferKey(): String? = InternalConfig.userSelectedOfferInfo?.offerKey

    /**
     * The gateway's answer on the offer for the chosen card (an error answer is an invalid offer): the loader goes, a valid
     * offer shows with its saving, and the payment carries it.
     */
    override fun onValidateOfferResponse(selectedOfferInfo: SelectedOfferInfo) {
        showOfferLoader.value = Event(false)
        InternalConfig.selectedOfferInfo = selectedOfferInfo
        if (selectedOfferInfo.isValid) {
            val offer = selectedOfferInfo.offerMap?.values?.firstOrNull()
            offerAppliedOnPaymentOption.value = selectedOfferInfo
            changeSelectedOffer.value = AppliedOffer(offer?.title, offer?.description,
                context.getString(R.string.payu_you_save), Utils.getFormattedAmountValue(selectedOfferInfo.totalInstantDiscount))
        } else {
            offerAppliedOnPaymentOption.value = null
        }
        validateOfferResult(selectedOfferInfo.isValid)
    }

    fun validateOfferResult(isValid: Boolean?) {
        selectedOfferDetail.value = isValid == true
    }

    /** Shows the offer (or the offers to change to), and the offer's loader. */
    fun showHideOfferView(showOffer: Boolean, showLoader: Boolean) {
        selectedOfferDetail.value = showOffer
        deleteOffer.value = showLoader
    }

    companion object {
        /** The cards that a list shows before "view more" (a managed list shows them all). */
        const val VISIBLE_CARDS = 3
    }
}

/** The offer that applies to the chosen card, as the screen shows it: "title", "details", "You save ₹50.00". */
class AppliedOffer(val title: String?, val appliedOfferDetails: String?, val discountText: String?, val discount: String?)
