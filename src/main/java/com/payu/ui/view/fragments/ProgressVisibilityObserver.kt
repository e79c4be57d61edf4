/*
 * Drives loading and offer-view state on a GlobalVaultFragment by type code. Code 0 shows or hides
 * the progress container. Code 1 forwards an Event to showChangeOfferView without launching a
 * bottom sheet. Any other code shows or hides the progress bar and tints it with the configured
 * primary color.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class ProgressVisibilityObserver(private val type: Int, private val fragment: GlobalVaultFragment) :
    Observer<Any> {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                val showProgress = value as Boolean
                fragment.progressContainer?.let {
                    it.visibility = if (showProgress) View.VISIBLE else View.GONE
                } ?: return
            }

            1 -> {
                fragment.paymentViewModel?.let { viewModel ->
                    val switchCheckoutView = (value as Event<Boolean?>).contentIfNotHandled
                    // Unlike OfferViewObserver, an already consumed Event gives null, which
                    // becomes false here, so a redelivery still calls showChangeOfferView with
                    // false.
                    viewModel.showChangeOfferView(
                        switchCheckoutView = switchCheckoutView ?: false,
                        launchBottomSheet = false
                    )
                }
            }

            else -> {
                val isLoading = value as Boolean
                if (isLoading) {
                    fragment.progressBar?.let { view ->
                        view.visibility = View.VISIBLE
                    }
                    // The tint is applied only when the primary color is non-null and non-empty;
                    // otherwise the bar keeps its current color.
                    if (SdkUiInitializer.getApiLayer()?.getConfig()?.primaryColor?.isNotEmpty() == true) {
                        ViewUtils.changeProgressBarColor(
                            fragment.progressBar,
                            SdkUiInitializer.getApiLayer()?.getConfig()?.primaryColor
                        )
                    }
                } else {
                    fragment.progressBar?.let {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }
}
