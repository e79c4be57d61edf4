package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Where an order is shipped. No code reads a field of it, so it carries none. */
public final class ShippingInfo implements Parcelable {
    public static final Creator<ShippingInfo> CREATOR = new Creator<ShippingInfo>() {
        @Override public ShippingInfo createFromParcel(Parcel in) {
            return new ShippingInfo();
        }

        @Override public ShippingInfo[] newArray(int size) {
            return new ShippingInfo[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
