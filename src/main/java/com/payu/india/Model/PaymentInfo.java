package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** The payment side of a payment pair. No code reads a field of it, so it carries none. */
public final class PaymentInfo implements Parcelable {
    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo();
        }

        @Override public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
