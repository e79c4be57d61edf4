/*
 * Feeds a NetBankingFragment from LiveData, and the constructor's type decides what each value
 * means. Type 0 is a busy flag that shows or hides the progress dialog. Any other type is a bank
 * list that goes to the fragment's adapter. For NB the list is split into a top-banks section
 * built from Utils.topBankList and the rest from Utils.otherBanksList. For UPI it is replaced by
 * Utils.upiIntentList. An empty result asks the offers view model to load offers and show its
 * empty state.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class NetBankingObserver(val fragment: NetBankingFragment, val type: Int) : Observer<Any?> {
  override fun onChanged(data: Any?) {
    when (type) {
      0 -> {
        val busy = data as Boolean
        if (busy) ViewUtils.showProgressDialog(fragment.context) else ViewUtils.hideProgressDialog()
      }
      else -> {
        var bankList: ArrayList<PaymentOption>? = data as ArrayList<PaymentOption>?
        with(fragment) {
          // Users with saved account info only get the plain bank list
          if (bankList != null && bankList!!.isNotEmpty() &&
                  !InternalConfig.userAccountInfoList.isNullOrEmpty()) {
            netBankingAdapter!!.setBankListData(bankList!!)
            return
          }
          // From here the incoming list only decides whether data is present; for NB and UPI the
          // adapter gets the list held in Utils instead.
          if (bankList != null && bankList!!.isNotEmpty()) {
            val topListData: ArrayList<PaymentOption> =
                    if (paymentType == PaymentType.NB) Utils.topBankList else ArrayList()
            var topBanks: AdapterViewSections.TopBanks? = null
            if (paymentType == PaymentType.NB) {
              bankList = Utils.otherBanksList
              val nbType = paymentType
              topBanks =
                      if (topListData.isNotEmpty() && nbType != null) {
                        AdapterViewSections.TopBanks(
                                nbType,
                                topListData,
                                topBanksSection,
                                childFragmentManager,
                                fragment,
                                fragment)
                      } else null
            }

            if (paymentType == PaymentType.UPI) {
              bankList = Utils.upiIntentList
            }

            // While the offers view model is still loading or busy, a UPI screen with no intent
            // apps goes straight to addNewCard and skips the empty state.
            val stillFetchingForUserCards =
                    (offersViewModel?.isLoadingLiveData?.value == true || offersViewModel?.isBusyLiveData?.value == true)
            if ((stillFetchingForUserCards)) {
              if (paymentType == PaymentType.UPI && bankList!!.isEmpty()) {
                addNewCard()
                return
              }
            }

            // The empty state needs both sections empty. For example, NB with two top banks and no
            // other banks still sets the empty other-bank list into the adapter and adds the top
            // section.
            if (topListData.isEmpty() && bankList!!.isEmpty()) {
              offersViewModel?.loadOffers()
              offersViewModel?.apply {
                showEmptyState.value = true
                eventLiveData.value = Event(false)
              }
            } else {
              netBankingAdapter!!.setBankListData(bankList!!)
            }

            if (topBanks != null) {
              sectionList.add(topBanks)
              netBankingAdapter!!.updateTopBanks(topBanks)
            }
          } else {
            offersViewModel?.loadOffers()
            offersViewModel?.apply {
              showEmptyState.value = true
              eventLiveData.value = Event(false)
            }
          }
        }
      }
    }
  }
}
