package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** A bank of a payment-options group. No code reads a field of it, so it carries none. */
public final class BankOption implements Parcelable {
    public static final Creator<BankOption> CREATOR = new Creator<BankOption>() {
        @Override public BankOption createFromParcel(Parcel in) {
            return new BankOption();
        }

        @Override public BankOption[] newArray(int size) {
            return new BankOption[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
