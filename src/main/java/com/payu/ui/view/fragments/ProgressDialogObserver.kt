/*
 * For an EmiTenureFragment, type 0 copies a Boolean into backMode, and any other type shows or
 * hides the progress dialog from an Event.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class ProgressDialogObserver(val fragment: EmiTenureFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 ->    {
                val flag = it as Boolean
                fragment.backMode = flag
            }
            else ->  {
                val show = it as Event<Boolean>
                // Any result other than true hides the dialog, so a false payload also hides it.
                if (show.getContentIfNotHandled() == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
        }
    }

}
