package com.payu.ui.model.models

import androidx.fragment.app.FragmentManager
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The rows of a bank list (NetBankingAdapter) besides its offers, search and banks, each with the view
 * type that draws it. The constructors that take a mask and a marker are the forms in which Java
 * calls them with their defaults: a set bit of the mask takes that parameter's default.
 */
sealed class AdapterViewSections(val viewType: Int) {

    /** A row that adds a way to pay: the currency to pay in, or a UPI id (collect); it starts disabled. */
    class AddNewCard(
        val title: String?,
        val subTitle: String?,
        val isUPICollectAvailable: Boolean,
        val isUPI: Boolean,
        val logo: Int?,
        val adapterId: Int?,
        val isDisabled: Boolean,
        val isCurrency: Boolean,
        val isSelected: Boolean,
        viewType: Int
    ) : AdapterViewSections(viewType) {
        constructor(title: String?, subTitle: String?, isUPICollectAvailable: Boolean, isUPI: Boolean, logo: Int?,
                    adapterId: Int?, isDisabled: Boolean, isCurrency: Boolean, isSelected: Boolean) :
                this(title, subTitle, isUPICollectAvailable, isUPI, logo, adapterId, isDisabled, isCurrency, isSelected, ADD_NEW_CARD)

        constructor(title: String?, subTitle: String?, isUPICollectAvailable: Boolean, isUPI: Boolean, logo: Int?,
                    adapterId: Int?, isDisabled: Boolean, isCurrency: Boolean, isSelected: Boolean, viewType: Int,
                    mask: Int, marker: DefaultConstructorMarker?) :
                this(title, subTitle, isUPICollectAvailable, isUPI, if (mask and 16 != 0) null else logo, adapterId,
                    isDisabled, isCurrency, isSelected, if (mask and 512 != 0) ADD_NEW_CARD else viewType)
    }

    /** The user's saved-options login: the phone and the timer text. */
    class LoginSection(val isLoggedIn: Boolean, var timerString: String?, var phoneNumber: String?, val isExpanded: Boolean,
                       viewType: Int) : AdapterViewSections(viewType) {
        constructor(isLoggedIn: Boolean, timerString: String?, phoneNumber: String?, isExpanded: Boolean, viewType: Int,
                    mask: Int, marker: DefaultConstructorMarker?) :
                this(mask and 1 == 0 && isLoggedIn, timerString, phoneNumber, mask and 8 == 0 && isExpanded,
                    if (mask and 16 != 0) LOGIN else viewType)
    }

    /** The placeholder of the offers while they are fetched. */
    class Offer(viewType: Int) : AdapterViewSections(viewType) {
        constructor(viewType: Int, mask: Int, marker: DefaultConstructorMarker?) : this(if (mask and 1 != 0) OFFER else viewType)
    }

    /** The amount to pay, with the convenience fee and its tax. */
    class Summary(val summary: String, viewType: Int) : AdapterViewSections(viewType) {
        constructor(summary: String, viewType: Int, mask: Int, marker: DefaultConstructorMarker?) :
                this(summary, if (mask and 2 != 0) SUMMARY else viewType)
    }

    /** The user's registered (third-party verified) accounts, which the payment must come from. */
    class TpvAccountView(val accounts: ArrayList<PaymentOption>, viewType: Int) : AdapterViewSections(viewType) {
        constructor(accounts: ArrayList<PaymentOption>, viewType: Int, mask: Int, marker: DefaultConstructorMarker?) :
                this(accounts, if (mask and 2 != 0) TPV_ACCOUNT else viewType)
    }

    /** The popular banks, as tiles, with a tile that leads to all the banks. */
    class TopBanks(
        val paymentType: PaymentType,
        val topBanks: ArrayList<PaymentOption>,
        val title: String?,
        val fragmentManager: FragmentManager,
        val listener: OnNetBankingAdapterListener,
        val allBanksListener: android.view.View.OnClickListener
    ) : AdapterViewSections(TOP_BANKS)

    /** The message that the payment sets up a one-time mandate. */
    class OTMMessageView(val title: String, val message: String) : AdapterViewSections(OTM_MESSAGE)

    companion object {
        const val ADD_NEW_CARD = 1
        const val LOGIN = 2
        const val OFFER = 3
        const val SUMMARY = 4
        const val TPV_ACCOUNT = 5
        const val TOP_BANKS = 6
        const val OTM_MESSAGE = 7
    }
}
