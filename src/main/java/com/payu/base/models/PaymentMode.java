package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of payment options of one type, as the options screen lists it (a tile or a quick option). */
public class PaymentMode implements Parcelable, Serializable {
    /** Screens hand modes on in their arguments: a mode goes into a Parcel whole, serialized. */
    public static final Parcelable.Creator<PaymentMode> CREATOR = new Parcelable.Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            return (PaymentMode) in.readSerializable();
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }
}
