/*
 * Reacts to LiveData changes on behalf of a PaymentOptionFragment, and the observerType fixed at
 * construction picks what each value means. For type 0 the value is a Pair whose first element is
 * an Event<Boolean>: a true result tells the fragment's two validation listeners that the offer
 * failed and may show a snackbar. Any other type receives the payment modes and builds the
 * recommended list. That list is an optional unlock tile followed by the modes, and it drives the
 * options layout's visibility, the fragment's layoutState and a RecommendedOptionAdapter wired to
 * a PaymentModeClickHandler. The decisions read the process-wide flags in InternalConfig and the
 * config from SdkUiInitializer.apiLayer.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.adapters.RecommendedOptionAdapter
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import java.util.ArrayList

/**
 * Observer for [PaymentOptionFragment]: type 0 reports an offer that could not be applied,
 * any other type builds the recommended options list.
 */
internal class OfferAndOptionsObserver(
    private val fragment: PaymentOptionFragment,
    private val observerType: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                // The unchecked casts throw ClassCastException if a type 0 observer receives
                // anything but a Pair with an Event in first.
                val invalidOfferEvent: Event<Boolean> =
                    (t as Pair<*,*>).first as Event<Boolean>
                // Comparing with true means both a null and a false content skip the block.
                if (invalidOfferEvent.getContentIfNotHandled() == true) {
                    // The listeners (the sheet's too) hear of the failure even when selectedOfferInfo
                    // is null. In that case no snackbar is shown.
                    fragment.validateOfferResultListener?.onValidateOfferResponse(false)
                    fragment.bottomSheetValidateResultListener?.onValidateResultListener(false)
                    // The receiver is selectedOfferInfo; when its failureReason is null the
                    // generic "offer not applicable" string is shown instead.
                    InternalConfig.selectedOfferInfo?.run {
                        ViewUtils.showSnackBar(
                            this.failureReason
                                ?: fragment.requireContext()
                                    .getString(StringIds.payu_offer_not_applicable_on_this),
                            DrawableIds.verification,
                            fragment.requireActivity(),
                            ColorIds.payu_color_FCE9E9
                        )
                    }
                }
            }
            else -> {
                // A null list, or a standing instruction transaction per Utils.isSiTxn, leaves the
                // adapter and the layout untouched.
                val paymentModeList = t as ArrayList<PaymentMode>?
                if (paymentModeList != null && !Utils.isSiTxn()) {
                    // Nothing is shown only when a config exists with RE options, quick pay and personalised offers all off
                    val isRecommendedOptionsEnabled =
                        SdkUiInitializer.apiLayer?.getConfig()?.let {
                            // For example, with a config whose enableREOptions is false, quick pay
                            // off and personalised offers on, the result is true; with no apiLayer
                            // or no config the elvis also gives true.
                            it.enableREOptions || InternalConfig.isQuickPayEnabled
                                    || InternalConfig.isUserPersonalizedOffersAvailable
                        } ?: true

                    if (isRecommendedOptionsEnabled) {
                        val recommendedPaymentOptions = ArrayList<PaymentMode>()
                        // Title and sub text of the tile that unlocks the saved options
                        val option: Pair<String, String?>? = fragment.checkoutPaymentViewModel?.let { viewModel ->
                            val context = viewModel.appContext
                            // Branches in order: quick pay, offers and personalised offers all on
                            // give the saved options and more offers title; offers and
                            // personalised offers without quick pay give the more offers title;
                            // quick pay with either of the others off gives the saved options
                            // title plus a sub text; anything else gives null.
                            if (InternalConfig.isQuickPayEnabled && InternalConfig.isOfferEnabled
                                && InternalConfig.isUserPersonalizedOffersAvailable
                            ) {
                                Pair(context.getString(StringIds.payu_unlock_your_saved_options_and_more_offers), null)
                            } else if (!InternalConfig.isQuickPayEnabled && InternalConfig.isOfferEnabled
                                && InternalConfig.isUserPersonalizedOffersAvailable
                            ) {
                                Pair(context.getString(StringIds.payu_unlock_more_offers_for_you), null)
                            } else if (InternalConfig.isQuickPayEnabled) {
                                Pair(
                                    context.getString(StringIds.payu_unlock_saved_options),
                                    context.getString(StringIds.payu_view_your_saved)
                                )
                            } else {
                                null
                            }
                        }

                        // The tile is offered only when no user token is stored, that is when the
                        // pair's first element is null or empty.
                        val userInfoPair = Utils.getGlobalVaultStoredUserToken(fragment.requireContext())

                        if ((userInfoPair.first.isNullOrEmpty())) {
                            // Even when this flag check passes, a null option adds no tile; for
                            // example, personalised offers on with offers off and quick pay off
                            // reach the null branch.
                            if (InternalConfig.isQuickPayEnabled || InternalConfig.isUserPersonalizedOffersAvailable)
                                option?.run {
                                    val gvPaymentMode =
                                        PaymentMode().apply {
                                            name = this@run.first
                                            l1OptionSubText = this@run.second
                                            optionDetail = arrayListOf(PaymentOption())
                                            isGlobalVaultPaymentMode = true
                                            // These two flags mark the entry as the unlock tile
                                            // rather than a real payment mode.
                                            isUnlockOptionsTile = true
                                        }
                                    recommendedPaymentOptions.add(gvPaymentMode)
                                }
                        }

                        // The modes are appended only when enableREOptions is true, and after the
                        // tile, so the tile stays first.
                        SdkUiInitializer.apiLayer?.getConfig()?.enableREOptions?.takeIf {
                            it
                        }?.run {
                            recommendedPaymentOptions.addAll(paymentModeList)
                        }
                        if (recommendedPaymentOptions.isNullOrEmpty()) {
                            fragment.checkoutOptionsLayout?.visibility = View.GONE
                        } else {
                            fragment.checkoutOptionsLayout?.visibility = View.VISIBLE
                            // layoutState holds the last index; a tile plus three modes gives 3.
                            fragment.layoutState = recommendedPaymentOptions.size - 1
                        }
                        // Without a view model the recycler's adapter is set to null and no click
                        // handler is attached.
                        val paymentAdapter = if (fragment.checkoutPaymentViewModel != null)
                            RecommendedOptionAdapter(recommendedPaymentOptions) else null
                        fragment.recommendedOptionsRecycler?.adapter = paymentAdapter
                        paymentAdapter?.setOnItemClickListener(
                            PaymentModeClickHandler(
                                fragment
                            )
                        )
                    }
                }
            }
        }
    }
}
