package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** The header of a typed response. No code reads a field of it, so it carries none. */
public final class ResponseHeader implements Parcelable {
    public static final Creator<ResponseHeader> CREATOR = new Creator<ResponseHeader>() {
        @Override public ResponseHeader createFromParcel(Parcel in) {
            return new ResponseHeader();
        }

        @Override public ResponseHeader[] newArray(int size) {
            return new ResponseHeader[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
