/*
 * Builds the bank list of one payment mode from a PaymentMode passed in its arguments, and links
 * it to two view models: an OffersViewModel scoped to this fragment and a PaymentViewModel2 shared
 * through the activity. In onViewCreated, each LiveData of both models is bound to a small
 * observer class that updates this fragment, so most screen changes happen in those observers
 * rather than here. The picked bank is kept in three places at once:
 * InternalConfig.isPaymentOptionSelected, the adapter's selectedOption and the shared model's
 * selectedPaymentOption. clearSelection and onBankSelected always update all three together. After
 * any change, showAmounts recomputes the summary.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.BankSheetListener
import com.payu.ui.viewmodel.OffersViewModel
import com.payu.ui.viewmodel.PaymentViewModel2

/**
 * The bank list of a payment mode (net banking, wallets, EMI banks, UPI apps): its popular banks,
 * all its banks with a search, the offers on it, the amount to pay with the convenience fee, and
 * the rows that the merchant's options give it. A bank picked, Pay starts the payment with it.
 */
class NetBankingFragment : Fragment(), OnNetBankingAdapterListener, View.OnClickListener {
    /**
     * Set in onViewCreated. clearSelection, removeOffers and InvalidOfferSnackBarObserver use it,
     * and any of them called before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var netBankingAdapter: NetBankingAdapter
    @JvmField val sectionList = ArrayList<AdapterViewSections>()
    /**
     * Written only by onBankSelected. It stays at its last value after clearSelection.
     */
    @JvmField var convenienceFee = 0.0
    @JvmField var paymentType: PaymentType? = null
    /**
     * Activity-scoped, so other fragments of the same activity see the same selection and offer
     * state.
     */
    @JvmField var paymentViewModel: PaymentViewModel2? = null
    @JvmField var offersViewModel: OffersViewModel? = null
    /**
     * Mirrored into paymentViewModel.offerData by the offerList observer below.
     */
    @JvmField var offers: ArrayList<OfferModel>? = null
    var topBanksSection: String? = null
    var validateOfferResultListener: ValidateOfferResultListener? = null
    private var paymentMode: PaymentMode? = null
    private var payButton: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payu_fragment_netbanking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentMode = arguments?.getParcelable("paymentMode")
        paymentType = paymentMode?.type
        paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel2::class.java]
        val listViewModel = ViewModelProvider(this)[OffersViewModel::class.java]
        offersViewModel = listViewModel
        topBanksSection = getString(R.string.payu_popular_banks)
        netBankingAdapter = NetBankingAdapter(this)
        view.findViewById<RecyclerView>(R.id.rvBanks).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = netBankingAdapter
        }
        payButton = view.findViewById(R.id.btnPay)
        payButton?.setOnClickListener(this)
        val emptyView = view.findViewById<View>(R.id.tvNoBanks)
        // Runs after payButton is found, so Pay starts disabled. It also drops any selection left
        // in the shared model by an earlier visit.
        clearSelection()

        // Tying observers to the view's lifecycle removes them when the view is destroyed, so they
        // never touch views that are gone.
        val owner = viewLifecycleOwner
        listViewModel.apply {
            loginTimer.observe(owner, LoginSectionObserver(this@NetBankingFragment, 1))
            showTpvAccount.observe(owner, LoginSectionObserver(this@NetBankingFragment, 0))
            showUpiCollect.observe(owner, OfferSectionObserver(this@NetBankingFragment, 1))
            showTezOmniView.observe(owner, OfferValidationObserver(this@NetBankingFragment, 1))
            showOfferInUpiCollect.observe(owner, OffersObserver(this@NetBankingFragment, 1))
            showCurrency.observe(owner, CurrencyObserver(this@NetBankingFragment, 1))
            allBanksText.observe(owner, CurrencyObserver(this@NetBankingFragment, 0))
            allBanksIcon.observe(owner, BankIconObserver(this@NetBankingFragment, 0))
            displayTopBanks.observe(owner, BankIconObserver(this@NetBankingFragment, 1))
            hideSearchView.observe(owner, PhoneVerificationObserver(this@NetBankingFragment, 1))
            isLoadingLiveData.observe(owner, NetBankingObserver(this@NetBankingFragment, 0))
            isLoadingLiveData.observe(owner, OffersSectionObserver(this@NetBankingFragment, 1))
            eventLiveData.observe(owner, OfferObserver(this@NetBankingFragment, 0))
            // Keeps offers and the shared model's offerData in step with every emitted list.
            offerList.observe(owner) {
                offers = it
                paymentViewModel?.offerData = it
            }
            offerList.observe(owner, OfferObserver(this@NetBankingFragment, 1))
            skuOfferList.observe(owner, EmiOptionObserver(this@NetBankingFragment, 1))
            emiSupport.observe(owner, EmiOptionObserver(this@NetBankingFragment, 0))
            bankList.observe(owner, NetBankingObserver(this@NetBankingFragment, 1))
            showEmptyState.observe(owner) { emptyView.visibility = if (it) View.VISIBLE else View.GONE }
            showOtmMessage.observe(owner, PaymentOptionObserver(this@NetBankingFragment, 1))
            removeOffers.observe(owner, OffersObserver(this@NetBankingFragment, 0))
            bankDownOption.observe(owner, NetBankingSummaryObserver(this@NetBankingFragment, 0))
            // onBankSelected sets this to true for a bank that is down. The observer then resets
            // the adapter's selection.
            resetBankSelection.observe(owner, InvalidOfferSnackBarObserver(this@NetBankingFragment, 1))
        }
        paymentViewModel?.apply {
            amountSummary.observe(owner, NetBankingSummaryObserver(this@NetBankingFragment, 1))
            paymentOptionLiveData.observe(owner, PaymentOptionObserver(this@NetBankingFragment, 0))
            switchOfferView.observe(owner, OfferChangeObserver(this@NetBankingFragment, 0))
            changeOfferState.observe(owner, OfferChangeObserver(this@NetBankingFragment, 1))
            // A second observer on the same stream, so each offer state change also refreshes the
            // amounts.
            changeOfferState.observe(owner) { showAmounts() }
            offerValidatedEvent.observe(owner, OfferValidationObserver(this@NetBankingFragment, 0))
            invalidOfferEvent.observe(owner, InvalidOfferSnackBarObserver(this@NetBankingFragment, 0))
            otpProgressVisible.observe(owner, PhoneVerificationObserver(this@NetBankingFragment, 0))
            savedCardsUnlocked.observe(owner, OffersSectionObserver(this@NetBankingFragment, 0))
        }
        // Opens the mode only the first time. A recreated view finds listViewModel.paymentMode
        // already set and skips reloading.
        paymentMode?.takeIf { listViewModel.paymentMode == null }?.let { listViewModel.openPaymentMode(it) }
    }

    /** While offers load and no UPI app is listed, the list offers to pay by a UPI id. */
    fun addNewCard() {
        // setValue must run on the main thread.
        offersViewModel?.showUpiCollect?.value = true
    }

    /** Drops the offer that applies, and shows the amount without it. */
    fun removeOffers() {
        paymentViewModel?.clearOfferSelection()
        // Marks the adapter's offer state as changed before the amounts are recomputed.
        netBankingAdapter.setOfferUpdated(true)
        showAmounts()
    }

    /** No bank is picked: Pay waits for one, and the summary shows the amount alone. */
    fun clearSelection() {
        InternalConfig.isPaymentOptionSelected = false
        netBankingAdapter.selectedOption = null
        paymentViewModel?.selectedPaymentOption = null
        // A null emission reaches PaymentOptionObserver mode 0, which clears the picked bank's
        // line.
        paymentViewModel?.paymentOptionLiveData?.value = null
        payButton?.isEnabled = false
        showAmounts()
    }

    /** The amount after the offer (without a bank's fee), then the picked bank's amount with its fee. */
    private fun showAmounts() {
        // Returns without updating anything when no amount is set or it does not parse. For
        // example, "abc" gives null.
        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: return
        val offer = InternalConfig.selectedOfferInfo
        // For example, amount "500" with totalInstantDiscount 50.0 passes 450.0 with
        // isOfferApplied true. Without an offer it passes 500.0 and false.
        paymentViewModel?.updateAmountDetails(amount - (offer?.totalInstantDiscount ?: 0.0), null, null, isOfferApplied = offer != null)
        // Re-emits the picked option so its observer recomputes that bank's amount and fee line
        // against the new total.
        paymentViewModel?.selectedPaymentOption?.let { paymentViewModel?.paymentOptionLiveData?.value = it }
    }

    /**
     * A bank picked: a bank that is down shows so (on its row and in a sheet) and cannot be picked;
     * another takes its convenience fee (from the fees that the offers' answer gave).
     */
    override fun onBankSelected(option: PaymentOption?) {
        // A null pick, such as a deselect from the adapter, goes through the same reset path as
        // the initial state.
        if (option == null) return clearSelection()
        if (option.isBankDown) {
            option.error = getString(R.string.payu_bank_down)
            offersViewModel?.bankDownOption?.value = option
            RoundedCornerBottomSheet.newInstance(R.layout.payu_bank_down_bottom_sheet, BankSheetListener())
                .show(childFragmentManager, "BankDown_Bottom_Sheet_Tag")
            offersViewModel?.resetBankSelection?.value = true
            return
        }
        // Null when the option carries no "pg" entry. The fee lookup below then finds nothing for
        // it.
        val pg = option.otherParams?.get("pg") as String?
        InternalConfig.isPaymentOptionSelected = true
        netBankingAdapter.selectedOption = option
        // Overwrites the option's own fee combinations only when CFManager holds some for this pg.
        CFManager.feeCombinations[pg]?.let { option.feeCombinations = it }
        // For example, if the fee combinations give the pair (10.0, 1.8), the fee is 10.0. If they
        // give null or are absent, additionalCharge is used, such as 5.0. Otherwise the fee is
        // 0.0.
        convenienceFee = option.feeCombinations?.let { CFManager.getCFandTaxAmountFromFeeComb(it)?.first } ?: option.additionalCharge ?: 0.0
        paymentViewModel?.selectedPaymentOption = option
        payButton?.isEnabled = true
        showAmounts()
    }

    /** Applies the offer (to the picked bank, if any). */
    override fun onOfferClicked(offer: OfferModel) {
        // Recorded globally before validation. The result returns through offerValidatedEvent or
        // invalidOfferEvent.
        InternalConfig.userSelectedOfferInfo = offer.offerInfo
        val option = paymentViewModel?.selectedPaymentOption
        // With no bank picked, the payment type name stands in for pg and the bank code is null.
        paymentViewModel?.validateOfferForPaymentOption(option?.otherParams?.get("pg") as String? ?: paymentType?.name,
            option?.otherParams?.get("bankCode") as String?, option)
    }

    override fun onOfferRemoved() {
        // Handled by OffersObserver mode 0.
        offersViewModel?.removeOffers?.value = true
    }

    /** A registered account tapped: its verification (by net banking or debit card) opens. */
    override fun onTpvAccountClicked(account: PaymentOption) {
        paymentViewModel?.openFragment(PaymentOptionsFragment2.newInstance(account), null, null)
    }

    /** Pay starts the payment with the picked bank; the tile of all banks leads to their search. */
    override fun onClick(view: View) {
        if (view.id == R.id.btnPay) {
            // Does nothing when no bank is picked, though the disabled button normally prevents
            // that click.
            paymentViewModel?.selectedPaymentOption?.let { paymentViewModel?.selectPaymentOption(it, true) }
        } else {
            // view is null once the view is destroyed, so the safe calls skip the focus request
            // then.
            this.view?.findViewById<View>(R.id.etSearch)?.requestFocus()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mode: PaymentMode) = NetBankingFragment().apply {
            // The key must match the one onViewCreated reads. Otherwise paymentMode stays null and
            // no mode is opened.
            arguments = Bundle().apply { putParcelable("paymentMode", mode) }
        }
    }
}
