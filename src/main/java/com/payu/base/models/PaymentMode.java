package com.payu.base.models;

import java.util.ArrayList;

/** A group of payment options of one type, as the options screen lists it (a tile or a quick option). */
public class PaymentMode {
    private String name;
    private PaymentType type;
    private ArrayList<PaymentOption> optionDetail;
    private boolean bankDown;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PaymentType getType() {
        return type;
    }

    public void setType(PaymentType type) {
        this.type = type;
    }

    public ArrayList<PaymentOption> getOptionDetail() {
        return optionDetail;
    }

    public void setOptionDetail(ArrayList<PaymentOption> optionDetail) {
        this.optionDetail = optionDetail;
    }

    public boolean isBankDown() {
        return bankDown;
    }

    public void setBankDown(boolean bankDown) {
        this.bankDown = bankDown;
    }
}
