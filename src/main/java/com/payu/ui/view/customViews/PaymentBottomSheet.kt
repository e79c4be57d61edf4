/*
 * Builds a bottom sheet in one of two forms from fields the caller sets before launching it. Both
 * build() and createBottomSheet() wrap a RoundedCornerBottomSheet in a BottomSheetLauncher. The
 * sheet then calls getInflatedView, which fills either the plain title, icon, confirm and skip
 * form or the payment-option form. In the option form, the verification listener answers through
 * onVerificationResult, which toggles Proceed through proceedEnabledLiveData and shows or clears
 * the error. The offer validator answers through onValidateResultListener. Fields are read only at
 * inflation, so they must be set before the sheet shows.
 */
package com.payu.ui.view.customViews

import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.payu.base.models.BottomSheetType
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.payuanalytics.analytics.network.PayuAnalyticsCallback
import com.payu.ui.LayoutIds
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import java.util.regex.Pattern

/**
 * A bottom sheet of the options screen, made from what its caller sets. build() makes the sheet of a
 * tile: the option's title and logo, a UPI id or phone field that its verification listener checks,
 * and Proceed, which runs the click listener once the check passes. createBottomSheet() makes a plain
 * sheet: a title, an icon, and confirm and skip buttons.
 */
class PaymentBottomSheet(private val fragmentManager: FragmentManager, private val tag: String?) :
    RoundedCornerBottomSheet.OnBottomSheetListener, VerificationResultListener, BottomSheetValidateResultListener {

    var sheetTitle: String? = null
    var bottomSheetType: BottomSheetType? = null
    /** Validates the offer for the sheet's option, when offers are on. */
    var listener: BottomSheetValidateApiListener? = null
    var vpa: String? = null
    var vpaError: String? = null
    /**
     * Starts true, so Proceed is enabled until a verification result says otherwise.
     */
    val proceedEnabledLiveData = MutableLiveData(true)
    /**
     * The last verification result, set only by onVerificationResult.
     */
    var eligibleFlag = false
    var vpaHint: String? = null
    var verificationListener: BottomSheetVerificationListener? = null
    var clickListener: View.OnClickListener? = null
    var titleIcon: Drawable? = null
    var paymentOption: PaymentOption? = null
    var fragment: Fragment? = null
    var l1SubText: String? = null
    var imageUrl: String? = null
    var mobileNumber: String? = null
    /**
     * Pay-later form: the input takes digits and is prefilled with mobileNumber instead of vpa.
     */
    var isBnpl = false

    /**
     * The set-prefixed fields feed only the plain form that createBottomSheet() asks for.
     */
    var setTitle: String? = null
    var setShowConfirmButton = false
    var setConfirmButtonText: String? = null
    var setSkipButtonText: String? = null
    var setShowSkipButton = false
    var setIcon: Drawable? = null
    var setConfirmButtonListener: View.OnClickListener? = null
    /**
     * Runs after either plain button's own listener.
     */
    var setDismissListener: (() -> Unit)? = null
    var setSkipButtonListener: (() -> Unit)? = null

    /**
     * Assigned only when a verification listener exists at inflation; null otherwise.
     */
    @JvmField var inputEditText: EditText? = null
    @JvmField var actionButton: TextView? = null
    @JvmField val emailPattern: Pattern = Patterns.EMAIL_ADDRESS
    @JvmField var isPrimaryInput = true
    @JvmField var primaryInputText: String? = null
    @JvmField var secondaryInputText: String? = null

    /**
     * Chooses which form getInflatedView fills; only createBottomSheet() sets it.
     */
    private var plain = false
    /**
     * Looked up at inflation; before that both are null, so early results change nothing on
     * screen.
     */
    private var errorText: TextView? = null
    private var offerText: TextView? = null

    fun build(cancelable: Boolean): BottomSheetLauncher = launcher(cancelable)

    fun createBottomSheet(cancelable: Boolean): BottomSheetLauncher {
        plain = true
        return launcher(cancelable)
    }

    /**
     * Each call makes a fresh sheet with this object as its listener, so its inflation comes back
     * to getInflatedView here.
     */
    private fun launcher(cancelable: Boolean): BottomSheetLauncher {
        val sheet = RoundedCornerBottomSheet.newInstance(LayoutIds.payu_payment_bottom_sheet, this)
        sheet.setCancelable(cancelable)
        return BottomSheetLauncher(fragmentManager, tag, sheet)
    }

    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        val icon = view.findViewById<ImageView>(ViewIds.ivPaymentOptionIcon)
        val title = view.findViewById<TextView>(R.id.tvSheetTitle)
        // In the plain form a button is hidden unless its show flag is set. Each click runs its
        // own listener and then the dismiss listener, and neither click closes the sheet itself.
        if (plain) {
            title.text = setTitle
            icon.setImageDrawable(setIcon)
            view.findViewById<TextView>(R.id.btnConfirm).apply {
                visibility = if (setShowConfirmButton) View.VISIBLE else View.GONE
                text = setConfirmButtonText
                setOnClickListener {
                    setConfirmButtonListener?.onClick(it)
                    setDismissListener?.invoke()
                }
            }
            view.findViewById<TextView>(R.id.btnSkip).apply {
                visibility = if (setShowSkipButton) View.VISIBLE else View.GONE
                text = setSkipButtonText
                setOnClickListener {
                    setSkipButtonListener?.invoke()
                    setDismissListener?.invoke()
                }
            }
            return
        }
        title.text = sheetTitle
        // An explicit titleIcon wins. Otherwise the api layer loads the option's image with a
        // placeholder, and the view is handed to its callback. With neither, the icon stays as the
        // layout has it.
        if (titleIcon != null) {
            icon.setImageDrawable(titleIcon)
        } else if (paymentOption != null) {
            // The option's logo: its image URL's, else its bank's.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                ImageParam(paymentOption, false, R.drawable.payu_placeholder), PayuAnalyticsCallback(view)
            )
        }
        view.findViewById<TextView>(R.id.tvSheetSubText).apply {
            text = l1SubText
            visibility = if (l1SubText != null) View.VISIBLE else View.GONE
        }
        errorText = view.findViewById(R.id.tvVerifyError)
        offerText = view.findViewById(R.id.tvSheetOffer)
        // Any error preset in vpaError shows as soon as the sheet opens.
        showError(vpaError)
        val proceed = view.findViewById<TextView>(R.id.btnProceed)
        proceed.visibility = View.VISIBLE
        // Observed with the sheet as lifecycle owner, so updates stop once it is destroyed.
        proceedEnabledLiveData.observe(bottomSheet, Observer { proceed.isEnabled = it })
        // The caller's listener runs before the sheet is dismissed.
        proceed.setOnClickListener {
            clickListener?.onClick(it)
            bottomSheet.dismiss()
        }
        if (verificationListener != null) {
            // A UPI id (vpaHint) or, for pay later, the phone, which is checked before Proceed.
            inputEditText = view.findViewById<EditText>(ViewIds.etPhoneAndUPI).apply {
                visibility = View.VISIBLE
                if (isBnpl) inputType = InputType.TYPE_CLASS_NUMBER
                hint = vpaHint
                setText(if (isBnpl) mobileNumber else vpa)
            }
            actionButton = view.findViewById<TextView>(R.id.btnVerify).apply {
                visibility = View.VISIBLE
                setOnClickListener { verificationListener?.onClick(view, this@PaymentBottomSheet) }
            }
            inputEditText?.addTextChangedListener(TextWatcherHost(this, 0))
        }
        val option = paymentOption
        // The property is copied to a local for the null check. The offer is checked only with an
        // option set and offers enabled, and the answer returns to onValidateResultListener.
        if (option != null && InternalConfig.isOfferEnabled) {
            listener?.validate(option, this)
        }
    }

    /**
     * For example, (false, "Invalid UPI") disables Proceed and shows that text, while (true,
     * anything) enables Proceed and clears the error.
     */
    override fun onVerificationResult(isValid: Boolean, errorMessage: String?) {
        eligibleFlag = isValid
        proceedEnabledLiveData.value = isValid
        showError(if (isValid) null else errorMessage)
    }

    /**
     * Only true says the offer applies; false and null both show the not-applicable text. With no
     * inflated view, the result is dropped.
     */
    override fun onValidateResultListener(isValid: Boolean?) {
        val text = offerText ?: return
        text.visibility = View.VISIBLE
        text.setText(if (isValid == true) StringIds.payu_offer_apply else StringIds.payu_offer_not_applicable_on_this)
    }

    /**
     * A null message hides the error line; any other message, even an empty one, shows it.
     */
    private fun showError(message: String?) {
        errorText?.text = message
        errorText?.visibility = if (message != null) View.VISIBLE else View.GONE
    }
}
