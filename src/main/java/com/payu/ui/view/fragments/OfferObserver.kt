/*
 * Passes offer LiveData to a NetBankingFragment. Type 0 reads a one-shot Event and shows the
 * progress dialog only when its unhandled content is true, hiding it otherwise, including when the
 * event was already handled. Any other type hands a non-null offer list to the adapter.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class OfferObserver(val fragment: NetBankingFragment, val type: Int) : Observer<Any?> {
  override fun onChanged(data: Any?) {
    when (type) {
      0 -> {
        val event: Event<*> = data as Event<*>
        val shouldShowLoader = event.getContentIfNotHandled()
        if (shouldShowLoader ==
                        true) ViewUtils.showProgressDialog(fragment.context) else ViewUtils.hideProgressDialog()
      }
      else -> {
        val offerList = data as ArrayList<*>?
        if (offerList != null) {
          fragment.netBankingAdapter!!.setOfferListData(offerList as ArrayList<OfferModel>)
        }
      }
    }
  }
}
