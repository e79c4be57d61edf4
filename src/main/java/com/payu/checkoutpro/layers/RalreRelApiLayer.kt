package com.payu.checkoutpro.layers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.payu.assetprovider.AssetManager
import com.payu.base.listeners.BaseApiListener
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.BaseConfig
import com.payu.base.models.BinBaseDetails
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PayuToolbar
import com.payu.base.models.SelectedOfferInfo
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.factory.PaymentHashBuilder
import com.payu.checkoutpro.models.GatewayCall
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.checkoutpro.models.PaymentParamServiceRequest
import com.payu.checkoutpro.models.PostServiceRequest
import com.payu.checkoutpro.models.ValidateOfferServiceRequest
import com.payu.checkoutpro.models.x
import com.payu.checkoutpro.utils.j
import com.payu.checkoutpro.utils.p
import com.payu.gpay.utils.OfferDecoder
import com.payu.india.Model.L
import com.payu.india.Model.QuickPay.QuickPayItem
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails
import com.payu.paymentparamhelper.d
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.managers.CFManager
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The checkout's link to the gateway for one payment: asks the merchant for each hash, fetches the
 * payment options, and pays with the chosen one through the payment page. The system property
 * payu.gateway, when set, is the gateway's base URL.
 */
class RalreRelApiLayer(
    val context: Context,
    private val paymentParams: PayUPaymentParams,
    private val checkoutProConfig: PayUCheckoutProConfig,
    private val checkoutProListener: PayUCheckoutProListener
) : BaseApiLayer() {
    val payuBizparams = d().apply {
        key = paymentParams.key
        userCredentials = paymentParams.userCredential
        firstName = paymentParams.firstName
        email = paymentParams.email
        phone = paymentParams.phone
    }
    var getPaymentParamServiceRequest: PaymentParamServiceRequest? = null
    @JvmField var fetchOfferDetailsApiObject: x? = null
    /** The checkout screen, which shows the payment page and hears how the payment ends. */
    var checkoutActivity: Activity? = null
    var transactionListener: BaseTransactionListener? = null

    init {
        getDeviceId(DeviceIdSetter)
        p.q_2 = this
        p.m_2 = checkoutProConfig.maxRetryLimit
        p.p_2 = false
        p.h_3 = paymentParams.environment == "0"
        InternalConfig.paymentInProgress = false
        InternalConfig.retryTxn = false
        // Each checkout starts from its own fees, which its offers' answers bring, and with no offer applied.
        CFManager.feeCombinations.clear()
        InternalConfig.selectedOfferInfo = null
        InternalConfig.userSelectedOfferInfo = null
        // Offers are on when the merchant names its offers.
        InternalConfig.isOfferEnabled = !(paymentParams.additionalParams?.get("offerKeys") as String?).isNullOrEmpty()
        j.c_4 = BaseApiListener { checkoutProListener.onError(it) }
    }

    override fun getConfig(): BaseConfig = checkoutProConfig

    override fun getPayUPaymentParams(): PayUPaymentParams = paymentParams

    /**
     * The option's logo: downloaded from its image URL (handed over on the main thread), else the
     * bundled icon of its bank code, or the param's default when the code has none.
     */
    override fun getImageForPaymentOption(imageParam: ImageParam, listener: OnFetchImageListener) {
        val option = imageParam.paymentOption
        val assetManager = AssetManager.getInstance(context)
        if (!option?.imageURL.isNullOrEmpty()) {
            assetManager.getBitmapFromURL(option?.imageURL, 10000L, 0, MainThreadBitmapCallback(listener))
        } else {
            // A card's logo is its scheme's.
            val bankCode = option?.cardBinInfo?.cardScheme?.name ?: option?.otherParams?.get("bankCode") as String?
            assetManager.get(bankCode.orEmpty().lowercase(), imageParam.defaultDrawable, NullCheckedImageCallback(listener))
        }
    }

    override fun reset() {
        j.b_3.clear()
        j.d.clear()
        InternalConfig.paymentInProgress = false
    }

    fun getDeviceId(callback: (String?) -> Unit) =
        callback(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))

    /** Fetches the merchant's payment options, then the user's quick-pay options, and hands both on. */
    override fun fetchPaymentOptions(onLoaded: (ArrayList<PaymentMode>, ArrayList<QuickPayItem>) -> Unit) {
        val params = paymentParams
        requestHash("payment_related_details_for_mobile_sdk", null) { hash ->
            getDeviceId(PaymentParamsInitializer(params.key.orEmpty(), params.userCredential.orEmpty(),
                params.transactionId.orEmpty(), hash, this) { modes ->
                getDeviceId(DeviceIdInitializer(HashMap(), this) { quickPay ->
                    @Suppress("UNCHECKED_CAST")
                    onLoaded(modes as ArrayList<PaymentMode>, quickPay as ArrayList<QuickPayItem>)
                })
            })
        }
    }

    override fun updatePaymentState(paymentModel: PaymentModel, toolbar: PayuToolbar?) {
        val option = paymentModel.paymentOption ?: return
        val activity = checkoutActivity ?: return
        // The payment carries the keys of the offer applied to it, and none when no offer is applied.
        payuBizparams.offerKey = InternalConfig.selectedOfferInfo?.takeIf { it.isValid }?.offerMap?.keys?.joinToString(",")
        requestHash("payment_source", option) { hash ->
            val post = L(formEncode(postFields(option, hash)), if (p.h_3) 0 else 1)
            androidx.compose.runtime.saveable.o()
                .startCustomBrowser(activity, option, transactionListener, post, toolbar, checkoutProConfig, payuBizparams)
        }
    }

    /**
     * Validates with the gateway the offers for a payment by paymentMode (with its bin, bank or saved
     * card's token, and the offer the user chose, else the offers are auto-applied); onResult gets
     * the selected offer, whose keys a payment carries once it is applied; onError gets an error answer (else the merchant does).
     */
    fun validateOfferDetails(paymentMode: String, bin: String?, bankCode: String?, cardToken: String?, offerKey: String?,
                             onError: ((ErrorResponse) -> Unit)?, onResult: (SelectedOfferInfo) -> Unit) =
        postRequest(ValidateOfferServiceRequest(paymentMode, bin, bankCode, cardToken, offerKey, payuBizparams, paymentParams, onError) {
            onResult((it as SelectedOfferInfo).apply { isValidated = true })
        })

    /** Asks the merchant for the hash of command; onHash gets it once the merchant answers. */
    private fun requestHash(command: String, option: PaymentOption?, onHash: (String) -> Unit) {
        val hashRequest = PaymentHashBuilder(paymentParams, payuBizparams, option).buildHashForCommand(command)
        j.b_3[command] = com.payu.checkoutpro.listeners.a { hashes -> onHash(hashes[command].orEmpty()) }
        j.d[command] = System.currentTimeMillis()
        checkoutProListener.generateHash(hashRequest,
            androidx.media3.exoplayer.hls.o(com.payu.checkoutpro.models.o(command), 0))
    }

    private fun postFields(option: PaymentOption, hash: String): Map<String, Any?> {
        val extra = paymentParams.additionalParams ?: HashMap()
        val other = option.otherParams ?: HashMap()
        return linkedMapOf(
            "key" to paymentParams.key, "txnid" to paymentParams.transactionId, "amount" to paymentParams.amount,
            "vpa" to (option as? UPIOption)?.vpa,
            "productinfo" to paymentParams.productInfo, "firstname" to paymentParams.firstName,
            "email" to paymentParams.email, "phone" to paymentParams.phone, "surl" to paymentParams.surl,
            "furl" to paymentParams.furl, "udf1" to extra["udf1"], "udf2" to extra["udf2"], "udf3" to extra["udf3"],
            "udf4" to extra["udf4"], "udf5" to extra["udf5"], "user_credentials" to paymentParams.userCredential,
            "pg" to other["pg"], "bankcode" to other["bankCode"], "offer_key" to payuBizparams.offerKey, "hash" to hash,
            "wallet_recharge_amount" to extra.remove("walletRechargeAmount")
        ) + cardFields(option)
    }

    /** A card's fields: its number, name, CVV and expiry, and whether the user saves it. */
    private fun cardFields(option: PaymentOption): Map<String, Any?> {
        val card = option as? CardOption ?: return emptyMap()
        return mapOf("ccnum" to card.cardNumber, "ccname" to card.nameOnCard, "ccvv" to card.cvv,
            "ccexpmon" to card.expiryMonth, "ccexpyr" to card.expiryYear, "store_card" to if (card.shouldSaveCard) "1" else null,
            "store_card_token" to (card as? SavedCardOption)?.cardToken)
    }

    /** Posts the request to the gateway's post service off the main thread; its answer comes back on it. */
    fun postRequest(request: PostServiceRequest) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            val error = ErrorResponse()
            try {
                val answer = JSONObject(post(gatewayUrl() + request.path, formEncode(request.form())))
                if (answer.optInt("status") == 1) {
                    val result = request.parse(answer)
                    main.post { request.callback(result) }
                    return@execute
                }
                error.errorMessage = answer.optString("msg")
                if (answer.has("errorCode")) error.errorCode = answer.getInt("errorCode")
            } catch (e: Exception) {
                error.errorMessage = e.toString()
            }
            main.post { request.onError?.invoke(error) ?: j.c_4?.onError(error) }
        }
    }

    /** Asks the gateway for the card's details by its BIN (getBinInfo), with the convenience fees of its category. */
    override fun getBinInfo(cardBin: String, onDetails: (BinBaseDetails) -> Unit) {
        postRequest(GatewayCall("merchant/postservice?form=2",
            mapOf("key" to paymentParams.key, "command" to "getBinInfo", "var1" to "1", "var2" to cardBin), { answer ->
                val data = answer.getJSONObject("data")
                val info = CardBinInfo().apply {
                    cardType = CardType.valueOf(data.getString("cardType"))
                    cardScheme = CardScheme.values().firstOrNull { it.name == data.optString("cardScheme") }
                    issuingBank = data.optString("issuingBank")
                    isEmiAvailable = data.optBoolean("isEmi")
                }
                val emi = data.optJSONObject("emi")
                val tenures = emi?.optJSONArray("tenures")
                BinBaseDetails(info, answer.optJSONObject("convenienceFee")?.let {
                    OfferDecoder.toFeeCombinations(ConvenienceFeeDetails.fromJson(it))
                }, null, tenures?.let { list -> (0 until list.length()).mapTo(ArrayList()) { list.getJSONObject(it).toEmiOption() } },
                    emi?.optString("state")?.let { state -> PaymentState.values().firstOrNull { it.name == state } })
            }, { onDetails(it as BinBaseDetails) }, null))
    }

    /** A bank's EMI tenure from the gateway: its bank, months and yearly interest rate. */
    private fun JSONObject.toEmiOption() = EMIOption().apply {
        bankName = optString("bankName")
        paymentType = PaymentType.EMI
        otherParams = hashMapOf("bankCode" to optString("bankCode"), "pg" to "EMI")
        months = optInt("months")
        interestRate = optDouble("interestRate", 0.0)
    }

    /** Asks the gateway whether the option's phone is eligible for the option (pay later, EMI). */
    override fun verifyEligibilityAPI(paymentOption: PaymentOption, listener: VerifyServiceListener) {
        val var1 = JSONObject().put("customerDetails", JSONObject().put("mobile", paymentOption.phoneNumber))
            .put("transactionDetails", JSONObject().put("amount", paymentParams.amount))
            .put("paymentOptions", JSONObject().put("bankCode", paymentOption.otherParams?.get("bankCode")))
        postRequest(GatewayCall("merchant/postservice?form=2",
            mapOf("key" to paymentParams.key, "command" to "get_checkout_details", "var1" to var1.toString()),
            { it }, { val answer = it as JSONObject; listener.eligibilityDetails(answer.optBoolean("eligible"), answer.optString("msg")) },
            { listener.eligibilityDetails(false, it.errorMessage) }))
    }

    /**
     * Validates the offer on an option (of its type, or else its category), as validateOfferDetails above; a saved card
     * (of type CARD or SODEXO) gives its token in place of the category. The listener hears an error answer as an invalid
     * offer, with the error's message as its failure reason.
     */
    override fun validateOfferDetails(paymentType: String?, cardBin: String?, bankCode: String?, category: String?,
                                      offerKey: String?, listener: OnValidateOfferListener) =
        validateOfferDetails((paymentType ?: category).orEmpty(), cardBin, bankCode,
            category.takeIf { paymentType == PaymentType.CARD.name || paymentType == PaymentType.SODEXO.name }, offerKey, {
                listener.onValidateOfferResponse(SelectedOfferInfo(null, null, null, null, false, false, false, false, false, null,
                    it.errorMessage))
            }) {
            listener.onValidateOfferResponse(it)
        }

    /** The user's saved options (the global vault): fetches them, or logs the user out, with params. */
    override fun fetchGvQuickPay(params: HashMap<String, String>, fetch: Boolean, listener: OnGVQuickPayListener) {
        postRequest(GatewayCall(if (fetch) "gv/quickPay" else "gv/logout", params, { it },
            { listener.onSuccess(it) }, { listener.onError(it) }))
    }

    /** Verifies the OTP that unlocks the user's saved options; the answer holds the user's token. */
    override fun verifyOtp(request: JSONObject, otp: String, listener: OnGVQuickPayListener) {
        postRequest(GatewayCall("gv/verifyOtp", mapOf("request" to request.toString(), "otp" to otp),
            { it.getString("userToken") }, { listener.onSuccess(it) }, { listener.onError(it) }))
    }

    /**
     * Deletes a saved option of the user (delete_payment_instrument): a saved card by its token, another
     * option by its bank code, with the saved options' phone when it has one.
     */
    override fun deleteSavedOption(paymentOption: PaymentOption, listener: OnGVQuickPayListener) {
        val token = (paymentOption as? SavedCardOption)?.cardToken ?: paymentOption.otherParams?.get("bankCode") as String?
        requestHash("delete_payment_instrument", paymentOption) { hash ->
            postRequest(GatewayCall("merchant/postservice?form=2", mapOf("key" to paymentParams.key,
                "command" to "delete_payment_instrument", "var1" to paymentParams.userCredential, "var2" to token,
                "mobileNumber" to paymentOption.phoneNumber, "hash" to hash),
                { paymentOption }, { listener.onSuccess(it) }, { listener.onError(it) }))
        }
    }

    /** The balance of the meal card that the merchant's check_balance_var1 names (check_balance); none without one. */
    override fun getBalanceFromSodexo(onResult: (SodexoCardOption?) -> Unit) {
        val card = paymentParams.additionalParams?.get("check_balance_var1") as String? ?: return onResult(null)
        requestHash("check_balance", null) { hash ->
            postRequest(GatewayCall("merchant/postservice?form=2", mapOf("key" to paymentParams.key,
                "command" to "check_balance", "var1" to card, "hash" to hash),
                { SodexoCardOption().apply { cardToken = card; balance = it.getString("balance") } },
                { onResult(it as SodexoCardOption) }, { onResult(null) }))
        }
    }

    /** Asks the gateway for the balance of the user's (the payment's phone) wallet of the option's bank code. */
    override fun fetchWalletBalance(paymentOption: PaymentOption, onBalance: (Double) -> Unit, onError: BaseApiListener) {
        postRequest(GatewayCall("olw/balance", mapOf("key" to paymentParams.key, "phone" to paymentParams.phone,
            "bankcode" to paymentOption.otherParams?.get("bankCode")?.toString()), { it.getDouble("balance") },
            { onBalance(it as Double) }, { onError.onError(it) }))
    }

    /** Posts the payment with the option, as the payment page would, and the user's MPIN to the wallet's payment. */
    override fun payWithWallet(paymentOption: PaymentOption, mPin: String, onAnswer: (JSONObject) -> Unit, onError: BaseApiListener) {
        requestHash("payment_source", paymentOption) { hash ->
            postRequest(GatewayCall("olw/pay", postFields(paymentOption, hash).mapValues { it.value?.toString() } + ("mpin" to mPin),
                { it.getJSONObject("result") }, { onAnswer(it as JSONObject) }, { onError.onError(it) }))
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        /** Runs a device-id request of the layer (posted as a Runnable). */
        @JvmStatic
        fun a(callback: (String?) -> Unit, layer: RalreRelApiLayer) = layer.getDeviceId(callback)

        /** The gateway's base URL: the payu.gateway setting, else the production or test host. */
        @JvmStatic
        fun gatewayUrl(): String =
            System.getProperty("payu.gateway") ?: if (p.h_3) "https://secure.payu.in/" else "https://test.payu.in/"

        @JvmStatic
        fun formEncode(fields: Map<String, Any?>): String = fields.filterValues { it != null }
            .map { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }.joinToString("&")

        private fun post(url: String, body: String): String {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(body.toByteArray()) }
            return connection.inputStream.bufferedReader().use { it.readText() }
        }
    }
}
