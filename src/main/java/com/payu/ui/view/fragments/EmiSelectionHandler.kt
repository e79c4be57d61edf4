/*
 * Forwards each EMI selection, together with its token and detail, to the fragment's
 * calculateEmiViewModel; nothing happens while that view model is null.
 */
package com.payu.ui.view.fragments

import com.payu.base.models.EMIOption

class EmiSelectionHandler(val fragment: EmiTenureFragment) : (EMIOption?, String?, String?) -> Unit {
    override fun invoke(emiOption: EMIOption?, token: String?, detail: String?) {
        fragment.calculateEmiViewModel?.onEmiSelected(emiOption, token, detail)
    }
}
