package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** An offer of an offer group or of an offer list pair. No code reads a field of it, so it carries none. */
public final class OfferItem implements Parcelable {
    public static final Creator<OfferItem> CREATOR = new Creator<OfferItem>() {
        @Override public OfferItem createFromParcel(Parcel in) {
            return new OfferItem();
        }

        @Override public OfferItem[] newArray(int size) {
            return new OfferItem[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
