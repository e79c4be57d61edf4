/*
 * Checks OfferDecoder's conversions from gateway answers into the base models. Convenience fee
 * details become FeeCombinations, and a ValidateOfferResult becomes a SelectedOfferInfo. Fee JSON
 * goes through ConvenienceFeeDetails.fromJson first. The offer test passes payment params, whose
 * cart supplies SKU names, and bizParams, whose offer key the decoder replaces.
 */
package com.payu.gpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.payu.base.models.FeeCombinations;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.SKU;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.base.models.SkuDetails;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails;
import com.payu.india.Model.validateOffer.ValidateOfferResult;
import com.payu.paymentparamhelper.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferDecoderTest {
    /**
     * One CC entry with two charges: 1.5 percent for amounts up to 1000, and a flat 20 from 1000
     * up with no maxAmount.
     */
    private static final String FEES = "{\"CC\":{\"category\":\"CC\",\"subCategory\":\"VISA\",\"charges\":["
        + "{\"chargeType\":\"PERCENTAGE\",\"chargeValue\":1.5,\"minAmount\":0,\"maxAmount\":1000,\"taxValue\":18},"
        + "{\"chargeType\":\"FLAT\",\"chargeValue\":20,\"minAmount\":1000,\"taxValue\":18}]}}";

    @Test
    public void feeResponseGivesTheFeeCombinationOfItsCategory() throws Exception {
        HashMap<String, ConvenienceFeeDetails> fees = ConvenienceFeeDetails.fromJson(new JSONObject(FEES));
        // With one category in the map, toFeeCombinations gives that category's combination.
        FeeCombinations first = OfferDecoder.toFeeCombinations(fees);
        assertEquals("CC", first.getCategory());
        assertEquals("VISA", first.getSubCategory());
        assertEquals(2, first.getCharges().size());
        assertEquals("FLAT", first.getCharges().get(1).getChargeType());
        assertEquals(1000.0, first.getCharges().get(1).getMinAmount(), 0);
        // A charge without maxAmount keeps it as null rather than a default.
        assertNull(first.getCharges().get(1).getMaxAmount());

        FeeCombinations card = OfferDecoder.createFeeCombination("CC", fees);
        assertEquals(1.5, card.getCharges().get(0).getChargeValue(), 0);
        // createFeeCombination returns null for a category the map lacks, and toFeeCombinations
        // returns null for an empty map.
        assertNull(OfferDecoder.createFeeCombination("DC", fees));
        assertNull(OfferDecoder.toFeeCombinations(new HashMap<>()));
    }

    @Test
    public void skuOffersAreKeyedBySkuAndNamedFromTheCart() throws Exception {
        PayUPaymentParams params = new PayUPaymentParams();
        // The cart holds one SKU with id 12 named Pen; the result below names the SKU only by id.
        ArrayList<SKU> cart = new ArrayList<>(List.of(new SKU("50", null, "12", "Pen", null, false)));
        params.setSkuDetails(new SkuDetails(cart));
        d bizParams = new d();
        bizParams.setOfferKey("OLD");
        ValidateOfferResult result = ValidateOfferResult.fromJson(new JSONObject("{\"amount\":100,\"discountAmount\":5,"
            + "\"discountedAmount\":95,\"payableAmount\":95,\"isValid\":true,\"skuOffers\":[{\"isValid\":true,"
            + "\"sku\":{\"skuId\":\"12\",\"skuAmount\":\"50\",\"isCashback\":true},\"offers\":[{\"offerKey\":\"PEN5\",\"title\":\"5 off\"}]}]}"));

        SelectedOfferInfo offer = OfferDecoder.toSelectedOfferInfo(result, params, bizParams);
        // SKU offers are keyed by offer key then SKU id, so PEN5 and 12 give PEN512.
        OfferInfo penOffer = offer.getOfferMap().get("PEN512");
        // The name comes from the matching cart item, since the offer JSON has none.
        assertEquals("Pen", penOffer.getSku().getSkuName());
        // isCashback on the SKU marks the whole offer as cashback.
        assertTrue(offer.isSkuOffer() && offer.isCashbackOffer() && offer.isValid());
        assertEquals(5.0, offer.getTotalInstantDiscount(), 0);
        // The old key OLD is replaced by the composite key.
        assertEquals("PEN512", bizParams.getOfferKey());

        params.setAmount("100.50");
        // A null result still gives an invalid offer with no offer map, carrying the params
        // amount, 100.50 read as 100.5.
        SelectedOfferInfo none = OfferDecoder.toSelectedOfferInfo(null, params, bizParams);
        assertEquals(100.5, none.getAmount(), 0);
        assertFalse(none.isValid());
        assertNull(none.getOfferMap());
    }
}
