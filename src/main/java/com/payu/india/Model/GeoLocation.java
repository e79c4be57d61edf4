/*
 * Holds a label and a latitude/longitude pair and parcels them as one string followed by two
 * doubles.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoLocation implements Parcelable {
    public String label;
    public double latitude;
    public double longitude;


    /**
     * Reads in exactly the order writeToParcel writes; subclasses call this first, so whatever
     * follows in the parcel is theirs to read.
     */
    public GeoLocation(Parcel in) {
        label = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public GeoLocation() {}

    public static final Creator<GeoLocation> CREATOR = new Creator<GeoLocation>() {
        @Override public GeoLocation createFromParcel(Parcel in) {
            return new GeoLocation(in);
        }

        @Override public GeoLocation[] newArray(int size) {
            return new GeoLocation[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
