/*
 * Builds the post data of one UPI payment from a d and a payment mode. It first checks the nine
 * mandatory fields, then adds the optional ones and builds JSON for the standing-instruction
 * details and products. Finally it joins every non-null field into an ordered, URL-encoded query
 * string. The result comes back as an h: SUCCESS with code 0 and the form, or ERROR with code 5001
 * and a message.
 */
package com.payu.paymentparamhelper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes the post data of a UPI payment from its params: the form that the UPI SDK posts to the
 * gateway's _payment, with pg UPI and the payment mode (INTENT, TEZ, UPI for collect, ...) as the
 * bank code unless the params name one.
 */
public final class e {
    private final d params;
    private final String paymentMode;

    public e(d params, String paymentMode) {
        this.params = params;
        this.paymentMode = paymentMode;
    }

    /** SUCCESS with the form-encoded post data, or ERROR (5001) naming the first mandatory param missing. */
    public h getPaymentPostParams() {
        h postData = new h();
        // A LinkedHashMap keeps insertion order, so the check below reports the first missing
        // field in the order the fields are put, and the form lists fields in the same order.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("key", params.getKey());
        fields.put("txnid", params.txnId);
        fields.put("amount", params.amount);
        fields.put("productinfo", params.productInfo);
        fields.put("firstname", params.getFirstName());
        fields.put("email", params.getEmail());
        fields.put("surl", params.surl);
        fields.put("furl", params.furl);
        fields.put("hash", params.hash);
        // At this point the map holds only the nine mandatory fields. For example, a key that is
        // present with a txnid of "" returns "Mandatory param txnid is missing".
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (field.getValue() == null || field.getValue().toString().isEmpty()) {
                postData.setCode(5001);
                postData.setStatus("ERROR");
                postData.setResult("Mandatory param " + field.getKey() + " is missing");
                return postData;
            }
        }
        // The fields from here on are optional; null values are put but skipped when the form is
        // built.
        fields.put("phone", params.getPhone());
        fields.put("udf1", params.udf1);
        fields.put("udf2", params.udf2);
        fields.put("udf3", params.udf3);
        fields.put("udf4", params.udf4);
        fields.put("udf5", params.udf5);
        fields.put("pg", "UPI");
        // For example, with no bankCode set and a payment mode of INTENT, this posts
        // bankcode=INTENT.
        fields.put("bankcode", params.bankCode != null ? params.bankCode : paymentMode);
        fields.put("vpa", params.vpa);
        fields.put("user_credentials", params.getUserCredentials());
        fields.put("user_token", params.getUserToken());
        fields.put("offer_key", params.getOfferKey());
        fields.put("sku_cart_details", params.getSkuCartDetails());
        fields.put("lookup_id", params.lookupId);
        fields.put("card_number", params.cardNumber);
        fields.put("cvv", params.cvv);
        fields.put("expiry_month", params.expiryMonth);
        fields.put("expiry_year", params.expiryYear);
        fields.put("name_on_card", params.nameOnCard);
        fields.put("store_card", params.storeCard);
        fields.put("card_token", params.cardToken);
        fields.put("card_token_type", params.cardTokenType);
        fields.put("card_bin", params.cardBin);
        fields.put("card_hash", params.cardHash);
        fields.put("card_mask", params.cardMask);
        fields.put("subvention_amount", params.subventionAmount);
        fields.put("subvention_eligibility", params.subventionEligibility);
        fields.put("notify_url", params.notifyURL);
        fields.put("split_Payment_Details", params.splitPaymentDetails);
        fields.put("beneficiary_account_number", params.beneficiaryAccountNumber);
        fields.put("beneficiary_ifsc", params.ifscCode);
        fields.put("save_sodexo_card", params.saveSodexoCard);
        fields.put("sodexo_source_id", params.sodexoSourceId);
        fields.put("twid_customer_hash", params.twidCustomerHash);
        fields.put("walletUrn", params.walletUrn);
        fields.put("category", params.category);
        fields.put("payment_code", params.paymentCode);
        fields.put("additional_charges", params.additionalCharges);
        fields.put("percentage_additional_charges", params.percentageAdditionalCharges);
        fields.put("lastname", params.lastName);
        fields.put("address1", params.address1);
        fields.put("address2", params.address2);
        fields.put("city", params.city);
        fields.put("state", params.state);
        fields.put("country", params.country);
        fields.put("zipcode", params.zipCode);
        fields.put("partner_webhook_success", params.partnerWebhookSuccess);
        fields.put("partner_webhook_failure", params.partnerWebhookFailure);
        // JSONObject.put with a null value removes that name, so unset SI and beneficiary members
        // are left out of the JSON rather than written as null.
        try {
            if (params.siParams != null) {
                fields.put("si", params.siParams.b);
                fields.put("si_details", params.siParams.d == null ? null : params.siParams.d.toJson());
                // Posted as 1 only when true; false maps to null, so the field is left out.
                fields.put("free_trial", params.siParams.c ? 1 : null);
                fields.put("cc_card_type", params.siParams.e);
                fields.put("cc_category", params.siParams.f);
                if (params.siParams.g != null) {
                    fields.put("beneficiarydetail", new JSONObject().put("beneficiaryName", params.siParams.g.a_4)
                            .put("beneficiaryAccountNumber", params.siParams.g.b).put("ifscCode", params.siParams.g.c)
                            .put("beneficiaryAccountType", params.siParams.g.e == null ? null : params.siParams.g.e.name()));
                }
            }
            if (params.productsList != null) {
                JSONArray products = new JSONArray();
                // Each product becomes one JSON object; a member that is null is left out of that
                // object.
                for (i product : params.productsList) {
                    products.put(new JSONObject().put("type", product.i).put("amount", product.c).put("receipt", product.g)
                            .put("mf_member_id", product.k).put("mf_user_id", product.h).put("mf_partner", product.e)
                            .put("mf_investment_type", product.a).put("mf_amc_code", product.b).put("plan", product.j)
                            .put("folio", product.f).put("option", product.l).put("scheme", product.d));
                }
                fields.put("products", products);
            }
        } catch (JSONException jsonException) {
            postData.setCode(5001);
            postData.setStatus("ERROR");
            postData.setResult(jsonException.getMessage());
            return postData;
        }
        // Keys are added as written; only values are URL-encoded in UTF-8, so a space becomes '+'
        // (firstname "A B" gives firstname=A+B).
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            // Only null is skipped; an empty optional value such as udf1 "" is still posted as
            // "udf1=".
            if (field.getValue() == null) continue;
            if (form.length() > 0) form.append('&');
            form.append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue().toString(), StandardCharsets.UTF_8));
        }
        // Code 0 marks success, against 5001 for both error paths.
        postData.setCode(0);
        postData.setStatus("SUCCESS");
        postData.setResult(form.toString());
        return postData;
    }
}
