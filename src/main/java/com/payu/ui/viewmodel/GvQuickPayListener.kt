package com.payu.ui.viewmodel

import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentOption
import com.payu.ui.model.utils.Utils

/**
 * Hears the gateway's answer on the user's saved options (the global vault) for the view model;
 * kind 0 is the logout: once done, the user's token is forgotten and the saved options hide; an
 * error is shown. Kind 1 is the delete of a saved option.
 */
class GvQuickPayListener(private val viewModel: PaymentViewModel2, private val kind: Int) : OnGVQuickPayListener {
    override fun onSuccess(result: Any?) {
        // Kind 1 is the delete of a saved option: the deleted option goes from the quick options.
        if (kind == 1) return viewModel.removeSavedOption(result as PaymentOption)
        viewModel.gvLogoutLoading.value = false
        viewModel.gvLogoutProgress.value = false
        Utils.storeGlobalVaultUserToken(viewModel.appContext, null, null)
        viewModel.hideSavedOptions.value = true
    }

    override fun onError(errorResponse: ErrorResponse) {
        viewModel.gvLogoutLoading.value = false
        viewModel.gvLogoutProgress.value = false
        viewModel.gvLogoutError.value = Pair(Event(true), errorResponse.errorMessage)
    }
}
