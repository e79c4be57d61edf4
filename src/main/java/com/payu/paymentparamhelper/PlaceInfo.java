/*
 * Holds an immutable place record (label, detail, two coordinates and an address) that can travel
 * in an Android Parcel. writeToParcel and the Parcel constructor must keep one field order.
 * CREATOR is the static field Android looks up to rebuild instances.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceInfo implements Parcelable {
    public static final Parcelable.Creator<PlaceInfo> CREATOR = new PlaceInfoCreator();
    public final String label;
    public final String detail;
    public final double latitude;
    public final double longitude;
    public final String address;

    public PlaceInfo(String label, String detail, double latitude, double longitude, String address) {
        this.label = label;
        this.detail = detail;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // This order is the wire format: label, detail, latitude, longitude, address. Any change
        // must be mirrored in the Parcel constructor.
        parcel.writeString(this.label);
        parcel.writeString(this.detail);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.address);
    }

    public PlaceInfo(Parcel parcel) {
        // Fields are read back in exactly the order writeToParcel wrote them; a mismatch would
        // read doubles where strings were written.
        this.label = parcel.readString();
        this.detail = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.address = parcel.readString();
    }
}
