/*
 * Collects card and bank payment options with two enable flags and parcels them as a typed
 * CardInfo list, a typed BankOption list and two flag bytes, in that order, which the creator
 * mirrors.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentOptionsGroup implements Parcelable {
    public ArrayList<CardInfo> cards;

    public ArrayList<BankOption> banks;
    public Boolean isCardEnabled;
    public Boolean isNetBankingEnabled;

    public static final Creator<PaymentOptionsGroup> CREATOR = new Creator<PaymentOptionsGroup>() {
        @Override public PaymentOptionsGroup createFromParcel(Parcel in) {
            PaymentOptionsGroup paymentOptionsGroup = new PaymentOptionsGroup(0);
            paymentOptionsGroup.cards = in.createTypedArrayList(CardInfo.CREATOR);
            paymentOptionsGroup.banks = in.createTypedArrayList(BankOption.CREATOR);
            // Each flag byte reads back as true for any nonzero value, so both Booleans are
            // non-null after unparcelling.
            paymentOptionsGroup.isCardEnabled = in.readByte() != 0;
            paymentOptionsGroup.isNetBankingEnabled = in.readByte() != 0;
            return paymentOptionsGroup;
        }

        @Override public PaymentOptionsGroup[] newArray(int size) {
            return new PaymentOptionsGroup[size];
        }
    };

    public PaymentOptionsGroup() {}

    public PaymentOptionsGroup(int i) {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cards);
        dest.writeTypedList(banks);
        // Both Boolean flags must be set before writing, because the conditional unboxes them.
        dest.writeByte((byte) (isCardEnabled ? 0x01 : 0x00));
        dest.writeByte((byte) (isNetBankingEnabled ? 0x01 : 0x00));
    }
}
