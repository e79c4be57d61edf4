/*
 * Turns a loosely typed parameter map into payment post data and, when that succeeds, a UpiConfig
 * for the UPI flow. parse() first runs ParserValidator.paymentValidation and stops with the
 * validator's message if the map is rejected. Otherwise it copies the mandatory keys, and each
 * optional key that is present, into one payment-param object, including nested maps for
 * additional params, standing instructions, address, SKU details and products. That object and the
 * payment mode go to a helper, and the status of the helper's result decides the outcome. Callers
 * build the parser with the map, call parse(), then read success and either config or
 * errorMessage.
 */
package com.payu.upisdk.parser;

import com.payu.paymentparamhelper.d;
import com.payu.paymentparamhelper.e;
import com.payu.paymentparamhelper.g;
import com.payu.paymentparamhelper.h;
import com.payu.paymentparamhelper.i;
import com.payu.paymentparamhelper.siparams.b;
import com.payu.paymentparamhelper.siparams.c;
import com.payu.upisdk.bean.UpiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaymentParamsParser {
    /**
     * The constructor stores the caller's map itself, so changes the caller makes to it before
     * parse() runs are seen by parse().
     */
    public final HashMap params;
    /**
     * Assigned only on the success path of parse(); after a failed parse it keeps whatever it held
     * before, which is null on a fresh instance, so check success first.
     */
    public UpiConfig config;

    /**
     * Result flags that parse() sets; read before parse() they report false and an empty message.
     */
    public boolean success = false;
    public String errorMessage = "";

    public PaymentParamsParser(HashMap params) {
        this.params = params;
    }

    public final void parse() {
        // Validation runs before anything is read, so a rejected map returns here with config left
        // untouched and no payment object built.
        ParserValidator validator = ParserValidator.paymentValidation(params);
        if (!validator.isValid()) {
            success = false;
            errorMessage = validator.getMessage();
            return;
        }

        // Both values are captured up front: the payment mode is needed both by the post-params
        // helper and by the UpiConfig built on success.
        String packageName = g.valueOf(params.get("package_name"));
        String paymentMode = g.valueOf(params.get("payment_mode"));
        d paymentParam = new d();
        // Preset to an error so the standing-instruction failure path has an object whose result
        // text it can replace and report; on every other path this object is replaced by the
        // helper's result.
        h paymentPostParams = new h();
        paymentPostParams.setCode(5001);
        paymentPostParams.setStatus("ERROR");
        paymentPostParams.setResult("MANDATORY_PRAMS_NOT_PASSED");

        paymentParam.setKey(g.valueOf(params.get("key")));
        paymentParam.setProductInfo(g.valueOf(params.get("product_info")));
        paymentParam.setFirstName(g.valueOf(params.get("first_name")));
        paymentParam.setEmail(g.valueOf(params.get("email")));
        paymentParam.setTxnId(g.valueOf(params.get("transaction_id")));
        paymentParam.setAmount(g.valueOf(params.get("amount")));
        paymentParam.setSurl(g.valueOf(params.get("android_surl")));
        paymentParam.setFurl(g.valueOf(params.get("android_furl")));

        // Only a HashMap, or a subclass of it, is accepted here; a null value or any other Map
        // type falls through to the fixed defaults below.
        if (params.get("additional_param") instanceof HashMap) {
            HashMap additionalParams = (HashMap) params.get("additional_param");
            paymentParam.setUdf1(g.valueOf(additionalParams.get("udf1")));
            paymentParam.setUdf2(g.valueOf(additionalParams.get("udf2")));
            paymentParam.setUdf3(g.valueOf(additionalParams.get("udf3")));
            paymentParam.setUdf4(g.valueOf(additionalParams.get("udf4")));
            paymentParam.setUdf5(g.valueOf(additionalParams.get("udf5")));
        } else {
            // Without an additional_param map each udf field is filled with its own name, for
            // example udf1 becomes the text "udf1".
            paymentParam.setUdf1("udf1");
            paymentParam.setUdf2("udf2");
            paymentParam.setUdf3("udf3");
            paymentParam.setUdf4("udf4");
            paymentParam.setUdf5("udf5");
        }

        paymentParam.setPhone(g.valueOf(params.get("phone")));
        // params hold a "hashes" HashMap with the payment's hash: the validator refuses a map
        // without it.
        paymentParam.setHash(g.valueOf(((HashMap) params.get("hashes")).get("payment")));

        if (params.containsKey("lookup_id")) {
            paymentParam.setLookupId(g.valueOf(params.get("lookup_id")));
        }

        if (params.containsKey("card_number")) {
            paymentParam.setCardNumber(g.valueOf(params.get("card_number")));
        }

        if (params.containsKey("cvv")) {
            paymentParam.setCvv(g.valueOf(params.get("cvv")));
        }

        if (params.containsKey("expiry_month")) {
            paymentParam.setExpiryMonth(g.valueOf(params.get("expiry_month")));
        }

        if (params.containsKey("expiry_year")) {
            paymentParam.setExpiryYear(g.valueOf(params.get("expiry_year")));
        }

        if (params.containsKey("name_on_card")) {
            paymentParam.setNameOnCard(g.valueOf(params.get("name_on_card")));
        }

        if (params.containsKey("store_card")) {
            // store_card is read as text and then parsed to an int.
            paymentParam.setStoreCard(g.parseInt(g.valueOf(params.get("store_card"))));
        }

        if (params.containsKey("user_credentials")) {
            paymentParam.setUserCredentials(g.valueOf(params.get("user_credentials")));
        }

        if (params.containsKey("card_token")) {
            paymentParam.setCardToken(g.valueOf(params.get("card_token")));
        }

        if (params.containsKey("offer_key")) {
            paymentParam.setOfferKey(g.valueOf(params.get("offer_key")));
        }

        // Checked after offer_key, so when both keys are present the offerKeys value overwrites
        // the offer_key value.
        if (params.containsKey("offerKeys")) {
            paymentParam.setOfferKey(g.valueOf(params.get("offerKeys")));
        }

        if (params.containsKey("card_bin")) {
            paymentParam.setCardBin(g.valueOf(params.get("card_bin")));
        }

        if (params.containsKey("subvention_amount")) {
            paymentParam.setSubventionAmount(g.valueOf(params.get("subvention_amount")));
        }

        if (params.containsKey("notify_url")) {
            paymentParam.setNotifyURL(g.valueOf(params.get("notify_url")));
        }

        if (params.containsKey("split_Payment_Details")) {
            paymentParam.setSplitPaymentDetails(g.valueOf(params.get("split_Payment_Details")));
        }

        if (params.containsKey("beneficiary_account_number")) {
            paymentParam.setBeneficiaryAccountNumber(g.valueOf(params.get("beneficiary_account_number")));
        }

        if (params.containsKey("beneficiary_ifsc")) {
            paymentParam.setIfscCode(g.valueOf(params.get("beneficiary_ifsc")));
        }

        if (params.containsKey("bank_code")) {
            paymentParam.setBankCode(g.valueOf(params.get("bank_code")));
        }

        // The whole standing-instruction block sits in one try. A bad cast or a null nested map
        // anywhere in it ends parse() with the error set in the catch. setSiParams is the block's
        // last step, so a failure never attaches partial SI data.
        if (params.containsKey("si_params")) {
            try {
                b siParams = new b();
                HashMap siParamMap = (HashMap) params.get("si_params");
                com.payu.paymentparamhelper.siparams.a siBeneficiaryDetails = new com.payu.paymentparamhelper.siparams.a();
                // A null si_params value passes this guard, but then fails at the si_details
                // lookup below, and the catch turns that failure into the error result.
                if (siParamMap != null && siParamMap.containsKey("beneficiary_details")) {
                    HashMap beneficiaryDetails = (HashMap) siParamMap.get("beneficiary_details");
                    siBeneficiaryDetails.b = g.valueOf(beneficiaryDetails.get("beneficiary_account_number"));
                    siBeneficiaryDetails.c = g.valueOf(beneficiaryDetails.get("beneficiary_ifsc"));
                    siBeneficiaryDetails.a_4 = g.valueOf(beneficiaryDetails.get("beneficiary_name"));
                    // The account type is parsed as a number: 1 selects CURRENT, and any other
                    // value selects SAVINGS, for example 2.
                    siBeneficiaryDetails.e = g.parseInt(g.valueOf(beneficiaryDetails.get("beneficiary_account_type")))
                            == 1 ? com.payu.paymentparamhelper.siparams.enums.a.CURRENT : com.payu.paymentparamhelper.siparams.enums.a.SAVINGS;
                    siParams.g = siBeneficiaryDetails;

                }
                c siDetails = new c();
                HashMap siDetailsMap = (HashMap) siParamMap.get("si_details");
                siDetails.c_4 = g.valueOf(siDetailsMap.get("billing_amount"));
                siDetails.d_3 = g.valueOf(siDetailsMap.get("billing_currency"));
                // The match is exact and case-sensitive. A missing key becomes the text "null"
                // through String.valueOf, so it selects ONCE, as does "monthly" in lower case.
                siDetails.a =  switch (String.valueOf(siDetailsMap.get("billing_cycle"))) {
                    case "ADHOC" -> com.payu.paymentparamhelper.siparams.enums.b.ADHOC;
                    case "DAILY" -> com.payu.paymentparamhelper.siparams.enums.b.DAILY;
                    case "WEEKLY" -> com.payu.paymentparamhelper.siparams.enums.b.WEEKLY;
                    case "MONTHLY" -> com.payu.paymentparamhelper.siparams.enums.b.MONTHLY;
                    case "YEARLY" -> com.payu.paymentparamhelper.siparams.enums.b.YEARLY;
                    default -> com.payu.paymentparamhelper.siparams.enums.b.ONCE;
                };
                siDetails.l = g.valueOf(siDetailsMap.get("billing_date"));
                siDetails.b_3 = g.parseInt(g.valueOf(siDetailsMap.get("billing_interval")));
                // Any other billing limit leaves the existing value untouched
                switch (String.valueOf(siDetailsMap.get("billing_limit"))) {
                    case "BEFORE" -> siDetails.j = com.payu.paymentparamhelper.siparams.enums.c.BEFORE;
                    case "AFTER" -> siDetails.j = com.payu.paymentparamhelper.siparams.enums.c.AFTER;
                    default -> { }
                }
                // Once this check passes, only the exact text MAX selects MAX; any other text,
                // including "null" from a missing key, selects EXACT.
                if (g.valueOf(String.valueOf(siDetailsMap.get("billing_rule"))) != null) {
                    siDetails.k = String.valueOf(siDetailsMap.get("billing_rule")).equals("MAX") ? com.payu.paymentparamhelper.siparams.enums.d.MAX : com.payu.paymentparamhelper.siparams.enums.d.EXACT;
                }
                siDetails.f = g.valueOf(siDetailsMap.get("payment_end_date"));
                siDetails.e = g.valueOf(siDetailsMap.get("payment_start_date"));
                if (siDetailsMap.containsKey("remarks")) {
                    siDetails.g = g.valueOf(siDetailsMap.get("remarks"));
                }
                siParams.d = siDetails;
                siParams.e = g.valueOf(siParamMap.get("cc_card_type"));
                siParams.f = g.valueOf(siParamMap.get("cc_category"));
                // Boolean.parseBoolean yields true only for "true" in any letter case; anything
                // else, including a missing value, gives false.
                siParams.c = Boolean.parseBoolean(g.valueOf(siParamMap.get("is_free_trial")));
                siParams.b = g.valueOf(siParamMap.get("si"));
                paymentParam.setSiParams(siParams);
            } catch (Exception e) {
                // Malformed SI details end parsing with an error result
                paymentPostParams.setResult("Invalid standing instructions details");
                success = false;
                errorMessage = paymentPostParams.getResult();
                return;
            }
        }

        // save_sodexo_card and card_token_type below are parsed to ints, while the remaining
        // optional keys are passed on as text.
        if (params.containsKey("save_sodexo_card")) {
            paymentParam.setSaveSodexoCard(g.parseInt(g.valueOf(params.get("save_sodexo_card"))));
        }

        if (params.containsKey("card_token_type")) {
            paymentParam.setCardTokenType(g.parseInt(g.valueOf(params.get("card_token_type"))));
        }

        if (params.containsKey("subvention_eligibility")) {
            paymentParam.setSubventionEligibility(g.valueOf(params.get("subvention_eligibility")));
        }

        if (params.containsKey("twid_customer_hash")) {
            paymentParam.setTwidCustomerHash(g.valueOf(params.get("twid_customer_hash")));
        }

        if (params.containsKey("sodexo_source_id")) {
            paymentParam.setSodexoSourceId(g.valueOf(params.get("sodexo_source_id")));
        }

        if (params.containsKey("walletUrn")) {
            paymentParam.setWalletUrn(g.valueOf(params.get("walletUrn")));
        }

        if (params.containsKey("category")) {
            paymentParam.setCategory(g.valueOf(params.get("category")));
        }

        if (params.containsKey("userToken")) {
            paymentParam.setUserToken(g.valueOf(params.get("userToken")));
        }

        if (params.containsKey("vpa")) {
            paymentParam.setVpa(g.valueOf(params.get("vpa")));
        }

        if (params.containsKey("payment_code")) {
            paymentParam.setPaymentCode(g.valueOf(params.get("payment_code")));
        }

        if (params.containsKey("card_hash")) {
            paymentParam.setCardHash(g.valueOf(params.get("card_hash")));
        }

        if (params.containsKey("card_mask")) {
            paymentParam.setCardMask(g.valueOf(params.get("card_mask")));
        }

        // The camelCase key wins: the snake_case spelling is read only when the camelCase one is
        // absent. The same order holds for the percentage charges below.
        if (params.containsKey("additionalCharges")) {
            paymentParam.setAdditionalCharges(g.valueOf(params.get("additionalCharges")));
        } else if (params.containsKey("additional_charges")) {
            paymentParam.setAdditionalCharges(g.valueOf(params.get("additional_charges")));
        }

        if (params.containsKey("percentageAdditionalCharges")) {
            paymentParam.setPercentageAdditionalCharges(g.valueOf(params.get("percentageAdditionalCharges")));
        } else if (params.containsKey("percentage_additional_charges")) {
            paymentParam.setPercentageAdditionalCharges(g.valueOf(params.get("percentage_additional_charges")));
        }

        Object addObj = params.get("address");
        // Unlike additional_param, any Map implementation is accepted for the address, and a
        // non-map value leaves all address fields unset.
        if (addObj instanceof Map) {
            Map addressMap = (Map) addObj;
            paymentParam.setLastName(g.valueOf(addressMap.get("lastname")));
            paymentParam.setAddress1(g.valueOf(addressMap.get("address1")));
            paymentParam.setAddress2(g.valueOf(addressMap.get("address2")));
            paymentParam.setCity(g.valueOf(addressMap.get("city")));
            paymentParam.setState(g.valueOf(addressMap.get("state")));
            paymentParam.setCountry(g.valueOf(addressMap.get("country")));
            paymentParam.setZipCode(g.valueOf(addressMap.get("zipcode")));
        }

        Object skuDetailsObj = params.get("skuDetails");
        String jsonSkuString = "";
        // SKU details are accepted either as a map converted to JSON text or as a non-empty string
        // used as is. Any other type, or an empty string, leaves the cart details unset.
        if (skuDetailsObj instanceof Map) {
            jsonSkuString = g.hashMapToJson((Map) skuDetailsObj);
            if (jsonSkuString != null) {
                paymentParam.setSkuCartDetails(jsonSkuString);
            }
        } else if (skuDetailsObj instanceof String && !((String) skuDetailsObj).isEmpty()) {
            jsonSkuString = (String) skuDetailsObj;
            paymentParam.setSkuCartDetails(jsonSkuString);
        }

        Object productsObj = params.get("products");
        // Only Map entries in the list become products; other entries are skipped silently.
        if (productsObj instanceof List) {
            List productsList = (List) productsObj;
            ArrayList<i> products = new ArrayList<>();

            for (Object product : productsList) {
                if (product instanceof Map) {
                    Map productMap = (Map) product;
                    i paymentProduct = new i();
                    paymentProduct.i = g.valueOf(productMap.get("type"));
                    paymentProduct.c = g.valueOf(productMap.get("amount"));
                    paymentProduct.g = g.valueOf(productMap.get("receipt"));
                    paymentProduct.k = g.valueOf(productMap.get("mf_member_id"));
                    paymentProduct.h = g.valueOf(productMap.get("mf_user_id"));
                    paymentProduct.e = g.valueOf(productMap.get("mf_partner"));
                    paymentProduct.a = g.valueOf(productMap.get("mf_investment_type"));
                    paymentProduct.b = g.valueOf(productMap.get("mf_amc_code"));
                    paymentProduct.j = g.valueOf(productMap.get("plan"));
                    paymentProduct.f = g.valueOf(productMap.get("folio"));
                    paymentProduct.l = g.valueOf(productMap.get("option"));
                    paymentProduct.d = g.valueOf(productMap.get("scheme"));
                    products.add(paymentProduct);
                }
            }
            // A list with no usable map entries leaves the products list unset rather than setting
            // an empty one.
            if (!products.isEmpty()) paymentParam.setProductsList(products);

            // The partner webhooks are read only inside this branch, so they are ignored unless
            // products is a List; each must also be a non-empty string.
            Object successWebhook = params.get("partner_webhook_success");
            if (successWebhook instanceof String && !((String) successWebhook).isEmpty()) {
                String webhook = (String) successWebhook;
                paymentParam.setPartnerWebhookSuccess(webhook);
            }

            Object failureWebhook = params.get("partner_webhook_failure");
            if (failureWebhook instanceof String && !((String) failureWebhook).isEmpty()) {
                String webhook = (String) failureWebhook;
                paymentParam.setPartnerWebhookFailure(webhook);
            }
        }

        // The helper receives the fully populated payment object, so every field above must be set
        // before this line.
        e postParamsHelper = new e(paymentParam, paymentMode);
        paymentPostParams = postParamsHelper.getPaymentPostParams();

        // Only the exact status SUCCESS produces a config; any other status turns the helper's
        // result text into the error message.
        if (paymentPostParams.getStatus().equals("SUCCESS")) {
            // Transaction id and merchant key are read again from the raw map rather than from the
            // payment object.
            String transactionId = g.valueOf(params.get("transaction_id"));
            String merchantKey = g.valueOf(params.get("key"));

            UpiConfig config = new UpiConfig();
            config.setPayuPostData(paymentPostParams.getResult());
            config.setPaymentType(paymentMode);
            config.setTransactionID(transactionId);
            config.setMerchantKey(merchantKey);
            config.setPackageNameForSpecificApp(packageName);
            config.setDisableIntentSeamlessFailure(g.parseInt(g.valueOf(params.get("disable_intent_seamless_failure"))));
            config.setMerchantResponseTimeout(g.parseInt(g.valueOf(params.get("merchant_response_timeout"))));
            // A missing key becomes the text "null", which parses to false.
            config.setPhonePeUserCacheEnabled(Boolean.parseBoolean(String.valueOf(params.get("phone_pe_user_cache_enabled"))));
            config.setPostUrl(g.valueOf(params.get("post_url")));
            config.setWebServiceUrl(g.valueOf(params.get("web_service_url")));

            // isProduction takes precedence over environment. When neither key is present
            // setProduction is not called, and the flag keeps whatever value a new UpiConfig
            // starts with.
            if (params.containsKey("isProduction")) {
                config.setProduction(Boolean.parseBoolean(g.valueOf(params.get("isProduction"))));
            } else if (params.containsKey("environment")) {
                // The environment is "0" for production, as in the checkout's payment params.
                config.setProduction("0".equals(g.valueOf(params.get("environment"))));
            }

            // The config is published only here, together with success = true, so success and a
            // newly built config always appear together.
            this.config = config;
            success = true;
        } else {
            success = false;
            errorMessage = paymentPostParams.getResult();
        }
    }
}
