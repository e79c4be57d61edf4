/*
 * Provides a decoder base in which each read that takes a descriptor and an index forwards to a
 * plain read, and many plain reads end in decodeValue, which throws. Subclasses supply B, C, n and
 * r, which are declared abstract here, and may override the rest. The companion holds static
 * helpers that do not touch that decoder state. toSelectedOfferInfo walks a validate offer result,
 * gathers the valid offers into one map, writes their keys into the given params as a side effect
 * and returns a SelectedOfferInfo. The fee helpers copy ConvenienceFeeDetails charges into
 * ConvenienceFeeCharges lists wrapped in FeeCombinations, and addConvenienceFeeData also hands
 * each one to CFManager.
 */
package com.payu.gpay.utils

import android.util.Log
import com.payu.base.models.ConvenienceFeeCharges
import com.payu.base.models.DiscountDetailsofOffers
import com.payu.base.models.FeeCombinations
import com.payu.base.models.OfferInfo
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUUserDetail
import com.payu.base.models.SKU
import com.payu.base.models.SelectedOfferInfo
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails
import com.payu.india.Model.validateOffer.ValidateOfferResult
import com.payu.paymentparamhelper.d as PaymentParams
import com.payu.ui.model.managers.CFManager
import kotlinx.serialization.descriptors.e
import kotlinx.serialization.encoding.a
import kotlinx.serialization.encoding.c
import kotlinx.serialization.i
import kotlinx.serialization.internal.d0

/**
 * Decoder base whose untyped reads fail, together with helpers for offers and convenience fees.
 */
abstract class OfferDecoder : c, a {

    /**
     * Does nothing, so finishing a structure performs no check or cleanup in this base.
     */
    override fun a(descriptor: e) {}

    abstract override fun B(): Byte

    /**
     * Like most methods here that take a descriptor and an index, this ignores both and returns
     * the plain read, here C(), so the element position has no effect on the value.
     */
    override fun c(descriptor: d0, index: Int): Short {
        return C()
    }

    abstract override fun C(): Short

    /**
     * Forwards to D(), which throws, so this read fails too unless a subclass overrides D or this
     * method.
     */
    override fun d(descriptor: d0, index: Int): Float {
        return D()
    }

    /**
     * Ends in decodeValue, which returns Nothing, so the body needs no return statement; E, h, j,
     * k and q follow the same pattern.
     */
    override fun D(): Float {
        decodeValue()
    }

    /**
     * Reads a Char through j(), which throws in this base.
     */
    override fun e(descriptor: d0, index: Int): Char {
        return j()
    }

    override fun E(): Double {
        decodeValue()
    }

    /**
     * Ignores descriptor and index and returns r(), so Long elements work once a subclass supplies
     * r.
     */
    override fun f(descriptor: e, index: Int): Long {
        return r()
    }

    /**
     * Returns this same object, so any reads that follow run on the same decoder and share its
     * state.
     */
    override fun g(descriptor: e): a {
        return this
    }

    override fun h(): Boolean {
        decodeValue()
    }

    override fun j(): Char {
        decodeValue()
    }

    /**
     * Never consults the descriptor; like the other untyped reads it throws, so a subclass must
     * override it before this method can return any value.
     */
    override fun k(descriptor: e): Int {
        decodeValue()
    }

    override fun l(descriptor: d0, index: Int): Byte {
        return B()
    }

    /**
     * Abstract, and also the source for o(), so indexed Int elements depend on it.
     */
    abstract override fun n(): Int

    override fun o(descriptor: e, index: Int): Int {
        return n()
    }

    /**
     * Descriptor, index and previousValue are all dropped; the result comes from A(deserializer)
     * alone, so an earlier value for the element is never merged into the new one.
     */
    override fun <T> p(
        descriptor: e,
        index: Int,
        deserializer: kotlinx.serialization.a<T>,
        previousValue: T?
    ): T {
        return A(deserializer)
    }

    /**
     * Strings also fail here, and t() forwards to this method, so String elements need an override
     * of q.
     */
    override fun q(): String {
        decodeValue()
    }

    abstract override fun r(): Long

    /**
     * Routes Boolean elements to h(), which throws in this base.
     */
    override fun s(descriptor: e, index: Int): Boolean {
        return h()
    }

    override fun t(descriptor: e, index: Int): String {
        return q()
    }

    /**
     * Always true in this base, which makes v() skip its null branch and always call A.
     */
    override fun u(): Boolean {
        return true
    }

    override fun <T : Any> v(
        descriptor: e,
        index: Int,
        deserializer: kotlinx.serialization.a<T?>,
        previousValue: T?
    ): T? {
        // Null is returned only when deserializer.descriptor.c() and u() are both false; with u()
        // returning true here, a subclass must override u to return false before this branch can
        // ever yield null.
        return if (!deserializer.descriptor.c() && !u()) {
            null
        } else {
            A(deserializer)
        }
    }

    /**
     * Returns this and ignores the descriptor, so y() also ends up with this same object.
     */
    override fun x(descriptor: e): c {
        return this
    }

    /**
     * descriptor.h(index) is evaluated and passed to x, which in this base discards it and returns
     * this.
     */
    override fun y(descriptor: d0, index: Int): c {
        return x(descriptor.h(index))
    }

    override fun z(descriptor: e, index: Int): Double {
        return E()
    }

    /**
     * Typed as Nothing so callers compile without a return value; the message holds the runtime
     * class of the concrete decoder, which tells subclasses apart.
     */
    open fun decodeValue(): Nothing {
        throw i(
            "${this::class} can't retrieve untyped values"
        )
    }

    companion object {
        /**
         * Locks the companion object, so concurrent calls log one at a time; on Android a tag is
         * loggable at VERBOSE only after its level is lowered from the default INFO, so by default
         * nothing is written.
         */
        @JvmStatic
        @Synchronized
        fun log(message: String) {
            if (Log.isLoggable("PAYU", Log.VERBOSE)) {
                Log.v("PAYU", message)
            }
        }

        /**
         * Builds the selected offer info from a validate offer result and joins the keys of the
         * offers found into the offer key of the given params.
         */
        @JvmStatic
        fun toSelectedOfferInfo(
            validateOfferResult: ValidateOfferResult?,
            mPayUPaymentParams: PayUPaymentParams,
            bizParams: PaymentParams
        ): SelectedOfferInfo {
            // A null result skips the whole walk and takes the fallback at the end, leaving
            // bizParams untouched.
            return if (validateOfferResult != null) {
                val offersDetailsMap = HashMap<String, OfferInfo>()
                var isEmiOfferExists = false
                var isCashBackOfferExits = false
                if (validateOfferResult.offers != null) {
                    // Null and invalid entries are skipped, so only valid offers reach the map.
                    for (m in validateOfferResult.offers ?: emptyList()) {
                        if (m != null) {
                            if (m.isValid) {
                                val offerInfo = OfferInfo(
                                    null,
                                    m.title,
                                    m.offerKey,
                                    m.description,
                                    m.termsAndConditions,
                                    m.termsLink,
                                    m.offerType,
                                    m.minAmount,
                                    m.maxAmount,
                                    m.validFrom,
                                    m.validTo,
                                    m.offerCategory,
                                    m.isEmiOffer,
                                    m.isNoCostEmi,
                                    m.isAllPaymentMethodsAllowed,
                                    DiscountDetailsofOffers(
                                        m.discountType,
                                        null,
                                        m.bankInfo?.label,
                                        m.bankInfo?.latitude,
                                        m.bankInfo?.longitude
                                    ),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    m.isUserSpecific,
                                    m.isSkuOffer,
                                    if (m.userDetail != null) {
                                        PayUUserDetail(
                                            m.userDetail!!.name,
                                            m.userDetail!!.email,
                                            m.userDetail!!.phone
                                        )
                                    } else {
                                        null
                                    }
                                )
                                // Only set when true, so one EMI offer anywhere keeps the flag on
                                // for the whole result.
                                if (m.isEmiOffer) {
                                    isEmiOfferExists = m.isEmiOffer
                                }
                                // Keyed by offerKey alone, so a later valid offer with the same
                                // key replaces the earlier one.
                                offersDetailsMap[m.offerKey] = offerInfo

                            }
                        }
                    }
                }

                // Only non-empty SKU offer lists are walked; each valid entry adds its offers
                // keyed by offer and SKU together.
                if (validateOfferResult.skuOffers != null && validateOfferResult.skuOffers!!.isNotEmpty()) {
                    for (skuOffer in validateOfferResult.skuOffers!!) {
                        if (skuOffer != null && skuOffer.isValid) {
                            val sku = skuOffer.sku
                            //Setting SKU name from the SKU details of the payment params
                            val arrSKUDetailObj = mPayUPaymentParams.skuDetails
                            if (arrSKUDetailObj != null) {
                                val skusList = arrSKUDetailObj.skus
                                if (skusList != null) {
                                    for (skuObject in skusList) {
                                        // Matches on skuId and writes the name into the sku object
                                        // of the result itself; if several SKUs in the params
                                        // share the id, the last one's name wins.
                                        if (sku.skuId == skuObject.skuId) {
                                            sku.skuName = skuObject.skuName
                                        }
                                    }
                                }
                            }
                            // One SKU object is built per SKU offer and shared by every OfferInfo
                            // made from that offer's list.
                            val skuDetails = SKU(
                                sku.skuAmount,
                                sku.skuCode,
                                sku.skuId,
                                sku.skuName,
                                null,
                                sku.isCashback
                            )
                            // Combined, so one valid SKU offer with cashback marks the whole
                            // result.
                            isCashBackOfferExits = isCashBackOfferExits || sku.isCashback
                            for (o in skuOffer.offers) {
                                val offerInfo = OfferInfo(
                                    skuDetails,
                                    o.title,
                                    o.offerKey,
                                    o.description,
                                    o.termsAndConditions,
                                    o.termsLink,
                                    o.offerType,
                                    o.minAmount,
                                    o.maxAmount,
                                    o.validFrom,
                                    o.validTo,
                                    o.offerCategory,
                                    o.isEmiOffer,
                                    o.isNoCostEmi,
                                    o.isAllPaymentMethodsAllowed,
                                    DiscountDetailsofOffers(
                                        o.discountType,
                                        null,
                                        o.bankInfo?.label,
                                        o.bankInfo?.latitude,
                                        o.bankInfo?.longitude
                                    ),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    o.isUserSpecific,
                                    o.isSkuOffer,
                                    if (o.userDetail != null) {
                                        PayUUserDetail(
                                            o.userDetail!!.name,
                                            o.userDetail!!.email,
                                            o.userDetail!!.phone
                                        )
                                    } else {
                                        null
                                    }
                                )


                                // Uses the same sticky rule as the plain offers, so EMI offers of
                                // either kind set one shared flag.
                                if (o.isEmiOffer) {
                                    isEmiOfferExists = o.isEmiOffer
                                }

                                // The key joins offerKey and skuId with no separator, so offer "A"
                                // on SKU 7 is stored as "A7", which keeps one offer on different
                                // SKUs apart.
                                offersDetailsMap[o.offerKey + skuDetails.skuId] = offerInfo
                            }
                        }
                    }
                }

                // When any offer was kept, the map keys become a comma-separated offer key on
                // bizParams; HashMap order is not insertion order, so keys "X" and "Y7" may come
                // out as "X,Y7" or "Y7,X".
                if (offersDetailsMap.isNotEmpty()) {
                    // Cleared first so a key left from an earlier call does not stay at the front
                    // of the joined list.
                    bizParams.offerKey = null
                    for (offerKey in offersDetailsMap.keys) {
                        if (bizParams.offerKey.isNullOrEmpty()) {
                            bizParams.offerKey = offerKey
                        } else {
                            bizParams.offerKey =
                                bizParams.offerKey + "," + offerKey
                        }

                    }
                    // The fifth argument is true whenever skuOffers is non-null, even if that list
                    // had no valid entry; the sixth is true if the result or any valid SKU carries
                    // cashback.
                    SelectedOfferInfo(
                        validateOfferResult.amount,
                        validateOfferResult.discountAmount,
                        validateOfferResult.discountedAmount,
                        validateOfferResult.payableAmount,
                        validateOfferResult.skuOffers != null,
                        validateOfferResult.isCashbackOffer || isCashBackOfferExits,
                        isEmiOfferExists,
                        true,
                        true,
                        offersDetailsMap,
                        validateOfferResult.message
                    )
                } else {
                    // No valid offer was found, so every offer flag is false, the map is null, the
                    // ninth argument takes validateOfferResult.isValid, and bizParams.offerKey
                    // keeps whatever it held before.
                    SelectedOfferInfo(
                        validateOfferResult.amount,
                        validateOfferResult.discountAmount,
                        validateOfferResult.discountedAmount,
                        validateOfferResult.payableAmount,
                        false,
                        false,
                        false,
                        true,
                        validateOfferResult.isValid,
                        null,
                        validateOfferResult.message
                    )
                }
            } else {
                SelectedOfferInfo(
                    mPayUPaymentParams.amount?.toDoubleOrNull(),
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    true,
                    false,
                    null,
                    null
                )
            }
        }

        /**
         * Builds the fee combination of the given card type; null when there is none for it.
         */
        @JvmStatic
        fun createFeeCombination(
            cardType: String,
            feeCharges: HashMap<String, ConvenienceFeeDetails>?
        ): FeeCombinations? {
            // Looks up the exact cardType key; a null map or a missing or null entry returns null.
            if (feeCharges != null) {
                val feeCharge: ConvenienceFeeDetails? = feeCharges[cardType]
                if (feeCharge != null) {
                    val cfCharges = ArrayList<ConvenienceFeeCharges>()
                    // Null charges leave the list empty, so a fee combination is still returned,
                    // just with no charges.
                    if (feeCharge.charges != null) {
                        for (constant in feeCharge.charges!!) {
                            cfCharges.add(
                                ConvenienceFeeCharges(
                                    constant.chargeType,
                                    constant.chargeValue,
                                    constant.minAmount,
                                    constant.maxAmount,
                                    constant.taxValue
                                )
                            )
                        }
                    }
                    return FeeCombinations(
                        feeCharge.category,
                        feeCharge.subCategory,
                        cfCharges
                    )
                }
            }
            return null
        }

        @JvmStatic
        fun addConvenienceFeeData(
            cfDetailsObject: HashMap<out String?, out ConvenienceFeeDetails?>?,
            isCCDCupported: Boolean
        ) {
            val feeCombinationsHashMap = HashMap<String, FeeCombinations>()
            if (cfDetailsObject != null) {
                // Null values are skipped; each other entry is copied into a FeeCombinations and
                // passed to CFManager with the same support flag.
                for ((key, value) in cfDetailsObject) {
                    if (value != null) {
                        val cfCharges = ArrayList<ConvenienceFeeCharges>()
                        if (value.charges != null) {
                            for (constant in value.charges!!) {
                                cfCharges.add(
                                    ConvenienceFeeCharges(
                                        constant.chargeType,
                                        constant.chargeValue,
                                        constant.minAmount,
                                        constant.maxAmount,
                                        constant.taxValue
                                    )
                                )
                            }
                        }
                        val feeCombinations = FeeCombinations(
                            value.category,
                            value.subCategory,
                            cfCharges
                        )
                        if (key != null) {
                            feeCombinationsHashMap[key] = feeCombinations
                        }
                        // Runs for every non-null value, including one whose key is null.
                        CFManager.addCFData(key ?: "", feeCombinations, isCCDCupported)
                    }
                }
            }
        }

        /**
         * Builds the fee combination of the first entry only.
         */
        @JvmStatic
        fun toFeeCombinations(cfDetailsObject: HashMap<String, out ConvenienceFeeDetails?>?): FeeCombinations? {
            // Charges are collected into one list that ends up in the returned combination.
            var feeCombinations: FeeCombinations? = null
            val cfCharges = ArrayList<ConvenienceFeeCharges>()
            if (cfDetailsObject != null) {
                // Only the first entry in HashMap iteration order is used, whichever key that is;
                // the loop breaks after it.
                for ((_, feeCharge) in cfDetailsObject) {
                    if (feeCharge != null) {
                        if (feeCharge.charges != null) {
                            for (constant in feeCharge.charges!!) {
                                cfCharges.add(
                                    ConvenienceFeeCharges(
                                        constant.chargeType,
                                        constant.chargeValue,
                                        constant.minAmount,
                                        constant.maxAmount,
                                        constant.taxValue
                                    )
                                )
                            }
                        }
                    }
                    // Runs even when the first value is null: then category and subcategory become
                    // the text "null" and the charge list stays empty.
                    feeCombinations =
                        FeeCombinations(feeCharge?.category.toString(), feeCharge?.subCategory.toString(), cfCharges)
                    break
                }
            }
            // Stays null only when the map is null or has no entries.
            return feeCombinations
        }
    }
}
