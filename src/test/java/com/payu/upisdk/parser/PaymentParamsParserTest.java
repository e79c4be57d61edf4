/*
 * Checks PaymentParamsParser, which turns a merchant's map of snake_case params into a UpiConfig
 * with form-encoded post data and refuses an incomplete map with a message. Each case builds a
 * fresh map from params(), changes one thing, constructs the parser on it and calls parse before
 * reading success, config and errorMessage.
 */
package com.payu.upisdk.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.payu.upisdk.bean.UpiConfig;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentParamsParserTest {
    /**
     * A complete map of string values, with the payment hash in a nested hashes map; as the first
     * test asserts, environment 0 is read as production and merchant_response_timeout 30 as the
     * timeout.
     */
    private static HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        String[][] values = {{"key", "mkey"}, {"transaction_id", "txn9"}, {"amount", "10.00"}, {"product_info", "Book"},
            {"first_name", "Asha"}, {"email", "a@b.in"}, {"android_surl", "https://m.in/s?a=1"}, {"android_furl", "https://m.in/f"},
            {"payment_mode", "INTENT"}, {"package_name", "com.upi.app"}, {"environment", "0"}, {"merchant_response_timeout", "30"}};
        for (String[] value : values) params.put(value[0], value[1]);
        HashMap<String, Object> hashes = new HashMap<>();
        hashes.put("payment", "h1");
        params.put("hashes", hashes);
        return params;
    }

    /**
     * Splits the post data into pairs on & and each pair on its first =, so a value that holds =
     * stays whole; values are URL-decoded, which brings the surl's ?a=1 back. Every pair must hold
     * an =, and a repeated key keeps its last value.
     */
    private static Map<String, String> form(String postData) {
        Map<String, String> form = new HashMap<>();
        for (String pair : postData.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    @Test
    public void merchantsMapBecomesTheUpiConfigWithItsPostData() {
        HashMap<String, Object> params = params();
        HashMap<String, Object> siDetails = new HashMap<>();
        siDetails.put("billing_cycle", "MONTHLY");
        siDetails.put("billing_amount", "99.00");
        HashMap<String, Object> siParams = new HashMap<>();
        siParams.put("si_details", siDetails);
        siParams.put("si", "1");
        params.put("si_params", siParams);
        PaymentParamsParser parser = new PaymentParamsParser(params);
        parser.parse();

        // The parser's message is the assertion message, so a failure shows why parsing stopped.
        assertTrue(parser.errorMessage, parser.success);
        UpiConfig config = parser.config;
        assertTrue(config.isProduction());
        assertEquals("com.upi.app", config.getPackageNameForSpecificApp());
        assertEquals(30, config.getMerchantResponseTimeout());
        Map<String, String> post = form(config.getPayuPostData());
        assertEquals("txn9", post.get("txnid"));
        assertEquals("https://m.in/s?a=1", post.get("surl"));
        assertEquals("h1", post.get("hash"));
        // pg comes out as UPI and bankcode takes payment_mode, here INTENT; udf1, which the map
        // never gives, posts as the literal udf1.
        assertEquals("UPI", post.get("pg"));
        assertEquals("INTENT", post.get("bankcode"));
        assertEquals("udf1", post.get("udf1"));
        // The nested si_details map is posted as JSON with camelCase keys, so billing_cycle
        // becomes billingCycle.
        assertTrue(post.get("si_details").contains("\"billingCycle\":\"MONTHLY\""));
    }

    @Test
    public void mapWithoutHashesOrMandatoryParamsIsRefused() {
        HashMap<String, Object> params = params();
        // Without hashes the parse fails and no config is built.
        params.remove("hashes");
        PaymentParamsParser parser = new PaymentParamsParser(params);
        parser.parse();
        assertFalse(parser.success);
        assertNull(parser.config);
        assertEquals("hashes with the payment hash are missing", parser.errorMessage);

        params = params();
        // An empty email counts as missing.
        params.put("email", "");
        parser = new PaymentParamsParser(params);
        parser.parse();
        assertEquals("email is missing", parser.errorMessage);

        params = params();
        // An si_params map that holds neither si nor si_details is refused as invalid.
        params.put("si_params", new HashMap<>());
        parser = new PaymentParamsParser(params);
        parser.parse();
        assertEquals("Invalid standing instructions details", parser.errorMessage);
    }
}
