/*
 * Builds a ValidateOfferResult from the gateway's validation JSON. It reads the top-level amounts
 * and flags first, then the cart-wide offers and the per-SKU offers, both of which go through the
 * shared offers helper. An absent number becomes null through number, an absent boolean becomes
 * false, and an absent string becomes null. An absent array leaves its list null instead of empty.
 */
package com.payu.india.Model.validateOffer;

import com.payu.base.models.PayUUserDetail;
import com.payu.base.models.SKU;
import com.payu.india.Model.GeoLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The gateway's answer to an offer validation: the amount, the instant discount, the amount after
 * it and the amount payable, whether the offers are valid (with the gateway's message), and the
 * offers found, for the whole cart and for each of its SKUs.
 */
public final class ValidateOfferResult {
    public Double amount;
    public Double discountAmount;
    public Double discountedAmount;
    public Double payableAmount;
    /**
     * optBoolean gives false when the key is absent or unreadable, so false here can also mean the
     * key was missing.
     */
    public boolean isCashbackOffer;
    public boolean isValid;
    public String message;
    /**
     * This is null, not empty, when the answer has no offers array, so check for null before
     * iterating.
     */
    public List<Offer> offers;
    public List<SkuOffer> skuOffers;

    /** One offer of the answer. */
    public static final class Offer {
        /**
         * This is each offer's own validity, separate from the result's overall isValid.
         */
        public boolean isValid;
        public String title;
        public String offerKey;
        public String description;
        public String termsAndConditions;
        public String termsLink;
        public String offerType;
        public Double minAmount;
        public Double maxAmount;
        public String validFrom;
        public String validTo;
        public String offerCategory;
        public boolean isEmiOffer;
        public boolean isNoCostEmi;
        public boolean isAllPaymentMethodsAllowed;
        public String discountType;
        /**
         * Filled from bankInfo's label, latitude and longitude; stays null when the offer has no
         * bankInfo object.
         */
        public GeoLocation bankInfo;
        public boolean isUserSpecific;
        public boolean isSkuOffer;
        /**
         * Built from userDetail's name, email and phone, or left null when that object is absent.
         */
        public PayUUserDetail userDetail;
    }

    /** The offers of one SKU of the cart. */
    public static final class SkuOffer {
        public boolean isValid;
        public SKU sku;
        public List<Offer> offers;
    }

    /** Reads the answer's JSON, whose keys are the names of the fields here. */
    public static ValidateOfferResult fromJson(JSONObject json) {
        ValidateOfferResult result = new ValidateOfferResult();
        result.amount = number(json, "amount");
        result.discountAmount = number(json, "discountAmount");
        result.discountedAmount = number(json, "discountedAmount");
        result.payableAmount = number(json, "payableAmount");
        result.isCashbackOffer = json.optBoolean("isCashbackOffer");
        result.isValid = json.optBoolean("isValid");
        // The null fallback keeps a missing message null rather than turning it into text.
        result.message = json.optString("message", null);
        result.offers = offers(json.optJSONArray("offers"));
        JSONArray skuOffers = json.optJSONArray("skuOffers");
        if (skuOffers != null) {
            result.skuOffers = new ArrayList<>();
            for (int i = 0; i < skuOffers.length(); i++) {
                // Each skuOffers entry is expected to be an object that holds a sku object.
                JSONObject skuOfferJson = skuOffers.optJSONObject(i);
                JSONObject skuJson = skuOfferJson.optJSONObject("sku");
                SkuOffer skuOffer = new SkuOffer();
                skuOffer.isValid = skuOfferJson.optBoolean("isValid");
                // skuAmount stays a string here, unlike the Double amounts of the result, and the
                // fifth constructor argument is passed as null.
                skuOffer.sku = new SKU(skuJson.optString("skuAmount", null), skuJson.optString("skuCode", null),
                        skuJson.optString("skuId", null), skuJson.optString("skuName", null), null, skuJson.optBoolean("isCashback"));
                // Per-SKU offers go through the same helper as the cart-wide ones, so the same
                // null rules apply.
                skuOffer.offers = offers(skuOfferJson.optJSONArray("offers"));
                result.skuOffers.add(skuOffer);
            }
        }
        return result;
    }

    /**
     * Shared by the cart-wide and the per-SKU lists. A missing array gives null and an empty one
     * gives an empty list: "offers": [] yields size 0, while no offers key yields null.
     */
    private static List<Offer> offers(JSONArray array) {
        if (array == null) return null;
        List<Offer> offers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            Offer offer = new Offer();
            offer.isValid = json.optBoolean("isValid");
            offer.title = json.optString("title", null);
            offer.offerKey = json.optString("offerKey", null);
            offer.description = json.optString("description", null);
            offer.termsAndConditions = json.optString("termsAndConditions", null);
            offer.termsLink = json.optString("termsLink", null);
            offer.offerType = json.optString("offerType", null);
            offer.minAmount = number(json, "minAmount");
            offer.maxAmount = number(json, "maxAmount");
            offer.validFrom = json.optString("validFrom", null);
            offer.validTo = json.optString("validTo", null);
            offer.offerCategory = json.optString("offerCategory", null);
            offer.isEmiOffer = json.optBoolean("isEmiOffer");
            offer.isNoCostEmi = json.optBoolean("isNoCostEmi");
            offer.isAllPaymentMethodsAllowed = json.optBoolean("isAllPaymentMethodsAllowed");
            offer.discountType = json.optString("discountType", null);
            offer.isUserSpecific = json.optBoolean("isUserSpecific");
            offer.isSkuOffer = json.optBoolean("isSkuOffer");
            JSONObject bankInfo = json.optJSONObject("bankInfo");
            if (bankInfo != null) {
                offer.bankInfo = new GeoLocation();
                offer.bankInfo.label = bankInfo.optString("label", null);
                // optDouble gives NaN for a missing latitude or longitude, unlike number(), which
                // gives null.
                offer.bankInfo.latitude = bankInfo.optDouble("latitude");
                offer.bankInfo.longitude = bankInfo.optDouble("longitude");
            }
            JSONObject user = json.optJSONObject("userDetail");
            if (user != null) {
                offer.userDetail = new PayUUserDetail(user.optString("name", null), user.optString("email", null), user.optString("phone", null));
            }
            offers.add(offer);
        }
        return offers;
    }

    /**
     * For example, {"amount": 500} gives 500.0 for amount and null for payableAmount, which is
     * absent.
     */
    private static Double number(JSONObject json, String key) {
        return json.has(key) ? json.optDouble(key) : null;
    }
}
