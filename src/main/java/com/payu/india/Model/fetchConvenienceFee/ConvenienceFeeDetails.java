/*
 * Parses the gateway's convenience-fee JSON into a map with one ConvenienceFeeDetails for each
 * top-level key, and turns each entry of a details object's charges array into a
 * ConvenienceFeeCharges.
 */
package com.payu.india.Model.fetchConvenienceFee;

import com.payu.base.models.ConvenienceFeeCharges;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/** The convenience-fee charges of a payment category (and sub-category), as the gateway gives them. */
public final class ConvenienceFeeDetails {
    public String category;
    public String subCategory;
    public ArrayList<ConvenienceFeeCharges> charges;

    /** Reads {category: {category, subCategory, charges: [{chargeType, chargeValue, minAmount, maxAmount, taxValue}]}}. */
    public static HashMap<String, ConvenienceFeeDetails> fromJson(JSONObject json) {
        HashMap<String, ConvenienceFeeDetails> feeDetails = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Each top-level value is expected to be an object, and so is each entry of its
            // charges array.
            JSONObject detailsJson = json.optJSONObject(key);
            ConvenienceFeeDetails details = new ConvenienceFeeDetails();
            details.category = detailsJson.optString("category", null);
            details.subCategory = detailsJson.optString("subCategory", null);
            JSONArray charges = detailsJson.optJSONArray("charges");
            // When the charges array is missing, charges stays null rather than an empty list.
            if (charges != null) {
                details.charges = new ArrayList<>();
                for (int i = 0; i < charges.length(); i++) {
                    JSONObject charge = charges.optJSONObject(i);
                    details.charges.add(new ConvenienceFeeCharges(charge.optString("chargeType", null), number(charge, "chargeValue"),
                            number(charge, "minAmount"), number(charge, "maxAmount"), number(charge, "taxValue")));
                }
            }
            feeDetails.put(key, details);
        }
        return feeDetails;
    }

    /**
     * Gives null for an absent key, so a missing amount stays distinct from 0, and a present value
     * that is not a number reads as NaN. For example, {"minAmount": 100} gives 100.0 for minAmount
     * and null for maxAmount.
     */
    private static Double number(JSONObject json, String key) {
        return json.has(key) ? json.optDouble(key) : null;
    }
}
