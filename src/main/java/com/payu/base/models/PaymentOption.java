package com.payu.base.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One way to pay that the merchant offers (a bank, a wallet, a saved card, ...). otherParams holds
 * what the payment post needs beside the common fields: "pg" (the gateway's mode) and "bankCode".
 */
public class PaymentOption implements Serializable {
    private PaymentType paymentType;
    private String bankName;
    private String imageURL;
    private HashMap<String, Object> otherParams;
    private boolean quickPayTxn;
    private Double additionalCharge;
    private Double gstPercentageValue;
    private Double gstValue;
    private String accountNumber;
    private String ifscCode;
    private String bankCode = "";
    private String category;
    /** The phone that the option pays with (a pay-later account's or an EMI's). */
    private String phoneNumber;
    /** The convenience fees that the gateway charges for this option. */
    private FeeCombinations feeCombinations;
    /** For a card: what the gateway knows of it from its BIN. */
    private CardBinInfo cardBinInfo;
    /** Whether the card is saved for the user's later payments. */
    private boolean shouldSaveCard;
    /** The error that the option shows, if any. */
    private String error;
    /** Whether the gateway reports the bank down (the payment details ask for its down status). */
    private boolean bankDown;
    /** The options under this one (an EMI bank's tenures, ...). */
    private ArrayList<PaymentOption> optionList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public HashMap<String, Object> getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(HashMap<String, Object> otherParams) {
        this.otherParams = otherParams;
    }

    public boolean isQuickPayTxn() {
        return quickPayTxn;
    }

    public void setQuickPayTxn(boolean quickPayTxn) {
        this.quickPayTxn = quickPayTxn;
    }

    public Double getAdditionalCharge() {
        return additionalCharge;
    }

    public void setAdditionalCharge(Double additionalCharge) {
        this.additionalCharge = additionalCharge;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public Double getGstPercentageValue() {
        return gstPercentageValue;
    }

    public void setGstPercentageValue(Double gstPercentageValue) {
        this.gstPercentageValue = gstPercentageValue;
    }

    public Double getGstValue() {
        return gstValue;
    }

    public void setGstValue(Double gstValue) {
        this.gstValue = gstValue;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public FeeCombinations getFeeCombinations() {
        return feeCombinations;
    }

    public void setFeeCombinations(FeeCombinations feeCombinations) {
        this.feeCombinations = feeCombinations;
    }

    public CardBinInfo getCardBinInfo() {
        return cardBinInfo;
    }

    public void setCardBinInfo(CardBinInfo cardBinInfo) {
        this.cardBinInfo = cardBinInfo;
    }

    public boolean getShouldSaveCard() {
        return shouldSaveCard;
    }

    public void setShouldSaveCard(boolean shouldSaveCard) {
        this.shouldSaveCard = shouldSaveCard;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isBankDown() {
        return bankDown;
    }

    public void setBankDown(boolean bankDown) {
        this.bankDown = bankDown;
    }

    public ArrayList<PaymentOption> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<PaymentOption> optionList) {
        this.optionList = optionList;
    }
}
