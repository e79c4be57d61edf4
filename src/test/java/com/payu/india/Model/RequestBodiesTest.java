/*
 * Checks the JSON bodies the request models build in toJson by parsing each one back with
 * JSONObject and reading its nested keys. A shared helper builds a PaymentRequest that holds only
 * a three-part filter. Other tests fill builders or fields directly and check the renamed keys,
 * the array shapes and the fields left out.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.payu.paymentparamhelper.siparams.c;
import com.payu.paymentparamhelper.siparams.enums.b;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBodiesTest {
    /**
     * Sets only the request id and a filter of option, sub-option and value, so the filters object
     * comes from these three strings alone.
     */
    private static PaymentRequest request(String option, String subOption, String value) {
        PreferenceData.Builder filter = new PreferenceData.Builder();
        filter.firstValue = option;
        filter.secondValue = subOption;
        filter.thirdValue = value;
        PaymentRequest.Builder builder = new PaymentRequest.Builder();
        builder.requestId = "r1";
        builder.filters = new PreferenceData(filter);
        return new PaymentRequest(builder);
    }

    @Test
    public void paymentDetailsFilterNestsOnlyWithAValue() throws Exception {
        // With all three parts present, the sub-option becomes a key inside an object named after
        // the option, and that key holds the value.
        JSONObject nested = new JSONObject(request("cards", "scheme", "VISA").toJson());
        assertEquals("VISA", nested.getJSONObject("filters").getJSONObject("paymentOptions").getJSONObject("cards").getString("scheme"));
        // With a null value, the sub-option itself is the string stored under the option key, with
        // no extra nesting.
        JSONObject flat = new JSONObject(request("netBanking", "HDFC", null).toJson());
        assertEquals("HDFC", flat.getJSONObject("filters").getJSONObject("paymentOptions").getString("netBanking"));

        // The mandate is written under si_details, and its billing-cycle enum is written by name.
        c mandate = new c();
        mandate.a = b.MONTHLY;
        mandate.c_4 = "99.00";
        PaymentRequest.Builder builder = new PaymentRequest.Builder();
        builder.siDetails = mandate;
        builder.freeTrial = true;
        JSONObject standingInstruction = new JSONObject(new PaymentRequest(builder).toJson());
        assertEquals("MONTHLY", standingInstruction.getJSONObject("si_details").getString("billingCycle"));
        // The boolean free-trial flag is sent as the number 1.
        assertEquals(1, standingInstruction.getInt("freeTrial"));
    }

    @Test
    public void offerValidationRenamesTheCartsKeysAndSendsListsAsArrays() throws Exception {
        ValidateOfferRequest.Builder builder = new ValidateOfferRequest.Builder();
        builder.amount = 300;
        // The cart arrives as a snake_case JSON string and is rewritten as a skus array with
        // skuId, skuAmount and offerKeys.
        builder.skuDetails = "{\"sku_details\":[{\"sku_id\":\"12\",\"amount_per_sku\":\"150\",\"offer_key\":[\"PEN5\"]}]}";
        builder.bankCodes = List.of("HDFC", "ICIC");
        JSONObject json = new JSONObject(new ValidateOfferRequest(builder).toJson());
        JSONObject sku = json.getJSONArray("skus").getJSONObject(0);
        assertEquals("12", sku.getString("skuId"));
        assertEquals("150", sku.getString("skuAmount"));
        assertEquals("PEN5", sku.getJSONArray("offerKeys").getString(0));
        assertEquals("ICIC", json.getJSONArray("bankCodes").getString(1));
        // An emi code list that was never set is still sent as an empty array, and offer keys
        // appear only inside each sku.
        assertEquals(0, json.getJSONArray("emiCodes").length());
        assertFalse(json.has("offerKeys"));
        assertEquals(300, json.getLong("txnAmount"));
    }

    @Test
    public void deviceInfoNestsTheAdvertisingIdAndPgRequestLeavesOutWhatIsUnset() throws Exception {
        DeviceInfoRequest deviceInfo = new DeviceInfoRequest();
        deviceInfo.mihpayid = "403993715";
        deviceInfo.gaId = "ga-1";
        JSONObject json = new JSONObject(deviceInfo.toJson());
        assertEquals("SDK", json.getString("channel"));
        assertEquals("ga-1", json.getJSONObject("deviceInfo").getString("gaId"));
        PgRequest pg = new PgRequest();
        pg.phone = "9999988888";
        pg.consent = "1";
        // Comparing the whole string shows that unset fields are left out and that phone comes
        // before consent.
        assertEquals("{\"phone\":\"9999988888\",\"consent\":\"1\"}", pg.toJson());
    }
}
