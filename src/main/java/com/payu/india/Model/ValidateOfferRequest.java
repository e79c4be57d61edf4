/*
 * Builds the JSON body for an offer validation request. Values are set on the mutable Builder,
 * copied once into final fields by the constructor, and serialised by toJson. When skuDetails is
 * given, toJson starts from that JSON string after parseOfferKeys renames its snake_case keys,
 * then adds or overwrites the request fields on top of it. Without skuDetails it starts from an
 * empty object, and a JSONException in any put makes toJson return null.
 */
package com.payu.india.Model;

import com.payu.india.Model.validateOffer.ValidateOfferDetails;
import com.payu.india.Payu.JsonKeyMapper;
import com.payu.phonepe.BaseRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ValidateOfferRequest extends BaseRequest
{
    // Section 1 for variables declaration.
    public final long amount;
    public final long additionalCharges;
    public final JSONArray offerKeys;
    public final boolean autoApplyOffer;
    public final List<String> bankCodes;
    public final List<String> emiCodes;
    public final String skuDetails;
    public final String percentageAdditionalCharges;
    public final String merchantAdditionalCharges;
    public final String txnId;
    public final String bin;
    public final ValidateOfferDetails validateOfferRequest;
    public final boolean isPricingCFEnable;
    public final String source;
    public final String merchantKey;
    /**
     * This field is boxed while the Builder field is a primitive boolean, so autoboxing fills it
     * and it is never null after construction.
     */
    public final Boolean disableConvFeeCompounding;
    public final String compoundingPercentage;

    // Section 1 ends.


    // Section 2 for instantiation from the builder class Builder.
    public ValidateOfferRequest(Builder builder)
    {
        super(0);
        this.amount = builder.amount;
        this.additionalCharges = builder.additionalCharges;
        this.offerKeys = builder.offerKeys;
        this.autoApplyOffer = builder.autoApplyOffer;
        this.bankCodes = builder.bankCodes;
        this.emiCodes = builder.emiCodes;
        this.skuDetails = builder.skuDetails;
        this.percentageAdditionalCharges = builder.percentageAdditionalCharges;
        this.merchantAdditionalCharges = builder.merchantAdditionalCharges;
        this.txnId = builder.txnId;
        this.bin = builder.bin;
        this.validateOfferRequest = builder.validateOfferRequest;
        this.isPricingCFEnable = builder.isPricingCFEnable;
        this.source = builder.source;
        this.merchantKey = builder.merchantKey;
        this.disableConvFeeCompounding = builder.disableConvFeeCompounding;
        this.compoundingPercentage = builder.compoundingPercentage;
    }
    // Section 2 ends.

    // Section 3 for the Builder for the ValidateOfferRequest.
    public final static class Builder
    {
        public long amount;
        public long additionalCharges;
        public JSONArray offerKeys;
        public boolean autoApplyOffer;
        public List<String> bankCodes;
        public List<String> emiCodes;
        public String skuDetails;
        public String percentageAdditionalCharges;
        public String merchantAdditionalCharges;
        public String txnId;
        public String bin;
        public ValidateOfferDetails validateOfferRequest;
        public boolean isPricingCFEnable;
        public String source;
        public String merchantKey;
        public boolean disableConvFeeCompounding;
        public String compoundingPercentage;
    }
    // Section 3 for the Builder Ends.


    // Renames the SKU and offer keys in the given JSON string and parses it, returning an empty JSONObject on failure
    public static JSONObject parseOfferKeys(String offerKeys)
    {
        // Each renameKey call takes the string returned by the call before it, so the renames
        // apply in sequence: sku_id to skuId, amount_per_sku to skuAmount, offer_key to offerKeys,
        // offer_auto_apply to autoApply and sku_details to skus.
        offerKeys =  JsonKeyMapper.renameKey(offerKeys, "sku_id", "skuId");
        offerKeys =  JsonKeyMapper.renameKey(offerKeys, "amount_per_sku", "skuAmount");
        offerKeys =  JsonKeyMapper.renameKey(offerKeys, "amount_per_sku", "skuAmount");
        offerKeys =  JsonKeyMapper.renameKey(offerKeys, "offer_key", "offerKeys");
        offerKeys =  JsonKeyMapper.renameKey(offerKeys, "offer_auto_apply", "autoApply");
        offerKeys =  JsonKeyMapper.renameKey(offerKeys, "sku_details", "skus");
        try
        {
            // Input that is still malformed after renaming yields an empty object, so toJson then
            // carries only its own fields.
            return new JSONObject(offerKeys);
        }
        catch (JSONException jsonException)
        {
            return new JSONObject();
        }
    }

    // Method to generate the Json for the ValidateOfferRequest and return
    public final String toJson()
    {
        JSONObject rootObject;
        try
        {
            rootObject = new JSONObject();
            // Keys from skuDetails survive unless a put below uses the same name and replaces
            // them. For example, an offerKeys entry taken from skuDetails stays when the offerKeys
            // field is null or empty, and is overwritten otherwise.
            if (this.skuDetails != null)
                rootObject = parseOfferKeys(this.skuDetails);

            // Both longs are sent as JSON numbers exactly as given, with no scaling.
            rootObject.put("txnAmount", this.amount);
            rootObject.put("additionalCharges", this.additionalCharges);
            // A null or empty offerKeys array is not sent at all.
            if (offerKeys != null && offerKeys.length() > 0)
            {
                rootObject.put("offerKeys", offerKeys);
            }

            rootObject.put("autoApplyOffer", this.autoApplyOffer);
            // A null list removes the key, since JSONObject.put with null deletes the mapping; a
            // non-null list becomes an array in the same order.
            rootObject.put("bankCodes", this.bankCodes == null ? null : new JSONArray(this.bankCodes));

            // Copied in list order. Unlike offerKeys, an empty or missing list is still sent as [].
            final JSONArray emiCodes = new JSONArray();
            for (final String emiCode : this.emiCodes == null ? List.<String>of() : this.emiCodes)
            {
                emiCodes.put(emiCode);
            }
            rootObject.put("emiCodes", emiCodes);
            // This is always sent as true, whatever the Builder holds.
            rootObject.put("disableOverrideNceConfig", true);
            // A null value in this field or in the three after it leaves the key out, and also
            // removes any same-named key taken from skuDetails.
            rootObject.put("percentageAdditionalCharges", this.percentageAdditionalCharges);
            rootObject.put("merchantAdditionalCharges", this.merchantAdditionalCharges);
            rootObject.put("txnId", this.txnId);
            rootObject.put("bin", this.bin);
            if (this.validateOfferRequest != null)
                rootObject.put("validateOfferRequest", this.validateOfferRequest.toJson());
            rootObject.put("isPricingCFEnable", this.isPricingCFEnable);
            if (this.source != null)
                rootObject.put("source", this.source);
            if (this.merchantKey != null)
                rootObject.put("merchantKey", this.merchantKey);
            // This key is always present, because the field is never null.
            rootObject.put("disableConvFeeCompounding", this.disableConvFeeCompounding);
            // A blank but non-empty string such as " " is still sent; only null and "" are
            // skipped.
            if (this.compoundingPercentage != null && !this.compoundingPercentage.isEmpty())
            {
                rootObject.put("compoundingPercentage", this.compoundingPercentage);
            }
        }
        catch (final JSONException jsonException)
        {
            return null;
        }
        // The object is serialised once at the end, so a failure in any put above discards the
        // whole object and yields null instead.
        return rootObject.toString();
    }
}
