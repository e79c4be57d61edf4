/*
 * Turns the payment parameters into pipe-delimited strings to be hashed, returning each as a map
 * with "hashString", "hashName" and, for the payment-source commands, "postSalt".
 * buildHashForCommand picks a branch by command name. Lookup and the generic commands give short
 * strings. The payment-source commands join key, transaction id, amount, product info, first name,
 * email and five UDFs, then add segments from buildBeneficiaryString, buildSiParams and the wealth
 * product list. putPostSalt runs last on those maps to add the optional charge and split fields.
 * No method changes the constructor inputs, so the methods can be called in any order.
 */
package com.payu.checkoutpro.factory

import com.payu.base.models.NBOptions
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentOption
import com.payu.paymentparamhelper.d
import com.payu.paymentparamhelper.g

/**
 * Builds the hash strings for payment commands.
 * The hash maps it returns carry "hashString" and "hashName" keys.
 */
class PaymentHashBuilder(
    val paymentParams: PayUPaymentParams,
    val cartParams: d?,
    val paymentOption: PaymentOption?
) {

    var pendingHash: String? = null

    // Helpers -------------------------------------------------------------

    fun buildSiParams(siParams: PayUSIParams?): String {
        // Each SI segment ends in a pipe, so a missing SI block still leaves an empty slot: null
        // gives just "|".
        if (siParams == null) return "|"
        val sb = StringBuilder("{")
        sb.append(g.appendKeyValueToStingBuilder("paymentStartDate", siParams.paymentStartDate))
        sb.append(g.appendKeyValueToStingBuilder("paymentEndDate", siParams.paymentEndDate))
        // A pre-auth transaction carries only the two dates. The last character is dropped before
        // the brace is closed, and this path never adds the free-trial marker.
        if (siParams.isPreAuthTxn) {
            sb.deleteCharAt(sb.length - 1)
            return "$sb}" + "|"
        }
        sb.append(g.appendKeyValueToStingBuilder("billingAmount", siParams.billingAmount))
        sb.append(g.appendKeyValueToStingBuilder("billingCurrency", siParams.billingCurrency))
        sb.append(g.appendKeyValueToStingBuilder("billingCycle", siParams.billingCycle))
        sb.append(g.appendKeyValueToStingBuilder("billingInterval", siParams.billingInterval))
        // Remarks are added only when non-null and non-empty; the billing fields above are passed
        // on without such a check.
        siParams.remarks?.takeIf { it.isNotEmpty() }
            ?.let { sb.append(g.appendKeyValueToStingBuilder("remarks", siParams.remarks)) }
        val addParams = paymentParams.additionalParams
        // The UPI SI fields are added only when the isUPISI entry equals Boolean true; a missing
        // map, a missing key or a non-Boolean value does not match.
        if (addParams?.get("isUPISI") == true) {
            siParams.billingLimit?.let {
                // billingLimit and billingRule are skipped when their name is empty.
                if (it.name.isNotEmpty()) sb.append(
                    g.appendKeyValueToStingBuilder(
                        "billingLimit",
                        siParams.billingLimit
                    )
                )
            }
            siParams.billingRule?.let {
                if (it.name.isNotEmpty()) sb.append(
                    g.appendKeyValueToStingBuilder(
                        "billingRule",
                        siParams.billingRule
                    )
                )
            }
            siParams.billingDate?.takeIf { it.isNotEmpty() }
                ?.let { sb.append(g.appendKeyValueToStingBuilder("billingDate", siParams.billingDate)) }
        }
        // Drops the last character before the closing brace. A free-trial SI adds a further "1|"
        // slot, so the segment becomes "{...}|1|" instead of "{...}|".
        sb.deleteCharAt(sb.length - 1)
        return "${sb}}" + "|" + if (siParams.isFreeTrial && !siParams.isPreAuthTxn) "1|" else ""
    }

    fun buildBeneficiaryString(): StringBuilder {
        val beneStr = StringBuilder()
        // beneficiaryDetails is read only when the payment option is an NBOptions.
        val bene = (paymentOption as? NBOptions)?.beneficiaryDetails
        // Account number and IFSC set directly on the payment option take precedence over the NB
        // beneficiary details. Both must be non-blank; otherwise the detailed object with name,
        // account type and verification mode is used when present.
        if (!paymentOption?.accountNumber.isNullOrBlank() && !paymentOption?.ifscCode.isNullOrBlank()) {
            beneStr.append("{\"beneficiaryAccountNumber\":\"")
            beneStr.append(paymentOption?.accountNumber)
            beneStr.append("\",\"ifscCode\":\"")
            beneStr.append(paymentOption?.ifscCode)
            beneStr.append("\"}")
        } else if (bene != null) {
            beneStr.append("{\"beneficiaryName\":\"")
            beneStr.append(bene.beneficiaryName)
            beneStr.append("\",\"beneficiaryAccountNumber\":\"")
            beneStr.append(bene.beneficiaryAccountNumber)
            beneStr.append("\",\"ifscCode\":\"")
            beneStr.append(bene.beneficiaryIfsc)
            beneStr.append("\",\"beneficiaryAccountType\":\"")
            beneStr.append(bene.beneficiaryAccountType)
            beneStr.append("\",\"verificationMode\":\"")
            beneStr.append(bene.verificationMode?.name)
            beneStr.append("\"}")
        }
        // The trailing pipe is always added, so with neither source present the result is just
        // "|", which keeps the later field positions of the hash string fixed.
        beneStr.append("|")
        return beneStr
    }

    // hash building -------------------------------------------------------

    fun buildHashForCommand(command: String): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        // The lookup hash is the raw lookup_post_data value, with no key or command prefix. A
        // missing or empty map yields an empty result, and the value must be a String.
        if (command == "lookup_api_hash") {
            val additionalParams =  paymentParams.additionalParams
            if (additionalParams.isNullOrEmpty()) {
                return hashMap
            }
            val postData = additionalParams["lookup_post_data"]
            hashMap.putAll(
                mapOf(
                    "hashString" to postData as String,
                    "hashName" to command
                )
            )
            return hashMap
        }

        // SI and wealth commands share buildHashEntries. Only a null additional map stops them; an
        // empty map still produces a hash with empty UDFs.
        if (command == "si_payment_source"
            || command == "wealth_tech_payment_source"
        ) {
            // Summarized preparation for SI/Wealth hashing
            val additionalParams = paymentParams.additionalParams
            if (additionalParams == null) {
                return hashMap
            }

            // Extract additional parameters
            val siParams = this.paymentParams.payUSIParams
            val udfList = extractUdfs(additionalParams)

            // Determine the amount to be used
            val enachAmount = additionalParams["enach_amount"] as? String
            // enach_amount replaces the payment amount unless the SI is pre-auth. For example,
            // enach_amount "1.00" with amount "500" gives "1.00" for a normal SI and "500" for a
            // pre-auth one; a null or empty enach_amount falls back to the payment amount.
            val amount = when {
                !enachAmount.isNullOrEmpty() && (siParams == null || !siParams.isPreAuthTxn) -> enachAmount
                else -> this.paymentParams.amount
            }

            return buildHashEntries(command, udfList, amount, siParams)
        } else if (command == "payment_source") {
            val additionalParams = paymentParams.additionalParams ?: return hashMap

            // Extract UDFs for easy readability
            val udf1 = additionalParams["udf1"] as? String ?: ""
            val udf2 = additionalParams["udf2"] as? String ?: ""
            val udf3 = additionalParams["udf3"] as? String ?: ""
            val udf4 = additionalParams["udf4"] as? String ?: ""
            val udf5 = additionalParams["udf5"] as? String ?: ""
            // Example: with all UDFs empty the string is
            // key|txnid|amount|productinfo|firstname|email followed by eleven pipes: one after
            // email, one after each of udf1 to udf4, and six after udf5.
            hashMap.putAll(
                mapOf(
                    "hashString" to StringBuilder().apply {
                        append(this@PaymentHashBuilder.paymentParams.key).append('|')
                        append(this@PaymentHashBuilder.paymentParams.transactionId).append('|')
                        append(this@PaymentHashBuilder.paymentParams.amount).append('|')
                        append(this@PaymentHashBuilder.paymentParams.productInfo).append('|')
                        append(this@PaymentHashBuilder.paymentParams.firstName).append('|')
                        append(this@PaymentHashBuilder.paymentParams.email).append('|')
                        append(udf1).append('|')
                        append(udf2).append('|')
                        append(udf3).append('|')
                        append(udf4).append('|')
                        append(udf5).append("||||||")
                    }.toString(),
                    "hashName" to command
                )
            )
            // postSalt is kept apart from hashString, so the charge and split details sit in their
            // own entry.
            putPostSalt(hashMap)

        } else if (command == "tpv_payment_source") {
            // Summarized preparation for TPV payment source
            val additionalParams = paymentParams.additionalParams ?: return hashMap

            // Extract UDFs for easy readability
            val udf1 = additionalParams["udf1"] as? String ?: ""
            val udf2 = additionalParams["udf2"] as? String ?: ""
            val udf3 = additionalParams["udf3"] as? String ?: ""
            val udf4 = additionalParams["udf4"] as? String ?: ""
            val udf5 = additionalParams["udf5"] as? String ?: ""

            // TPV uses the same layout as payment_source, with the beneficiary segment and its own
            // trailing pipe appended after the six pipes.
            val beneficiaryString = buildBeneficiaryString()

            hashMap.putAll(
                mapOf(
                    "hashString" to StringBuilder().apply {
                        append(this@PaymentHashBuilder.paymentParams.key).append('|')
                        append(this@PaymentHashBuilder.paymentParams.transactionId).append('|')
                        append(this@PaymentHashBuilder.paymentParams.amount).append('|')
                        append(this@PaymentHashBuilder.paymentParams.productInfo).append('|')
                        append(this@PaymentHashBuilder.paymentParams.firstName).append('|')
                        append(this@PaymentHashBuilder.paymentParams.email).append('|')
                        append(udf1).append('|')
                        append(udf2).append('|')
                        append(udf3).append('|')
                        append(udf4).append('|')
                        append(udf5).append("||||||")
                        append(beneficiaryString)
                    }.toString(),
                    "hashName" to command
                )
            )
            hashMap["hashName"] = command
            putPostSalt(hashMap)
        } else {

            // Generic commands hash as key|command|data|. A missing map is treated as empty, so
            // commands with fixed data still work. Example: key "K", command verify_payment and
            // transaction "T1" give "K|verify_payment|T1|".
            val additionalParams =  paymentParams.additionalParams ?: emptyMap()
            // A null or empty user credential becomes "default".
            val userCredentials =
                paymentParams.userCredential.orEmpty().ifEmpty { "default" }

            // A missing value throws when the additional params are present but lack the key
            val hashData = when(command) {
                "get_eligible_payment_options" ->
                    if (additionalParams.isEmpty()) null
                    else additionalParams["get_eligible_payment_options"] as String

                "payment_related_details_for_mobile_sdk" -> userCredentials
                "eligibleBinsForEMI" -> "default"
                "check_isDomestic" ->
                    if (additionalParams.isEmpty()) null
                    else additionalParams["card_bin"] as String
                "validateVPA" ->
                    if (additionalParams.isEmpty()) null
                    else additionalParams["validateVPA"] as String
                "get_sdk_configuration" -> "GET"
                "get_checkout_details" -> {
                    // check_eligibility_var1 wins when it is a non-empty String. Otherwise
                    // get_checkout_details_var1 is used, and if neither qualifies the data is
                    // null.
                    if (additionalParams.isEmpty()) null
                    else (additionalParams["check_eligibility_var1"] as? String)
                        ?.takeIf { it.isNotEmpty() }
                        ?: (additionalParams["get_checkout_details_var1"] as? String)
                            ?.takeIf { it.isNotEmpty() }
                }

                "check_offer_details" ->
                    if (additionalParams.isEmpty()) null
                    else additionalParams["offerKeys"] as String
                "delete_payment_instrument" -> userCredentials
                "check_balance" ->
                    if (additionalParams.isEmpty()) null
                    else additionalParams["check_balance_var1"] as String
                "getBinInfo" ->
                    if (additionalParams.isEmpty()) null
                    else additionalParams["var1"] as String
                "vas_for_mobile_sdk" -> "default"
                "getEmiAmountAccordingToInterest" -> paymentParams.amount
                "verify_payment" -> paymentParams.transactionId
                else -> null
            }
            // Unknown commands and null data leave the map empty, with neither hashString nor
            // hashName.
            if (hashData != null) {
                hashMap.putAll(
                    mapOf(
                        "hashString" to "${paymentParams.key}|$command|$hashData|",
                        "hashName" to command
                    )
                )
            }
        }
        return hashMap
    }

    /**
     * Builds the SI or wealth payment hash. udfList must hold at least five entries, as
     * extractUdfs guarantees. The amount is passed in so the eNACH amount can stand in for the
     * payment amount. With wealth products the string gains beneficiary, SI and product segments;
     * without them only the SI segment follows the UDFs.
     */
    fun buildHashEntries(
        command: String,
        udfList: List<String?>,
        amount: String?,
        siParams: PayUSIParams?,

    ): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        val payUWealthProductsList = paymentParams.payUWealthProducts

        val udf1 = udfList[0]
        val udf2 = udfList[1]
        val udf3 = udfList[2]
        val udf4 = udfList[3]
        val udf5 = udfList[4]
        // A non-empty product list switches to the wealth layout; null or empty uses the plain SI
        // layout.
        val hashString = if (!payUWealthProductsList.isNullOrEmpty()) {
            val productJsonStringBuilder = StringBuilder("[")
            paymentParams.payUWealthProducts?.forEachIndexed { index, payuWealthProductsObject ->
                productJsonStringBuilder.apply {
                    append("{\"type\":\"")
                    append(payuWealthProductsObject.type)
                    append("\",")

                    // Plan, folio, option and scheme are written only when non-blank, each
                    // followed by a comma. Type, amount, receipt and the four mf fields are always
                    // written.
                    if (!payuWealthProductsObject.plan.isNullOrBlank()) {
                        append("\"plan\":\"")
                        append(payuWealthProductsObject.plan)
                        append("\",")
                    }

                    if (!payuWealthProductsObject.folio.isNullOrBlank()) {
                        append("\"folio\":\"")
                        append(payuWealthProductsObject.folio)
                        append("\",")
                    }

                    append("\"amount\":\"")
                    append(payuWealthProductsObject.amount)
                    append("\",")

                    if (!payuWealthProductsObject.option.isNullOrBlank()) {
                        append("\"option\":\"")
                        append(payuWealthProductsObject.option)
                        append("\",")
                    }

                    if (!payuWealthProductsObject.scheme.isNullOrBlank()) {
                        append("\"scheme\":\"")
                        append(payuWealthProductsObject.scheme)
                        append("\",")
                    }

                    append("\"receipt\":\"")
                    append(payuWealthProductsObject.receipt)
                    append("\",\"mf_member_id\":\"")
                    append(payuWealthProductsObject.mfMemberID)
                    append("\",\"mf_user_id\":\"")
                    append(payuWealthProductsObject.mfUserID)
                    append("\",\"mf_partner\":\"")
                    append(payuWealthProductsObject.mfPartner)
                    append("\",\"mf_investment_type\":\"")
                    append(payuWealthProductsObject.mfInvestmentType)
                    append("\"")

                    // mf_amc_code is included when folio is non-blank, whatever the AMC code value
                    // itself is.
                    if (!payuWealthProductsObject.folio.isNullOrBlank()) {
                        append(",\"mf_amc_code\":\"")
                        append(payuWealthProductsObject.mfAmcCode)
                        append("\"")
                    }

                    append("}")
                    // Commas separate the objects, so two products give [{...},{...}] with none
                    // after the last.
                    if (index != paymentParams.payUWealthProducts!!.size - 1) {
                        append(",")
                    }
                }
            }
            productJsonStringBuilder.append("]").toString()

            val mfProducts = if (productJsonStringBuilder.isNotBlank()) {
                val mfProductsBuilder = StringBuilder().apply {
                    // Cart layout is userToken|offerKey||skuCartDetails|products|, with an empty
                    // slot between offer key and cart details. Blank or missing cart values become
                    // empty.
                    append(cartParams?.userToken?.takeIf { it.isNotBlank() } ?: "").append('|')
                    append(cartParams?.offerKey?.takeIf { it.isNotBlank() } ?: "").append("||")
                    append(cartParams?.skuCartDetails?.takeIf { it.isNotBlank() } ?: "").append('|')
                    append(productJsonStringBuilder).append('|')
                }
                mfProductsBuilder
            } else {
                "|"
            }

            // Wealth order: base fields, beneficiary segment, SI segment, then the cart and
            // product segment. Each segment supplies its own trailing pipe.
            StringBuilder().apply {
                append(this@PaymentHashBuilder.paymentParams.key).append('|')
                append(this@PaymentHashBuilder.paymentParams.transactionId).append('|')
                append(amount).append('|')
                append(this@PaymentHashBuilder.paymentParams.productInfo).append('|')
                append(this@PaymentHashBuilder.paymentParams.firstName).append('|')
                append(this@PaymentHashBuilder.paymentParams.email).append('|')
                append(udf1).append('|')
                append(udf2).append('|')
                append(udf3).append('|')
                append(udf4).append('|')
                append(udf5).append("||||||")
                append(buildBeneficiaryString())
                append(buildSiParams(siParams))
                append(mfProducts)
            }.toString()
        } else {
            // Without products, neither the beneficiary segment nor the cart segment is added.
            StringBuilder().apply {
                append(this@PaymentHashBuilder.paymentParams.key).append('|')
                append(this@PaymentHashBuilder.paymentParams.transactionId).append('|')
                append(amount).append('|')
                append(this@PaymentHashBuilder.paymentParams.productInfo).append('|')
                append(this@PaymentHashBuilder.paymentParams.firstName).append('|')
                append(this@PaymentHashBuilder.paymentParams.email).append('|')
                append(udf1).append('|')
                append(udf2).append('|')
                append(udf3).append('|')
                append(udf4).append('|')
                append(udf5).append("||||||")
                append(buildSiParams(siParams))
            }.toString()
        }
        hashMap.putAll(
            mapOf(
                "hashString" to hashString,
                "hashName" to command
            )
        )
        // Every SI and wealth result gets a postSalt entry.
        putPostSalt(hashMap)
        return hashMap
    }

    /**
     * Sets postSalt from additional charges, split payment details and percentage additional
     * charges, in that order. Each non-blank value is prefixed by a pipe. For example, charges
     * "a", no split and percentage "p" give "|a|p". When all are blank the entry is still stored,
     * as an empty string.
     */
    fun putPostSalt(hashMap: HashMap<String, String>) {
        val sb = StringBuilder()
        val additionalCharges = paymentParams.additionalCharges.takeIf { !it.isNullOrBlank() }
        val splitPayments = paymentParams.splitPaymentDetails.takeIf { !it.isNullOrBlank() }
        val percentageAdditionalCharges = paymentParams.percentageAdditionalCharges.takeIf { !it.isNullOrBlank() }

      sb.append(additionalCharges?.let { "|$it" } ?: "")
      sb.append(splitPayments?.let { "|$it" } ?: "")
      sb.append(percentageAdditionalCharges?.let { "|$it" } ?: "")

        hashMap["postSalt"] = sb.toString()
    }

    companion object {
        /** Extract UDF1-UDF5 from a HashMap of additional parameters */
        @JvmStatic
        fun extractUdfs(additionalParams: HashMap<String, Any?>): List<String?> {
            // A missing or non-String UDF becomes empty, and the list always has five entries.
            return listOf(
                additionalParams["udf1"] as? String ?: "",
                additionalParams["udf2"] as? String ?: "",
                additionalParams["udf3"] as? String ?: "",
                additionalParams["udf4"] as? String ?: "",
                additionalParams["udf5"] as? String ?: ""
            )
        }
    }
}
