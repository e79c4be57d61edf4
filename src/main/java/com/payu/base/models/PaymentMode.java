package com.payu.base.models;

import java.util.ArrayList;

/** A group of payment options of one type, as the options screen lists it (a tile or a quick option). */
public class PaymentMode {
    private String name;
    private PaymentType type;
    private ArrayList<PaymentOption> optionDetail;
    private boolean bankDown;
    /** The tile's second line, under its name. */
    private String l1OptionSubText;
    /** The tile that unlocks the user's saved options (the global vault) rather than a way to pay. */
    private boolean globalVaultPaymentMode;
    private boolean unlockOptionsTile;
    /** Whether the offer that the user picked applies to this mode. */
    private boolean offerValid;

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

    public String getL1OptionSubText() {
        return l1OptionSubText;
    }

    public void setL1OptionSubText(String l1OptionSubText) {
        this.l1OptionSubText = l1OptionSubText;
    }

    public boolean isGlobalVaultPaymentMode() {
        return globalVaultPaymentMode;
    }

    public void setGlobalVaultPaymentMode(boolean globalVaultPaymentMode) {
        this.globalVaultPaymentMode = globalVaultPaymentMode;
    }

    public boolean isUnlockOptionsTile() {
        return unlockOptionsTile;
    }

    public void setUnlockOptionsTile(boolean unlockOptionsTile) {
        this.unlockOptionsTile = unlockOptionsTile;
    }

    public boolean getOfferValid() {
        return offerValid;
    }

    public void setOfferValid(boolean offerValid) {
        this.offerValid = offerValid;
    }
}
