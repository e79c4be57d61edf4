package com.payu.ui.model.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.SavedCardsViewModel

/**
 * Lists the user's saved cards, each with its logo, bank, masked number and (for a meal card) balance;
 * the first few only, unless the cards are managed, when each has its delete button. A tap on a card
 * reports it (with offers on, a first tap picks it for its offer); a meal card whose balance is not known asks for it once.
 */
class SavedCardsListAdapter(
    private val listener: SavedOptionsListener,
    private var savedCardsList: ArrayList<PaymentMode>
) : RecyclerView.Adapter<SavedCardsListAdapter.SavedCardViewHolder>() {

    interface SavedOptionsListener {
        fun onDeleteClicked(position: Int, option: SavedCardOption)
        fun quickOptionSelected(option: PaymentMode)
        fun showBottomSheet(type: PaymentType, option: PaymentOption)
        fun fetchSodexoBalance()
        fun validateOffer(option: PaymentOption)
    }

    class SavedCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.ivCardIssuerIcon)
        val bankName: TextView = itemView.findViewById(R.id.tvBankName)
        val cardNumber: TextView = itemView.findViewById(R.id.tvCardNumber)
        val cardType: TextView = itemView.findViewById(R.id.tvCardScheme)
        val balance: TextView = itemView.findViewById(R.id.tvBalanceAmount)
        val delete: View = itemView.findViewById(R.id.tvDeleteCard)
    }

    private var deleteVisible = false
    private var showCardInfo = false
    /** The row whose delete the user tapped, until the delete is confirmed or cancelled. */
    private var deletePosition: Int? = null
    private var balanceRequested = false
    /** The card whose offer was validated, which the next tap on it pays with. */
    private var pickedPosition: Int? = null

    fun setDeleteVisibility(visible: Boolean) {
        deleteVisible = visible
        notifyDataSetChanged()
    }

    fun setCardInfo(show: Boolean) {
        showCardInfo = show
        notifyDataSetChanged()
    }

    fun deleteOptionUnSelected() {
        deletePosition = null
        notifyDataSetChanged()
    }

    fun updateCardList(cards: ArrayList<PaymentMode>) {
        savedCardsList = cards
        notifyDataSetChanged()
    }

    fun setSavedCardsList(cards: ArrayList<PaymentMode>?) {
        savedCardsList = cards ?: arrayListOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SavedCardViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.payu_saved_card_item, parent, false)
    )

    override fun onBindViewHolder(holder: SavedCardViewHolder, position: Int) {
        val mode = savedCardsList[position]
        val card = mode.optionDetail?.firstOrNull() as? SavedCardOption
        holder.bankName.text = card?.bankName ?: mode.name
        holder.cardNumber.text = Utils.getFormattedString(card?.cardNumber, card?.cardBinInfo?.cardScheme)
        holder.cardType.text = card?.cardBinInfo?.cardType?.typeName
        holder.cardType.visibility = if (showCardInfo) View.VISIBLE else View.GONE
        holder.icon.setImageResource(R.drawable.payu_cards_placeholder)
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(
            ImageParam(card, false, R.drawable.payu_cards_placeholder),
            OnFetchImageListener { ImageViewUtils.setImage(holder.icon, it) }
        )
        if (card is SodexoCardOption) {
            holder.balance.visibility = View.VISIBLE
            holder.balance.text = card.balance?.let {
                holder.itemView.context.getString(R.string.payu_wallet_balance, Utils.getFormattedAmountValue(it.toDoubleOrNull()))
            }
            if (card.balance == null && !balanceRequested) {
                balanceRequested = true
                listener.fetchSodexoBalance()
            }
        } else {
            holder.balance.visibility = View.GONE
        }
        holder.itemView.setBackgroundColor(if (position == deletePosition) Color.parseColor("#FCE9E9") else Color.TRANSPARENT)
        holder.delete.visibility = if (deleteVisible && card != null) View.VISIBLE else View.GONE
        holder.delete.setOnClickListener {
            deletePosition = position
            notifyDataSetChanged()
            card?.let { listener.onDeleteClicked(position, it) }
        }
        holder.itemView.setOnClickListener {
            // With offers on, a tap picks the card and validates its offer; a tap on the picked card pays with it.
            if (card != null && OfferViewModel.isOfferValidationEnabled() && pickedPosition != position) {
                pickedPosition = position
                listener.validateOffer(card)
            } else {
                listener.quickOptionSelected(mode)
            }
        }
    }

    override fun getItemCount() =
        if (deleteVisible) savedCardsList.size else minOf(savedCardsList.size, SavedCardsViewModel.VISIBLE_CARDS)
}
