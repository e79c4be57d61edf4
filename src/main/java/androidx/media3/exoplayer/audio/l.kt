/*
 * Runs one deferred action on a stored target with one stored argument, choosing the action by an
 * integer code fixed at construction, so one Runnable type can be posted for several unrelated
 * callers. Each branch casts the target and argument to the types that branch expects, so the code
 * and the two objects must match or the cast fails at run time. Codes 0 to 4 each have their own
 * branch. Any other code runs the NFC branch, which shows a read-success state, fills card number
 * and expiry fields, and logs an analytics impression.
 */
package androidx.media3.exoplayer.audio

import com.cashfree.pg.core.api.ui.BaseCFWebView
import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse
import com.cashfree.pg.core.hidden.payment.model.response.UPIIntentData
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.PaymentModel
import com.payu.nfc.view.NFCActivity
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.fragments.PaymentOptionsFragment

/** Runnable that performs one of several deferred actions, chosen by [a_4], on [b_3] with the argument [c]. */
class l(@JvmField val a_4: Int, @JvmField val b_3: Any?, @JvmField val c: Any?) : Runnable {
    /**
     * Fixes the code at 1, so run() takes the stream-write branch. The third argument is accepted
     * but never stored.
     */
    constructor(target: androidx.media3.exoplayer.rtsp.p.e?, arg: ByteArray?, s: com.google.common.collect.S?)
        : this(1, target, arg)

    override fun run() {
        when (a_4) {
            0 -> {
                // Code 0 goes through the dispatcher's listener to its enclosing instance, and
                // that instance's s receives the argument.
                val dispatcher = b_3 as m
                val tag = androidx.media3.common.util.F.a_4
                val listener = dispatcher.b
                val arg = c as n
                listener.`this$0`.s.n(arg)
            }
            1 -> {
                val sender = b_3 as androidx.media3.exoplayer.rtsp.p.e
                val byteArray = c as ByteArray
                // A failed write is caught here, so no exception leaves run(). The bytes are not
                // retried.
                try {
                    sender.a.write(byteArray)
                } catch (exception: Exception) {
                    if (!sender.`this$0`.f) {
                        val unused = sender.`this$0`.a_4
                    }
                }
            }
            // Codes 2 and 3 pass the target and argument to a static method on the target's own
            // class.
            2 -> BaseCFWebView.a(b_3 as BaseCFWebView, c as String)
            3 -> CFSubsUpiIntentPaymentHandler.a(b_3 as CFSubsUpiIntentPaymentHandler, c as PaymentResponse<UPIIntentData>)
            4 -> {
                val baseTransactionListener: BaseTransactionListener? = (b_3 as com.payu.checkoutpro.models.H).j_3
                // With no listener set, code 4 does nothing and the payment model is dropped.
                if (baseTransactionListener != null) {
                    baseTransactionListener.loadNextState(c as PaymentModel)
                }
            }
            else -> {
                val unused2 = NFCActivity.b_3
                val payu_nfc_success = com.payu.nfc.b.payu_nfc_success
                val payu_nfc_reading_success_icon = com.payu.nfc.b.payu_nfc_reading_success_icon
                val payu_read_success_text = com.payu.nfc.e.payu_read_success_text
                val nFCActivity = b_3 as NFCActivity
                // The success state is shown before any listener check, so it appears even when
                // the fields below are never filled.
                nFCActivity.w(payu_nfc_success, payu_nfc_reading_success_icon, payu_read_success_text, false)
                // Returns when no card listener is registered.
                val nfcCardListener = androidx.appcompat.content.res.a.a_4 ?: return
                val nfcCardDetails = c as com.payu.nfc.model.a
                val str: String
                val cardExpiry = nfcCardDetails.c
                // Only a four-character expiry is used, and its last two characters become the
                // year part, so "0427" gives "27". Any other length, or null, leaves it empty, and
                // then the expiry field is not written.
                str = if (cardExpiry != null && cardExpiry.length == 4) cardExpiry.substring(2, 4) else ""
                val cardNumber = nfcCardDetails.a
                val isEmpty = cardNumber.isEmpty()

                // Whenever a field is filled, and on the last line, this target is dereferenced
                // with !!, so it must be a non-null PaymentOptionsFragment there.
                val paymentOptionsFragment = nfcCardListener.a_4 as PaymentOptionsFragment?
                if (!isEmpty) {
                    val cardNumberView = paymentOptionsFragment!!.cardNumberInput
                    if (cardNumberView != null) {
                        cardNumberView.text = cardNumber
                    }
                }
                val month = nfcCardDetails.b_3
                // Both parts are needed before anything is written. For example, month "04" and
                // year part "27" give "04/27".
                if (month.isNotEmpty() && str.isNotEmpty()) {
                    val expiryView = paymentOptionsFragment!!.expiryInput
                    if (expiryView != null) {
                        expiryView.text = month + "/" + str
                    }
                }
                // This returns after the card fields have already been filled, so a detached
                // fragment keeps the filled text but logs no impression.
                val baseContext = paymentOptionsFragment!!.activity ?: return
                AnalyticsUtils.logNFCImpression(baseContext, "NFC Card Details Filled")
            }
        }
    }
}
