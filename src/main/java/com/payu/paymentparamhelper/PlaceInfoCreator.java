package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

/** PlaceInfo's CREATOR: reads a PlaceInfo back in the order it wrote itself. */
public final class PlaceInfoCreator implements Parcelable.Creator<PlaceInfo> {
    @Override
    public PlaceInfo createFromParcel(Parcel parcel) {
        return new PlaceInfo(parcel);
    }

    @Override
    public PlaceInfo[] newArray(int size) {
        return new PlaceInfo[size];
    }
}
