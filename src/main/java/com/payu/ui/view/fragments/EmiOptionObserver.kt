/*
 * Keeps a NetBankingFragment's EMI and offer data in step with LiveData, and the constructor's
 * type decides how each value is read. With type 0 the value says whether EMIs are supported. When
 * it is true and the fragment shows EMI, every EMI option tree in the offers view model is walked,
 * options whose bank code is in InternalConfig's no-cost or offer lists are flagged, and the list
 * is stored back, refreshed and redrawn. Any other type passes an offer list to the adapter.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentType

class EmiOptionObserver(val fragment: NetBankingFragment, val type: Int) : Observer<Any?> {
  override fun onChanged(data: Any?) {
    when (type) {
      0 -> {
        val supportEMIs = data as Boolean
        with(fragment) {
          if (supportEMIs && paymentType == PaymentType.EMI) {
            offersViewModel?.apply {
              if (paymentType == PaymentType.EMI) {
                // Each top-level option holds bank entries. A bank with child options is matched
                // child by child; otherwise the bankCode in the bank's own otherParams is matched.
                emiOptions?.let { options ->
                  options.forEach {
                    it.optionList?.forEach { bankList ->
                      if (bankList?.optionList?.isNotEmpty() == true) {
                        bankList?.optionList?.forEach { cardOption ->
                          val bankCode: String? =
                                  (cardOption?.otherParams
                                                  as HashMap<String?, String>)
                                          .get("bankCode")
                          // A no-cost match marks the child, its bank and the top-level option, so
                          // one child with a listed code flags all three levels.
                          if (InternalConfig
                                          .noCostEmi
                                          ?.contains(bankCode) == true) {
                            (cardOption as EMIOption).setNoCostEmi(true)
                            (bankList as EMIOption).setNoCostEmi(true)
                            (it as EMIOption).setNoCostEmi(true)
                          }
                          // Offer availability is set only on the top-level option and the bank,
                          // never on the child.
                          if (InternalConfig
                                          .offerBankListEmi
                                          ?.contains(bankCode) == true) {
                            (it as EMIOption).setOfferAvailable(true)
                            (bankList as EMIOption).setOfferAvailable(true)
                          }
                        }
                      } else {
                        val bankCode: String? =
                                (bankList?.otherParams as HashMap<String?, String>).get(
                                        "bankCode")
                        if (InternalConfig
                                        .noCostEmi
                                        ?.contains(bankCode) == true) {
                          (bankList as EMIOption).setNoCostEmi(true)
                          (it as EMIOption).setNoCostEmi(true)
                        }
                        if (InternalConfig
                                        .offerBankListEmi
                                        ?.contains(bankCode) == true) {
                          (it as EMIOption).setOfferAvailable(true)
                          (bankList as EMIOption).setOfferAvailable(true)
                        }
                      }
                    }
                  }
                  emiOptions = options
                }
              }
              // This runs whenever the view model exists, even when there were no EMI options to
              // flag.
              refreshEmi(paymentType)
            }
            netBankingAdapter!!.notifyDataSetChanged()
          }
        }
      }
      else -> {
        val offersModelList: ArrayList<*>? = data as ArrayList<*>?
        if (offersModelList != null) {
          // A null list is ignored and leaves the adapter's earlier offers in place.
          fragment.netBankingAdapter!!.setSkuOfferListData(
                  offersModelList as ArrayList<OfferModel>)
        }
      }
    }
  }
}
