// Compile-only stand-in for com.payu's PaymentOption (issue 3 writes it), as PaymentUtils and
// androidx.activity.k use it.
package com.payu.base.models;

import java.util.HashMap;

public class PaymentOption {
    public PaymentType getPaymentType() { return null; }
    public void setPaymentType(PaymentType paymentType) { }
    public String getBankName() { return null; }
    public void setBankName(String bankName) { }
    public String getBankCode() { return ""; }
    public HashMap<String, Object> getOtherParams() { return null; }
    public void setOtherParams(HashMap<String, Object> otherParams) { }
    public void setAdditionalCharge(Double additionalCharge) { }
    public Double getGstPercentageValue() { return null; }
    public void setGstPercentageValue(Double value) { }
}
