package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** One offer of an offer response. No code reads a field of it, so it carries none. */
public final class OfferDetail implements Parcelable {
    public static final Creator<OfferDetail> CREATOR = new Creator<OfferDetail>() {
        @Override public OfferDetail createFromParcel(Parcel in) {
            return new OfferDetail();
        }

        @Override public OfferDetail[] newArray(int size) {
            return new OfferDetail[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
