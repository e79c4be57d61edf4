/*
 * Rows come in four bands: the sections, then the offers followed by the SKU offers, then one
 * search row unless hidden, then the banks the search leaves. Each band starts after the sizes of
 * the bands before it, so getItemViewType, onBindViewHolder and selectBank subtract the same
 * counts. Typing runs the filter, which stores the matching banks and refreshes the list; a bank
 * tap stores selectedOption and tells the listener.
 */
package com.payu.ui.model.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.viewholders.BankItemViewHolder
import com.payu.ui.model.adapters.viewholders.OfferViewHolder
import com.payu.ui.model.adapters.viewholders.SearchViewHolder
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.view.fragments.OfferModel

/**
 * A bank list: its sections (in the order they come), its offers, the search row and the banks
 * that the search leaves. A bank's row or top-bank tile picks the bank for the listener.
 */
class NetBankingAdapter(private val listener: OnNetBankingAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private val sections = ArrayList<AdapterViewSections>()
    private var offers = ArrayList<OfferModel>()
    private var skuOffers = ArrayList<OfferModel>()
    /**
     * The full list; filteredBanks is rebuilt from it by search, or reset to it on clear.
     */
    private var banks = ArrayList<PaymentOption>()
    /** The banks that the search leaves, and the search. */
    @JvmField var filteredBanks = ArrayList<PaymentOption>()
    /**
     * The last search text, compared with each text change so the filter runs only when the text
     * really changes.
     */
    @JvmField var query = ""
    var selectedOption: PaymentOption? = null
    private var hideSearchView = false
    private var displayTopBanks = true
    private var allBanksIcon: Int? = null
    private var allBanksText: String? = null
    private var showTezOmniView = false
    private var showOfferViewInUPICollect = false
    private var tpvForUpi = false
    private var tpvForNetBanking = false

    /**
     * Recomputed on each read, so new offer lists shift later rows at once. Example: 2 offers and
     * 1 SKU offer give 3 rows.
     */
    private val offerRows get() = offers.size + skuOffers.size
    private val searchRows get() = if (hideSearchView) 0 else 1

    fun addSection(section: AdapterViewSections) {
        sections.add(section)
        notifyDataSetChanged()
    }

    fun removeSections(section: AdapterViewSections) {
        sections.remove(section)
        notifyDataSetChanged()
    }

    fun findIndexOfSection(section: AdapterViewSections) = sections.indexOf(section)

    fun updateSection(index: Int, section: AdapterViewSections) {
        sections[index] = section
    }

    fun updateTopBanks(topBanks: AdapterViewSections.TopBanks) {
        // Drops any earlier top-banks section so at most one is shown; the new one goes at the end
        // of the sections.
        sections.removeAll { it is AdapterViewSections.TopBanks }
        addSection(topBanks)
    }

    fun setUpiCollectView(upiCollect: AdapterViewSections.AddNewCard) = addSection(upiCollect)

    /** Shows the registered accounts: for a UPI list they pay by UPI, for a net-banking list by net banking. */
    fun setTpvAccountInfoView(tpvAccountView: AdapterViewSections.TpvAccountView, isUpi: Boolean, isNetBanking: Boolean) {
        // Stored for bindSection to pick the title; an earlier account section is replaced, not
        // duplicated.
        tpvForUpi = isUpi
        tpvForNetBanking = isNetBanking
        sections.removeAll { it is AdapterViewSections.TpvAccountView }
        addSection(tpvAccountView)
    }

    fun setBankListData(bankList: ArrayList<PaymentOption>) {
        banks = bankList
        // Re-applies the current search at once, so a new bank list keeps the user's filter.
        filteredBanks = search(query)
        notifyDataSetChanged()
    }

    fun setOfferListData(offerList: ArrayList<OfferModel>) {
        offers = offerList
        notifyDataSetChanged()
    }

    fun setSkuOfferListData(offerList: ArrayList<OfferModel>) {
        skuOffers = offerList
        notifyDataSetChanged()
    }

    /** Shows on the bank's row what is wrong with it (its error). */
    fun setErrorOnBankListItem(option: PaymentOption) = notifyDataSetChanged()

    /** Clears the search and the pick. */
    fun setClearBankAdapter() {
        query = ""
        // Shows every bank again and clears the pick, which also tells the listener that no bank
        // is selected.
        filteredBanks = banks
        setResetBankSelection()
    }

    /** Shows which offer applies now. */
    fun setOfferUpdated(isUpdated: Boolean) {
        if (isUpdated) notifyDataSetChanged()
    }

    fun setResetBankSelection() {
        selectedOption = null
        notifyDataSetChanged()
        // The listener gets null after the rows redraw with no bank checked.
        listener.onBankSelected(null)
    }

    fun setShowTezOmniView(show: Boolean?) {
        // A null flag counts as false.
        showTezOmniView = show == true
        notifyDataSetChanged()
    }

    fun setShowOfferViewInUPICollect(show: Boolean) {
        showOfferViewInUPICollect = show
        notifyDataSetChanged()
    }

    fun setHideSearchView(hide: Boolean) {
        hideSearchView = hide
        notifyDataSetChanged()
    }

    fun setAllBanksIcon(icon: Int?) {
        allBanksIcon = icon
        notifyDataSetChanged()
    }

    fun setAllBanksText(text: String) {
        allBanksText = text
        notifyDataSetChanged()
    }

    fun setDisplayTopBanks(display: Boolean?) {
        // A null flag counts as true, so top banks show unless turned off.
        displayTopBanks = display != false
        notifyDataSetChanged()
    }

    /** Picks the bank of the row at the adapter position. */
    fun selectBank(position: Int) {
        // Turns an adapter position into a filtered-bank index. Example: 2 sections, 3 offer rows
        // and a shown search row put bank 0 at position 6, so position 8 picks bank 2.
        selectedOption = filteredBanks[position - sections.size - offerRows - searchRows]
        notifyDataSetChanged()
        listener.onBankSelected(selectedOption)
    }

    /** The banks whose name holds the text, whatever its case (all of them for no text). */
    fun search(text: CharSequence?): ArrayList<PaymentOption> =
        banks.filterTo(ArrayList()) { it.bankName.orEmpty().contains(text?.trim() ?: "", ignoreCase = true) }

    /**
     * Created on first use and reused for every search; it calls search, then refreshes the list
     * on the main thread.
     */
    private val bankFilter: Filter by lazy { `NetBankingAdapter$getFilter$1`(this) }

    override fun getFilter(): Filter = bankFilter

    /**
     * Example: 2 sections, 3 offer rows, a search row and 4 banks give 10 rows.
     */
    override fun getItemCount() = sections.size + offerRows + searchRows + filteredBanks.size

    override fun getItemViewType(position: Int): Int {
        var index = position
        if (index < sections.size) return sections[index].viewType
        index -= sections.size
        if (index < offerRows) return OFFER_ROW
        // Past the offers, the first remaining position is the search row when shown; every later
        // one is a bank.
        return if (index - offerRows < searchRows) SEARCH_ROW else BANK_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BANK_ROW -> BankItemViewHolder(inflater.inflate(R.layout.payu_nb_bank_item, parent, false), this)
            SEARCH_ROW -> SearchViewHolder(inflater.inflate(R.layout.payu_nb_search, parent, false)).apply {
                search.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(text: Editable?) {
                        // Setting the same text back from bindSearch fires this watcher too; the
                        // comparison keeps that from starting another search.
                        if (text.toString() != query) {
                            query = text.toString()
                            // The search trims the text and matches bank names ignoring case, so "
                            // nat" keeps "National Bank"; empty text keeps every bank.
                            filter.filter(text)
                        }
                    }
                })
            }
            OFFER_ROW -> OfferViewHolder(inflater.inflate(R.layout.payu_nb_row, parent, false), listener)
            AdapterViewSections.TOP_BANKS -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.payu_nb_top_banks, parent, false)) {}
            else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.payu_nb_row, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = position - sections.size - offerRows - searchRows
        when (holder) {
            is BankItemViewHolder -> bindBank(holder, filteredBanks[index])
            is SearchViewHolder -> bindSearch(holder)
            is OfferViewHolder -> bindOffer(holder, (offers + skuOffers)[position - sections.size])
            else -> bindSection(holder.itemView, sections[position])
        }
    }

    private fun bindBank(holder: BankItemViewHolder, bank: PaymentOption) {
        holder.name.text = bank.bankName
        // Compares by reference, so only the exact picked object shows as checked.
        holder.selected.isChecked = bank === selectedOption
        // A bank's own error wins; otherwise a bank that is down shows the bank-down text;
        // otherwise the error line is hidden.
        val error = if (!bank.error.isNullOrEmpty()) bank.error
            else if (bank.isBankDown) holder.itemView.context.getString(R.string.payu_bank_down) else null
        holder.error.text = error
        holder.error.visibility = if (error == null) View.GONE else View.VISIBLE
        loadIcon(holder.icon, bank)
    }

    private fun bindSearch(holder: SearchViewHolder) {
        // Writes only when the box differs, so rebinding neither resets the cursor nor fires the
        // watcher's search again.
        if (holder.search.text.toString() != query) holder.search.setText(query)
    }

    private fun bindOffer(holder: OfferViewHolder, offer: OfferModel) {
        holder.itemView.tag = offer
        holder.title.text = offer.offerInfo.title
        holder.description.text = offer.offerInfo.description
        // Applied only when the selected offer is valid and the user's chosen offer has this row's
        // key; only then does the remove button show.
        val applied = InternalConfig.selectedOfferInfo?.isValid == true &&
            InternalConfig.userSelectedOfferInfo?.offerKey == offer.offerInfo.offerKey
        holder.remove.text = holder.itemView.context.getString(R.string.payu_remove_offer)
        holder.remove.visibility = if (applied) View.VISIBLE else View.GONE
    }

    private fun bindSection(view: View, section: AdapterViewSections) {
        val context = view.context
        val title = view.findViewById<TextView>(R.id.tvTitle)
        val subTitle = view.findViewById<TextView>(R.id.tvSubTitle)
        val icon = view.findViewById<ImageView>(R.id.ivPaymentOptionIcon)
        // Reset on every bind, because an earlier top-banks bind may have hidden this view.
        view.visibility = View.VISIBLE
        when (section) {
            is AdapterViewSections.AddNewCard -> {
                title.text = section.title
                // A UPI collect row hides its subtitle unless showTezOmniView is set.
                subTitle.text = if (section.isUPI && !showTezOmniView) null else section.subTitle
                section.adapterId?.let { icon.setImageResource(it) }
                view.findViewById<TextView>(R.id.tvAction).text =
                    if (section.isUPI && showOfferViewInUPICollect) context.getString(R.string.payu_offers_available) else null
                // Disabled rows are drawn half transparent; the action text above appears only on
                // UPI rows with the offer flag set.
                view.alpha = if (section.isDisabled) 0.5f else 1f
            }
            is AdapterViewSections.LoginSection -> {
                title.text = section.phoneNumber
                subTitle.text = section.timerString
            }
            is AdapterViewSections.Offer -> title.text = context.getString(R.string.payu_fetching_offers)
            is AdapterViewSections.Summary -> title.text = section.summary
            is AdapterViewSections.OTMMessageView -> {
                title.text = section.title
                subTitle.text = section.message
            }
            is AdapterViewSections.TpvAccountView -> {
                // UPI wins when both TPV flags are set; with neither, the generic TPV summary is
                // shown.
                title.text = context.getString(when {
                    tpvForUpi -> R.string.payu_tpv_account_upi
                    tpvForNetBanking -> R.string.payu_tpv_account_net_banking
                    else -> R.string.payu_tpv_info_summary
                })
                subTitle.text = section.accounts.joinToString("\n") { "${it.bankName} ${it.accountNumber}" }
                // A tap reports only the first account; with no accounts, no click handler is set.
                section.accounts.firstOrNull()?.let { account -> view.setOnClickListener { listener.onTpvAccountClicked(account) } }
            }
            is AdapterViewSections.TopBanks -> {
                title.text = section.title
                // Hidden rather than removed, so the positions of later rows stay the same.
                view.visibility = if (displayTopBanks) View.VISIBLE else View.GONE
                val tiles = view.findViewById<RecyclerView>(R.id.rvTopBanks)
                tiles.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // A new layout manager and tile adapter are built on every bind, carrying the
                // all-banks icon and text set on this adapter.
                tiles.adapter = TopBankAdapter(section.topBanks, section.listener, section.allBanksListener, allBanksIcon, allBanksText)
            }
        }
    }

    private fun loadIcon(icon: ImageView, option: PaymentOption) {
        // The placeholder shows first and stays when no API layer is set.
        icon.setImageResource(R.drawable.payu_placeholder)
        icon.tag = option
        // The row's tag is checked when the image arrives, so an image fetched for a bank whose
        // row has since been reused for another bank is dropped.
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(option, false, R.drawable.payu_placeholder),
            OnFetchImageListener { if (icon.tag === option) ImageViewUtils.setImage(icon, it) })
    }

    companion object {
        /**
         * Row view types of this adapter; onCreateViewHolder checks these three before any section
         * type, so a section whose viewType equals one of them gets that row's holder.
         */
        const val OFFER_ROW = 8
        const val SEARCH_ROW = 9
        const val BANK_ROW = 10
    }
}
