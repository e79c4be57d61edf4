package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** One detail of a payment response. No code reads a field of it, so it carries none. */
public final class ResponseDetail implements Parcelable {
    public static final Creator<ResponseDetail> CREATOR = new Creator<ResponseDetail>() {
        @Override public ResponseDetail createFromParcel(Parcel in) {
            return new ResponseDetail();
        }

        @Override public ResponseDetail[] newArray(int size) {
            return new ResponseDetail[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
