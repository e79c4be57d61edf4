/*
 * Handles a tap on a payment-mode tile in a PaymentOptionFragment, given the tapped view, the mode
 * and its position. When the network is reachable it logs the tap twice through AnalyticsUtils.
 * For UPI, CC, DC and BNPL it opens a PaymentBottomSheet configured for the mode; for the other
 * modes it asks the checkout view model to open a screen or to reload the options. Offline it only
 * shows the network error. The sheet's proceed button later hands control to
 * UpiOptionClickListener or PaymentOptionClickListener, which update the payment state.
 */
package com.payu.ui.view.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.payu.base.models.BnplOption
import com.payu.base.models.BottomSheetType
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.otpparser.OtpParser
import com.payu.ui.R
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.PaymentBottomSheet
import com.payu.ui.view.fragments.wallet.PaymentFragment

/**
 * Because it implements the function type (View, PaymentMode, Int) -> Unit, an instance can be
 * passed wherever a tile-click lambda is expected.
 */
class PaymentModeClickHandler(private val fragment: PaymentOptionFragment) :
    (View, PaymentMode, Int) -> Unit {

    override fun invoke(view: View, mode: PaymentMode, position: Int) {
        // Nothing happens when the fragment is not attached to an activity; inside this block,
        // this refers to the activity.
        fragment.activity?.apply {
            // The network check comes first, so no logging or screen work happens offline.
            if (ViewUtils.isInternetAvailable(this)) {
                // The sheet is built before the type is known, so every sheet branch shares its
                // title, L1 type and the fragment as listener; branches that open screens leave it
                // unused.
                val l1BottomSheet =
                    PaymentBottomSheet(fragment.childFragmentManager, fragment.bottomSheetTag).apply {
                        sheetTitle = (mode.name)
                        bottomSheetType = BottomSheetType.L1_BOTTOM_SHEET
                        listener = this@PaymentModeClickHandler.fragment
                    }
                // A tile with no type is logged under the fixed name Unlock Saved Options; a typed
                // tile is logged only when AnalyticsUtils has a CTA name for its type.
                if (mode.type != null) {
                    AnalyticsUtils.getCTANameValueForPaymentType(mode.type!!)?.let {
                        AnalyticsUtils.logTilesData(
                            fragment.requireContext(),
                            it,
                            "Tiles View Clicked",
                            fragment.isOfferApplied,
                            position
                        )
                    }
                    AnalyticsUtils.getCTANameValueForPaymentType(
                        mode.type!!
                    )?.let {
                        // The second logging call takes the position and the offer flag in the
                        // opposite order to the first.
                        AnalyticsUtils.logTilesDataForKibana(
                            fragment.requireContext(),
                            it,
                            "Tiles View Clicked",
                            position,
                            fragment.isOfferApplied
                        )
                    }
                } else {
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(),
                        "Unlock Saved Options",
                        "Tiles View Clicked", fragment.isOfferApplied, position
                    )
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(),
                        "Unlock Saved Options",
                        "Tiles View Clicked", position, fragment.isOfferApplied,
                    )
                }
                when (mode.type) {
                    PaymentType.UPI -> {
                        // Only the first option detail is used, and this branch requires it to be
                        // a UPIOption for the cast below to succeed.
                        val paymentOption = mode.optionDetail?.get(0)
                        val drawable: Drawable? = fragment.context?.resources?.run {
                            ResourcesCompat.getDrawable(
                                this,
                                R.drawable.powered_by_upi,
                                null
                            )
                        }
                        val upiOption =
                            (mode.optionDetail?.get(0) as UPIOption)
                        // The VPA field starts empty with no error, and the proceed button starts
                        // disabled through proceedEnabledLiveData; proceeding then goes through
                        // UpiOptionClickListener with the tile's position.
                        l1BottomSheet.apply {
                            vpa = ""
                            vpaError = null
                            proceedEnabledLiveData.value = false
                            eligibleFlag = true
                            vpaHint = this@PaymentModeClickHandler.fragment.context?.getString(R.string.payu_enter_vpa_id)
                            verificationListener = androidx.compose.ui.node.p(
                                this@PaymentModeClickHandler.fragment,
                                upiOption
                            )
                            clickListener = (UpiOptionClickListener(
                                this@PaymentModeClickHandler.fragment,
                                upiOption,
                                position
                            ))
                            titleIcon = drawable
                            this.paymentOption = (paymentOption)
                            this.fragment = this@PaymentModeClickHandler.fragment
                        }.build(true).show()
                    }
                    PaymentType.CC, PaymentType.DC -> {
                        // Card sheets show the mode's subtext and the first option's image;
                        // proceeding goes through PaymentOptionClickListener with the mode and
                        // position.
                        val paymentOption = mode.optionDetail?.get(0)
                        l1BottomSheet.apply {
                            l1SubText = (mode.l1OptionSubText)
                            imageUrl = (paymentOption?.imageURL)
                            clickListener = (
                                PaymentOptionClickListener(
                                    this@PaymentModeClickHandler.fragment,
                                    paymentOption,
                                    mode,
                                    position
                                ))
                            this.paymentOption = paymentOption
                            this.fragment = this@PaymentModeClickHandler.fragment
                        }.build(true).show()
                    }
                    PaymentType.BNPL -> {
                        val bnplOption = mode.optionDetail?.get(0) as BnplOption
                        // The phone number is getUPI's result from the checkout view model, or the
                        // user's mobile number when that is null.
                        val userPhone =
                            (fragment.checkoutPaymentViewModel?.getUPI()
                                ?: fragment.checkoutPaymentViewModel?.userMobileNumber)
                        // The number, eligibility, image and both listeners are set only when a
                        // phone number and an image URL exist; proceed starts enabled only for an
                        // eligible option, and a null isEligible counts as not eligible.
                        userPhone?.let { phoneNumber ->
                            bnplOption.imageURL?.let { imageUrl ->
                                val isEligible = bnplOption.isEligible ?: false
                                l1BottomSheet.apply {
                                    mobileNumber = phoneNumber
                                    isBnpl = true
                                    proceedEnabledLiveData.value = isEligible
                                    eligibleFlag = bnplOption.isEligible ?: false
                                    this.imageUrl = imageUrl
                                    verificationListener =
                                        BnplVerificationListener(this@PaymentModeClickHandler.fragment, bnplOption)
                                    clickListener =
                                        com.cashfree.pg.ui.hidden.checkout.dialog.TileClickListener(
                                            this@PaymentModeClickHandler.fragment,
                                            position,
                                            1,
                                            mode
                                        )
                                }
                            }
                        }
                        // The sheet is still shown when the block above was skipped, with only the
                        // option, fragment and listener set.
                        l1BottomSheet.apply {
                            paymentOption = bnplOption
                            this.fragment = this@PaymentModeClickHandler.fragment
                            listener = this@PaymentModeClickHandler.fragment
                        }.build(true).show()
                    }
                    PaymentType.CARDS -> {
                        // The cards tile opens a PaymentOptionsFragment whose arguments mark it as
                        // started from Cards, with no title or type passed.
                        val paymentOptionsFragment = PaymentOptionsFragment()
                        val bundle: Bundle = Bundle()
                        bundle.putSerializable("initiated_from", "Cards")
                        paymentOptionsFragment.arguments = bundle

                        fragment.checkoutPaymentViewModel?.apply {
                            openFragment(paymentOptionsFragment,null,null)
                        }
                    }
                    PaymentType.OPEN_LOOP_WALLET -> {
                        // The wallet's payment fetches its balance and shows the wallet's card.
                        val paymentFragment = PaymentFragment()
                        // The cast requires the first option detail to be an OlwPaymentOption.
                        paymentFragment.paymentOption = mode.optionDetail?.get(0) as OlwPaymentOption
                        fragment.checkoutPaymentViewModel?.openFragment(paymentFragment, mode.name, mode.type)
                    }
                    else -> {
                        // For any other type, a fresh OTP parser is taken before the mode's screen
                        // opens (a tile with no type reloads the options).
                        fragment.checkoutPaymentViewModel?.apply {
                            val fragmentActivity = this@PaymentModeClickHandler.fragment.requireActivity()
                            // Release the previous parser before taking a fresh instance
                            if (OtpParser.getInstance(fragmentActivity) != null) {
                                OtpParser.getInstance(fragmentActivity)?.lifeCycleOnDestroy()
                            }
                            otpParser = OtpParser.getInstance(fragmentActivity)
                        }
                        // The unlock tile and the modes whose payment asks for an input open the
                        // input screen for the mode.
                        if (mode.isUnlockOptionsTile || GlobalVaultFragment.paymentStateOf(mode.type) != null) {
                            // This is reached for the unlock tile or for any type that
                            // GlobalVaultFragment.paymentStateOf gives a state for; the mode is
                            // recorded as the selected other option before the screen opens.
                            fragment.checkoutPaymentViewModel?.onOtherOptionSelected(mode)
                            fragment.checkoutPaymentViewModel?.openFragment(GlobalVaultFragment(), mode.name, mode.type)
                        } else if (mode.type != null) {
                            // Other typed modes open a NetBankingFragment built from the mode.
                            fragment.checkoutPaymentViewModel?.openFragment(NetBankingFragment.newInstance(mode), mode.name, mode.type)
                        } else {
                            fragment.checkoutPaymentViewModel?.loadPaymentOptions()
                        }
                    }
                }
            } else ViewUtils.showNetworkError(this)
        }
    }
}
