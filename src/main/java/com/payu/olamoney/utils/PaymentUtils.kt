/*
 * Exposes static helpers that build wallet payment modes for the checkout, put per-method
 * additional charges and GST on payment options, lazily create one analytics client, join
 * parameters into a query string and turn OTP-assist JSON responses into model objects. The wallet
 * and charge code only reads the shared CheckoutProState (paymentInfo, apiLayer, pendingUrn,
 * isBusy), so paymentInfo must be filled in first; when it is missing, no wallet mode is built and
 * charges come out as 0.0. The three parsers do not depend on that state, and a malformed JSON
 * string makes them throw JSONException.
 */
package com.payu.olamoney.utils

import android.content.Context
import android.util.Log
import com.google.android.datatransport.runtime.scheduling.f
import com.nimbusds.jose.shaded.gson.stream.a.a
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.CheckoutProState
import com.payu.checkoutpro.utils.FactoryHolder
import com.payu.gpay.intent.OtpAssistResponse
import com.payu.otpassist.models.BinData
import com.payu.otpassist.models.OtpAttemptInfo
import com.payu.otpassist.models.OtpMetaData
import com.payu.otpassist.models.OtpResponse
import com.payu.otpassist.models.OtpResult
import com.payu.otpassist.models.RedirectInfo
import com.payu.otpassist.models.SubmitOtpInfo
import com.payu.otpassist.models.SubmitOtpMetaData
import com.payu.otpassist.models.SubmitOtpResponse
import com.payu.otpassist.models.TransactionMetaData
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsConfig
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object PaymentUtils {
    @JvmField
    var analytics: PayUAnalytics? = null
    @Volatile
    @JvmField
    var cachedInstance: a? = null

    @JvmStatic
    fun addWalletModes(modes: ArrayList<PaymentMode>) {
        // Adds at most one closed-loop wallet mode. It returns early, adding nothing, when
        // paymentInfo, the wallet list or a usable wallet name is missing, or when the list is
        // empty.
        fun sodexo() {
            val info = CheckoutProState.paymentInfo ?: return
            val walletList = info.closedLoopWalletList ?: return
            if (walletList.isEmpty()) return
            // A wallet name that is null, empty or the literal text "null" counts as missing.
            info.closedLoopWallet?.name?.takeIf { it.isNotEmpty() && it != "null" } ?: return

            val walletUrn = (CheckoutProState.apiLayer?.payUPaymentParams?.additionalParams?.get("walletUrn"))?.toString()
            // The mode is built only when the payment params carry a non-empty walletUrn and no
            // other work is flagged busy in CheckoutProState.
            if (!walletUrn.isNullOrEmpty() && !CheckoutProState.isBusy) {
                val sodexoCardOption = SodexoCardOption()
                val otherParams = HashMap<String, Any?>()

                val mode = PaymentMode()
                val paymentType = PaymentType.CLOSED_LOOP_WALLET
                mode.setType(paymentType)
                // Capitalised wallet name followed by " Wallet", or plain "Wallet" when no name is set
                val walletName = info.closedLoopWallet?.name?.lowercase(Locale.ROOT)
                val title = if (!walletName.isNullOrEmpty() && walletName != "null") {
                    walletName.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    } + " Wallet"
                } else {
                    "Wallet"
                }
                mode.setName(title)
                mode.setBankDown(false)

                if (!info.closedLoopWalletList.isNullOrEmpty()) {
                    // The bank code, category and additional charge all come from the first entry
                    // of the closed-loop wallet list; any other entries are used only as the list
                    // handed to calculateCharge.
                    otherParams["bankCode"] = info.closedLoopWalletList?.firstOrNull()?.bankCode

                    otherParams["pg"] = "CLW"

                    info.closedLoopWalletList?.let { walletList ->
                        sodexoCardOption.setAdditionalCharge(
                            FactoryHolder.calculateCharge(walletList.firstOrNull()?.bankCode, walletList)
                        )
                    }
                }

                sodexoCardOption.otherParams = otherParams

                sodexoCardOption.paymentType = paymentType

                sodexoCardOption.bankName = title
                // The GST percentage is set only when the configured value parses as a Double;
                // otherwise the option keeps its default.
                info.gstDetails?.closedLoopWalletGst?.toDoubleOrNull()?.let {
                    sodexoCardOption.gstPercentageValue = it
                }
                val walletUrnValue = CheckoutProState.apiLayer
                    ?.payUPaymentParams
                    ?.additionalParams
                    ?.get("walletUrn")
                    ?.toString()

                // The walletUrn is copied only when it is not blank, so a whitespace-only value
                // leaves the option's walletUrn unset.
                if (!walletUrnValue.isNullOrBlank()) {
                    sodexoCardOption.walletUrn = CheckoutProState.apiLayer
                        ?.payUPaymentParams
                        ?.additionalParams
                        ?.get("walletUrn")
                        .toString()
                }


                // The fetched status ends as 1 when a wallet balance is present and as -1 when it
                // is not (see the check below), so this 0 never survives to the caller.
                sodexoCardOption.setFetchedStatus(0)
                info.walletBalance?.balance?.let { walletInfo ->
                    sodexoCardOption.balance = walletInfo
                    sodexoCardOption.setFetchedStatus(1)
                }
                val options = arrayListOf<PaymentOption>()
                if (!info.closedLoopWalletList.isNullOrEmpty()) {
                    sodexoCardOption.category = info.closedLoopWalletList?.firstOrNull()?.category
                }
                options.add(sodexoCardOption)
                mode.optionDetail = options
                if (info.walletBalance?.balance == null) {
                    (mode.optionDetail?.get(0) as? SodexoCardOption)?.setFetchedStatus(-1)
                }

                modes.add(mode)
            }
        }

        sodexo()

        // Adds a second mode, built by CheckoutProState, when Sodexo is available, a pending URN
        // is set and nothing is busy, so a single call can add both modes.
        if(CheckoutProState.paymentInfo?.isSodexoAvailable() == true) {
            if (!CheckoutProState.pendingUrn.isNullOrEmpty() && !CheckoutProState.isBusy) {
                val mode = CheckoutProState.buildPaymentMode(CheckoutProState.paymentInfo)
                val option = (mode.optionDetail?.get(0) as? SodexoCardOption)
                // Always marked -1 here, whatever balance the built option holds.
                option?.setFetchedStatus(-1)
                option?.let { sodexoOption ->

                    (CheckoutProState.paymentInfo?.sodexoList ?: arrayListOf()).forEach {
                        // Unlike applyCharges, this needs an exact bank-code match. Each match
                        // overwrites the charge and GST, so the last match in sodexoList wins.
                        if (it.bankCode.equals(sodexoOption.bankCode)) {
                            sodexoOption.setAdditionalCharge(it.additionalCharge?.toDoubleOrNull() ?: 0.0)
                            sodexoOption.gstPercentageValue = CheckoutProState.paymentInfo?.gstDetails?.sodexoGst?.toDoubleOrNull() ?: 0.0
                        }
                    }
                }
                modes.add(mode)
            }

        }
    }


    @JvmStatic
    fun getAnalytics(context: Context): PayUAnalytics? {
        if (analytics == null) {
            val type = AnalyticsType.PAYU_ANALYTICS
            val analyticsConfig = AnalyticsConfig()
            // The identifier is the fixed prefix with the enum constant's name appended directly,
            // with no separator.
            analyticsConfig.initiatorIdentifier = "com.payu.upisdk${type.name}"
            analytics = AnalyticsFactory(context, analyticsConfig).getAnalyticsClass(type) as PayUAnalytics?
        }
        return analytics
    }

    @JvmStatic
    @Synchronized
    fun logVerbose(msg: String?) {
        // Logs under the tag "PAYU" only when verbose logging is enabled for that tag; in that
        // case a null msg throws NullPointerException from the !! operator.
        if (Log.isLoggable("PAYU", Log.VERBOSE)) {
            Log.v("PAYU", msg!!)
        }
    }

    /**
     * Applies the additional charge and GST percentage configured for the payment type
     * in CheckoutProState's paymentInfo to the given option, with the GST that they come to.
     *
     * @param paymentType the type of payment to apply charges for.
     * @param option the option that receives the charges.
     */
    @JvmStatic
    fun applyCharges(paymentType: PaymentType?, option: PaymentOption) {
        val paymentInfo = CheckoutProState.paymentInfo

        when (paymentType) {
            // Net banking stops at the first matching entry, whereas BNPL and WALLET keep
            // scanning, so for those the last matching entry decides the charge.
            PaymentType.NB -> {
                val nb = paymentInfo?.netBankingList ?: arrayListOf()
                for (details in nb) {
                    if (option.bankCode.contains(details.bankCode)) {
                        option.setAdditionalCharge(details.additionalCharge?.toDoubleOrNull() ?: 0.0)
                        option.gstPercentageValue =
                            CheckoutProState.paymentInfo?.gstDetails?.netBankingGst?.toDoubleOrNull() ?: 0.0
                        // Only the first matching bank is applied
                        break
                    }
                }
            }

            // UPI and UPI_INTENT take the same flat value from upiDetails, with no per-bank
            // lookup.
            PaymentType.UPI -> {
                option.setAdditionalCharge(paymentInfo?.upiDetails?.value?.toDoubleOrNull() ?: 0.0)
                option.gstPercentageValue =
                    CheckoutProState.paymentInfo?.gstDetails?.upiGst?.toDoubleOrNull() ?: 0.0
            }

            PaymentType.UPI_INTENT -> {
                option.setAdditionalCharge(paymentInfo?.upiDetails?.value?.toDoubleOrNull() ?: 0.0)
                option.gstPercentageValue =
                    CheckoutProState.paymentInfo?.gstDetails?.upiGst?.toDoubleOrNull() ?: 0.0

            }

            PaymentType.BNPL -> {
                val bnpl = paymentInfo?.bnplList ?: arrayListOf()
                for (details in bnpl) {
                    if (option.bankCode.contains(details.bankCode)) {
                        option.setAdditionalCharge(details.additionalCharge?.toDoubleOrNull() ?: 0.0)
                        option.gstPercentageValue =
                            CheckoutProState.paymentInfo?.gstDetails?.bnplGst?.toDoubleOrNull()
                                ?: 0.0
                    }
                }
            }

            PaymentType.WALLET -> {
                val wallet = paymentInfo?.walletList ?: arrayListOf()
                for (details in wallet) {
                    if (option.bankCode.contains(details.bankCode)) {
                        option.setAdditionalCharge(details.additionalCharge?.toDoubleOrNull() ?: 0.0)
                        option.gstPercentageValue =
                            CheckoutProState.paymentInfo?.gstDetails?.walletGst?.toDoubleOrNull()
                                ?: 0.0
                    }
                }
            }

            else -> {

            }
        }
        // Runs for every payment type, including unhandled ones, using whatever charge and GST the
        // option already holds. For example, a charge of 10.0 at 18 percent gives a gstValue of
        // 10.0 * 18 / 100 = 1.8.
        option.additionalCharge?.let { option.gstValue = it * (option.gstPercentageValue ?: 0.0) / 100 }
    }

    @JvmStatic
    fun buildQueryString(params: HashMap<String, String>): String {
        val builder = StringBuilder()

        if (params.size > 0) {
            val paramsKeyIterator: Iterator<String> = params.keys.iterator()
            while (paramsKeyIterator.hasNext()) {
                val paramName = paramsKeyIterator.next()
                val value = params[paramName]
                builder.append(paramName)
                builder.append("=")
                builder.append(value)
                builder.append("&")
            }
            val ampersandLastIndex = builder.lastIndexOf("&")
            // Cuts off the trailing "&" added after the last pair.
            return builder.toString().substring(0, ampersandLastIndex)
        } else {
            return ""
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseIntentResponse(responseString: String): OtpAssistResponse {
        val otpAssistResponse = OtpAssistResponse()
        val response = JSONObject(responseString)
        // optString yields an empty string for missing keys, so absent fields become "" rather
        // than null.
        if (response.has("metaData")) {
            val metaData = response.optJSONObject("metaData")
            val transactionData = TransactionMetaData()
            val message = metaData?.optString("message")
            transactionData.referenceId = (metaData?.optString("referenceId"))
            val txnId = metaData?.optString("txnid")
            transactionData.txnStatus = (metaData?.optString("txnStatus"))
            transactionData.unmappedStatus = (metaData?.optString("unmappedStatus"))
            otpAssistResponse.metaData = transactionData
        }

        // Bank-identification data is skipped only when unmappedStatus is exactly "failure"; when
        // metaData is absent the status is null, so this stage runs.
        if ((otpAssistResponse.metaData as TransactionMetaData?)?.unmappedStatus != "failure") {
            if (response.has("binData")) {
                val binData = response.optJSONObject("binData")
                val issuerData = BinData()
                if (binData != null) {
                    issuerData.pureS2SSupported = (binData.optBoolean("pureS2SSupported"))
                    issuerData.issuingBank = (binData.optString("issuingBank"))
                    issuerData.category = (binData.optString("category"))
                    val cardType = binData.optString("cardType")
                    val isDomestic = binData.optBoolean("isDomestic")


                    otpAssistResponse.binData = issuerData
                }
            } else {
                // With no binData key, an empty BinData is set whenever unmappedStatus is anything
                // other than "failed".
                if ((otpAssistResponse.metaData as TransactionMetaData?)?.unmappedStatus == "pending" ||
                    (otpAssistResponse.metaData as TransactionMetaData?)?.unmappedStatus != "failed"
                ) {
                    otpAssistResponse.binData = BinData()
                }
            }
        }
        if (response.has("result")) {
            val result = response.optJSONObject("result")
            val paymentData = OtpResult()
            // The URLs start as empty strings but are assigned to the response only when "result"
            // holds a JSON object; any other value under "result" leaves the response's result
            // unset.
            paymentData.otpPostUrl = ""
            paymentData.issuerUrl = ""
            paymentData.acsTemplate = ""

            result?.let {
                paymentData.otpPostUrl = (it.optString("otpPostUrl"))
                paymentData.issuerUrl = (it.optString("issuerUrl"))
                paymentData.acsTemplate = (it.optString("acsTemplate"))
                if (it.has("postToBank")) {
                    val postToBank = it.optJSONObject("postToBank")
                    val postToBankData = f()
                    postToBankData.a = (postToBank?.optString("MD"))
                    postToBankData.b = (postToBank?.optString("PaReq"))
                    postToBankData.c = (postToBank?.optString("TermUrl"))
                    paymentData.postToBank = (postToBankData)
                }
                otpAssistResponse.result = (paymentData)
            }
        }


        if (response.has("redirectURL")) {
            // getString throws JSONException if the key maps to JSON null, so this stage can end
            // the whole parse with an exception.
            val redirectURL = response.getString("redirectURL")
            val redirectType = response.optString("redirectType")
            val redirectInfo = RedirectInfo(redirectURL, redirectType)

            otpAssistResponse.redirectInfo = (redirectInfo)
        }

        return otpAssistResponse
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseOtpMetaData(otpResponse: String?): OtpResponse {
        val responseObject = JSONObject(otpResponse)
        var metaData: OtpMetaData? = null
        if (responseObject.has("metaData")) {
            val metaDataObj = responseObject.optJSONObject("metaData")
            val resendObj = metaDataObj?.optJSONObject("resendOtp")
            val submitOtpObject = metaDataObj?.optJSONObject("submitOtp")
            var resendOtp: OtpAttemptInfo? = null;

            // A resendOtp block with attemptsLeft takes priority. Otherwise submitOtp's
            // retryAttemptCount supplies the count, so {"status":"in
            // progress","retryAttemptCount":2} becomes OtpAttemptInfo("failed", 2).
            if (resendObj != null && resendObj.has("attemptsLeft")) {
                val status = resendObj.optString("status")
                val attemptsLeft = resendObj.optInt("attemptsLeft")
                resendOtp = OtpAttemptInfo(status, attemptsLeft)
            } else if (submitOtpObject != null && submitOtpObject.has("retryAttemptCount")) {
                var status = submitOtpObject.optString("status")
                status = if (status == "in progress") "failed" else status
                val attemptsLeft = submitOtpObject.optInt("retryAttemptCount")
                resendOtp = OtpAttemptInfo(status, attemptsLeft)
            }

            metaData = OtpMetaData(
                metaDataObj?.optString("message"),
                metaDataObj?.optString("referenceId"),
                metaDataObj?.optString("statusCode"),
                resendOtp,
                metaDataObj?.optString("txnid"),
                metaDataObj?.optString("unmappedStatus")
            )

        }
        return OtpResponse(metaData)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseSubmitOtpResponse(otpResponse: String?): SubmitOtpResponse {
        // An input that is not valid JSON throws JSONException before any field is read.
        val responseObject = JSONObject(otpResponse)
        var metaData: SubmitOtpMetaData? = null
        var status: String? = ""
        var attemptsLeft: Int? = 0
        if (responseObject.has("metaData")) {
            val metaDataObj = responseObject.optJSONObject("metaData")
            var submitOtp : SubmitOtpInfo? = null

            // getJSONObject throws JSONException when submitOtp is present but is not an object.
            // When submitOtp is absent, the metadata carries a null SubmitOtpInfo.
            if (metaDataObj != null && metaDataObj.has("submitOtp")) {
                val submitOtpJson = metaDataObj.getJSONObject("submitOtp")
                // retryAttemptCount is used when present, with "in progress" reported as "failed";
                // otherwise attemptsLeft is read, and optInt gives 0 when that key is missing too.
                if(submitOtpJson.has("retryAttemptCount")) {
                    status=submitOtpJson.optString("status")
                    attemptsLeft=submitOtpJson.optInt("retryAttemptCount")
                    status= if(status == "in progress") "failed" else status

                    submitOtp= SubmitOtpInfo(status,attemptsLeft)
                } else {
                    val submitOtpObj = metaDataObj.optJSONObject("submitOtp")
                    status = submitOtpObj?.optString("status")
                    attemptsLeft =
                        submitOtpObj?.optInt("attemptsLeft")
                    submitOtp= SubmitOtpInfo(
                        status,
                        attemptsLeft
                    )
                }
            }

            metaData = SubmitOtpMetaData(
                metaDataObj?.optString("message"),
                metaDataObj?.optString("referenceId"),
                metaDataObj?.optString("statusCode"),
                submitOtp,
                metaDataObj?.optString("txnid"),
                metaDataObj?.optString("unmappedStatus")
            )
        }
        return SubmitOtpResponse(metaData)
    }
     
}
