// Compile-only stand-in for com.payu's PaymentMode (issue 3 writes it), as PaymentUtils uses it.
package com.payu.base.models;

import java.util.ArrayList;

public class PaymentMode {
    public ArrayList<PaymentOption> getOptionDetail() { return null; }
    public void setOptionDetail(ArrayList<PaymentOption> optionDetail) { }
    public void setType(PaymentType type) { }
    public void setName(String name) { }
    public void setBankDown(boolean bankDown) { }
}
