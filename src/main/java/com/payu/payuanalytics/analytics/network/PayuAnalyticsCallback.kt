/*
 * Adapts one object, held in target, to several callback contracts. OkHttp results go to a
 * BaseAnalytics, a finished Task releases a CountDownLatch, a generated image is set into a View's
 * payment-option icon, and get builds a t from a Context. Each method casts target to the type it
 * needs, so an instance serves a single role, and a mismatched target fails with
 * ClassCastException only when that method runs. With a Context target it also builds the
 * offer-applied dialog, pricing the order through calculateTotalAmount and reading and clearing
 * offer state in InternalConfig. With a SocketManager target, sendQueuedData hands queued messages
 * to EventThread.
 */
package com.payu.payuanalytics.analytics.network

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.text.platform.k
import androidx.core.content.res.ResourcesCompat

import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.datatransport.runtime.dagger.internal.c
import com.google.android.datatransport.runtime.scheduling.persistence.t
import com.google.android.gms.cloudmessaging.s
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.socketverification.socketclient.client.SocketManager
import com.payu.socketverification.socketclient.parser.Packet
import com.payu.socketverification.socketclient.thread.EventThread
import com.payu.ui.DrawableIds
import com.payu.ui.FontIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

import java.io.IOException
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import unnamed.MultiModeAdapter

/**
 * Multi-purpose callback; each implemented interface expects [target] to be of a specific type.
 */
class PayuAnalyticsCallback(var target : Any?) : Callback, b<Any>, OnCompleteListener<Any?>, OnFetchImageListener {

    companion object {
        /**
         * Static on the JVM so Java callers can reach it without the Companion reference; the
         * callback argument is not read by the body.
         */
        @JvmStatic
        fun calculateTotalAmount(
            callback: PayuAnalyticsCallback,
            amount: Double?,
            addtionalCharges: Double? = null,
            gst: Double? = null,
            gstPercentage: Double? = null,
            cashback: Double? = null,
            cashbackGst: Double? = null,
        ): Double? {

            // The amount is returned unchanged unless a cashback pair is present or
            // additionalCharges is non-zero; a null amount always yields null.
            var totalAmount: Double? = amount;
            if ((cashback != null && cashbackGst != null) || addtionalCharges != null && addtionalCharges != 0.0) {
                var totalCharges = addtionalCharges.toString()

                // With a GST percentage and no explicit gst, the principal is backed out of the
                // gross charge. For example, charges 11.8 at 18% give 11.8 / 1.18, about 10.0.
                var revisedPrincipal = if (gstPercentage != null && gstPercentage != 0.0) {
                    (if (gst == null || gst.equals(0.0)) {
                        (addtionalCharges ?: 0.0) / ((gstPercentage / 100) + 1)
                    } else {
                        // When gst is given, the principal is the charge minus that gst.
                        addtionalCharges?.minus(gst)
                    })?.toString() ?: "0.0"
                } else{
                    totalCharges
                }

                // With a percentage, the GST is whatever remains of the charge after the
                // principal, about 1.8 in the 11.8 example.
                var revisedGst = if (gstPercentage != null && gstPercentage != 0.0){
                    addtionalCharges?.minus(revisedPrincipal.toDouble()).toString()
                } else{
                    gst?.toString() ?: "0.0"
                }
                var revisedCashbackPrincipal = cashback?.toString() ?: "0.0"
                var revisedCashbackGst = cashbackGst?.toString() ?: "0.0";


                // Without additional charges, the cashback pair replaces principal and GST. This
                // also overwrites the "null" strings that the earlier steps produce when
                // additionalCharges is null.
                if (addtionalCharges == null || addtionalCharges == 0.0) {
                    revisedPrincipal = revisedCashbackPrincipal
                }
                if (addtionalCharges == null || addtionalCharges == 0.0) {
                    revisedGst = revisedCashbackGst
                }

                if (gstPercentage == null || gstPercentage != 0.0){
                    totalCharges = revisedPrincipal.toDoubleOrNull()?.let {
                        (it + (revisedGst.toDoubleOrNull() ?: 0.0)).toString()
                    } ?: addtionalCharges.toString()
                }


                // Worked case: showOfferAppliedDialog passes a fee and its tax in the cashback
                // slots. With amount 100, cashback 5 and cashbackGst 0.9 this gives 100 + 5.0 +
                // 0.9 = 105.9.
                totalAmount = amount?.let { it ->
                    val principlaAmount =
                        it + (revisedPrincipal.toDoubleOrNull() ?: totalCharges.toDouble())
                    principlaAmount + revisedGst.toDouble()
                }
            }
            return totalAmount;

        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Logs only whether the HTTP status falls in 200..299; the response itself is forwarded
        // whatever its code.
        Log.d(PayuAnalyticsCallback::class.java.simpleName, "kibana log onResponse ${response.code in 200..299}")
        ((target as k).c as BaseAnalytics).onEventsLoggedSuccessful(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.d(PayuAnalyticsCallback::class.java.simpleName, "kibana log onFailure")
        ((target as k).c as BaseAnalytics).onEventsLoggedFailed()
    }

    /**
     * Requires target to be a c whose a_4 is a Context. A new t is built on every call.
     */
    override fun get(): Any {
        return t(
            t.d,
            (target as c).a_4 as Context,"com.google.android.datatransport.events"
        )
    }

    /**
     * Counts down whether the task succeeded, failed or was cancelled, so a waiting thread is
     * released in every case.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    // Bouncy Castle's interface of this method (R8 name org.bouncycastle.crypto.a) cannot be stood in for: the
    // signed Bouncy Castle jar that Robolectric brings holds its package, so the method stays without it.
    fun d(): String? {
        // A null target returns null; a non-String target throws ClassCastException.
        return target as String?
    }

    override fun onImageGenerated(imageDetails: ImageDetails) {
        // A null target view gives a null ImageView to setImage.
        ImageViewUtils.setImage(
            (target as View?)?.findViewById<ImageView>(ViewIds.ivPaymentOptionIcon),
            imageDetails
        )
    }

    /**
     * Shows the offer applied dialog for the given payment option
     * @param[currentPaymentOptionInfo] [PaymentOption] current instance of payment option
     */

    fun showOfferAppliedDialog(currentPaymentOptionInfo: PaymentOption?) {
        // Snapshot of the global offer selection; every branch below reads it.
        val selectedOfferInfo = InternalConfig.selectedOfferInfo
        // The dialog needs a Context target, so calling this on any other role throws.
        val context = target as Context
        val offerAppliedDialog = android.app.Dialog(context)
        offerAppliedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        offerAppliedDialog.setContentView(LayoutIds.offer_applied_layout)
        // Width is 95% of the screen, e.g. 1080 px gives 1026 px. The existing window height is
        // kept, and the layout is left untouched if the window or its attributes are missing.
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = offerAppliedDialog.window?.attributes?.height
        if (height != null) {
            offerAppliedDialog.window?.setLayout(width, height)
        }
        offerAppliedDialog.window?.setBackgroundDrawable(
            ViewUtils.getDrawable(
                context,
                DrawableIds.payu_rounded_corner_white_inset
            )
        )

        val tvOfferExistText = offerAppliedDialog.findViewById<TextView>(ViewIds.tvBestOffer)
        val payableNow = offerAppliedDialog.findViewById<TextView>(ViewIds.tvPayableNow)
        val discountedAmt = offerAppliedDialog.findViewById<TextView>(ViewIds.tvDiscountedAmt)
        val payableAmount = offerAppliedDialog.findViewById<TextView>(ViewIds.tvPayableAmount)
        val tvBestOfferDiscount =
            offerAppliedDialog.findViewById<TextView>(ViewIds.tvBestOfferDiscount)
        val tvBestOfferDiscountWithCashBack =
            offerAppliedDialog.findViewById<TextView>(ViewIds.tvBestOfferDiscountWithCashBack)
        val ivCloseIcon = offerAppliedDialog.findViewById<ImageView>(ViewIds.ivCloseIcon)
        val tvOfferNotApplied = offerAppliedDialog.findViewById<TextView>(ViewIds.tvtOfferNotApplied)
        val offerMap = selectedOfferInfo?.offerMap
        // The heading switches to the apply wording for a SKU offer with exactly one map entry, or
        // when auto-apply is off. A null selection leaves the heading as laid out.
        if ((
                selectedOfferInfo != null && selectedOfferInfo.isSkuOffer
                && offerMap != null && offerMap.size == 1
            )
            || selectedOfferInfo?.isAutoApply == false
        ){
            tvOfferExistText.text = context.getString(StringIds.payu_offer_apply)
        }


        // The base amount is parsed from the payment params; it is null if the API layer or params
        // are absent.
        val amountNew = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()

        var amt = amountNew
        if (currentPaymentOptionInfo != null) {
            val additionalChargePassedByMerchant: Boolean =
                Utils.isAdditionalChargePassedByMerchant()
            val feeComb = currentPaymentOptionInfo.feeCombinations
            // Fee combinations are used only when the merchant did not pass an additional charge.
            // The fee and its tax ride in the cashback slots, so they are added on top of
            // amountNew.
            if (feeComb != null && !additionalChargePassedByMerchant) {
                val cfAndTax: Pair<Double, Double>? = CFManager.getCFandTaxAmountFromFeeComb(feeComb)
                amt = calculateTotalAmount(this,amountNew, null, null,
                            null, cfAndTax?.first, cfAndTax?.second)
            } else {
                // An additional charge is added only when both the charge and the GST value are
                // non-zero; otherwise amt stays the base amount.
                if (currentPaymentOptionInfo.additionalCharge != null
                    && currentPaymentOptionInfo.additionalCharge != 0.0 && currentPaymentOptionInfo.gstValue != null && currentPaymentOptionInfo.gstValue != 0.0
                ) {
                    amt = calculateTotalAmount(
                        this,
                        amountNew,
                        currentPaymentOptionInfo.additionalCharge,
                        currentPaymentOptionInfo.gstValue ?: 0.0,
                        currentPaymentOptionInfo.gstPercentageValue
                    )

                }
            }
        }

        // Instant discount plus cashback: the base amount is struck through and the discounted
        // figure is shown. For example, base 1000, fee 20, tax 3.6 and instant 100 give amt
        // 1023.6, and 923.6 is displayed.
        if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) != 0.0 && (selectedOfferInfo?.totalInstantDiscount ?: 0.0) != 0.0) {
            tvBestOfferDiscountWithCashBack.text =
                context.getString(
                StringIds.payu_cashback_with_instant_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount),
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
            )

            payableAmount.text = context.getString(
                StringIds.payu_amount_text,
                Utils.getFormattedAmountValue(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble())
            )
            // A non-zero EMI revised principal takes precedence and is shown as its raw toString,
            // without the amount format.
            discountedAmt.text =
                if (InternalConfig.emiOfferInfo != null && InternalConfig.emiOfferInfo?.revisedPrincipalAmount != 0.0)
                    InternalConfig.emiOfferInfo?.revisedPrincipalAmount.toString()
                else context.getString(
                StringIds.payu_amount_text,
                Utils.getFormattedAmountValue(amt?.minus((InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)))
            )
            payableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            tvBestOfferDiscountWithCashBack.visibility = View.VISIBLE
            discountedAmt.visibility = View.VISIBLE
            payableAmount.visibility = View.VISIBLE


        } else if ((selectedOfferInfo?.totalInstantDiscount ?: 0.0) != 0.0) {
            payableAmount.text = context.getString(
                StringIds.payu_amount_text,
                Utils.getFormattedAmountValue(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble())
            )
            discountedAmt.text =
                if (InternalConfig.emiOfferInfo != null && InternalConfig.emiOfferInfo?.revisedPrincipalAmount != 0.0)
                    InternalConfig.emiOfferInfo?.revisedPrincipalAmount.toString()
                else context.getString(
                StringIds.payu_amount_text,
                Utils.getFormattedAmountValue(amt?.minus((InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)))
            )
            tvBestOfferDiscount.visibility = View.VISIBLE
            discountedAmt.visibility = View.VISIBLE
            payableAmount.visibility = View.VISIBLE
            tvBestOfferDiscount.text =
                context.getString(
                    StringIds.payu_offer_discount_text,
                    Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount)
                )
            payableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        }

        else if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) != 0.0){
            tvBestOfferDiscount.visibility = View.VISIBLE
            tvBestOfferDiscount.text =
                context.getString(
                    StringIds.payu_offer_discount_text,
                    Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
                )
            payableNow.text = context.getString(StringIds.payu_cashback_received)
            // A font lookup failure is logged and leaves the default typeface, so the dialog still
            // shows.
            try {
                payableAmount.typeface = ResourcesCompat.getFont(context, FontIds.roboto_medium)
            } catch (e: Exception) {
                MultiModeAdapter.logJsonError(e, StringBuilder("Exception "), "OfferAppliedDialog")
            }
            payableAmount.visibility = View.VISIBLE

            payableAmount.text = context.getString(
                StringIds.payu_amount_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
            )

        } else {

            // No discount: the bank name fills the cashback prompt, and the amount and discount
            // rows are hidden.
            payableNow.text = context.getString(
                StringIds.you_will_get_best_cashback_on,
                currentPaymentOptionInfo?.bankName
            )
            try {
                payableAmount.typeface = ResourcesCompat.getFont(context, FontIds.roboto_medium)
            } catch (e: Exception) {
                MultiModeAdapter.logJsonError(e, StringBuilder("Exception "), "OfferAppliedDialog")
            }
            payableAmount.visibility = View.GONE

            tvBestOfferDiscount.visibility = View.GONE
        }

        // SKU offers are keyed by offerKey followed directly by skuId; other offers by offerKey
        // alone. This must match how offerMap keys are built for the lookup below.
        val userOfferKey: String? = if (InternalConfig.userSelectedOfferInfo != null
            && InternalConfig.userSelectedOfferInfo?.isSkuOffer == true) {

            InternalConfig.userSelectedOfferInfo?.offerKey+"" + InternalConfig.userSelectedOfferInfo?.sku?.skuId

        } else {
            InternalConfig.userSelectedOfferInfo?.offerKey
        }

        // If the user's choice is absent from the current offer map, the global selection is
        // cleared as a side effect. The not-applied notice and better-offer heading are then
        // shown.
        if (InternalConfig.userSelectedOfferInfo != null &&
            selectedOfferInfo?.offerMap?.get(userOfferKey) == null
        ) {
            InternalConfig.userSelectedOfferInfo = null
            tvOfferNotApplied.visibility = View.VISIBLE
            tvOfferExistText.text = context.getText(StringIds.payu_better_offer_found)


        }
        offerAppliedDialog.show()
        ivCloseIcon.setOnClickListener { offerAppliedDialog.dismiss() }
        // The dialog closes itself after 15000 ms, posted on a view inside it; the close icon
        // dismisses it sooner.
        tvOfferExistText.postDelayed({ offerAppliedDialog.dismiss() }, 15000)
    }

    /**
     * Requires target to be a SocketManager; it is cast once per element.
     */
    fun sendQueuedData(queuedMsgs: Array<Any?>) {
        for (i in queuedMsgs.indices) {
            (target as SocketManager).let {
                // Each String or ByteArray is wrapped with the manager's engine and handed to
                // EventThread; elements of any other type, including null, are skipped.
                if (queuedMsgs[i] is String) {
                    EventThread.exec(androidx.browser.customtabs.f(2, it.engine, (queuedMsgs[i] as String)))
                } else if (queuedMsgs[i] is ByteArray) {
                    EventThread.exec(s(it.engine, (queuedMsgs[i] as ByteArray), 2))
                }
            }
        }
        (target as SocketManager).apply {
            // The encoding flag is reset only after every queued message has been dispatched, so
            // buffered packets follow the queue.
            encoding = false
            // Only the first buffered packet is sent here, and it is removed from the buffer
            // before being passed to packet.
            if (packetBuffer.isNotEmpty() && !encoding) {
                packet(packetBuffer.removeAt(0) as Packet)
            }
        }
    }

}
