/*
 * Adds a location provider name and an accuracy value to GeoLocation and parcels them after the
 * label and coordinates that GeoLocation handles. The Parcel constructor lets the parent read its
 * three fields first, and the creator then reads provider and accuracy, matching writeToParcel,
 * which writes the parent's fields before appending the same two.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DetailedGeoLocation extends GeoLocation {
    public double accuracy;
    public String provider;

    public static final Parcelable.Creator<DetailedGeoLocation> CREATOR =
            new Parcelable.Creator<DetailedGeoLocation>() {
                @Override public DetailedGeoLocation createFromParcel(Parcel in) {
                    DetailedGeoLocation detailedGeoLocation = new DetailedGeoLocation(in);
                    // Provider is read before accuracy, the reverse of the declaration order but
                    // the same order writeToParcel uses.
                    detailedGeoLocation.provider = in.readString();
                    detailedGeoLocation.accuracy = in.readDouble();
                    return detailedGeoLocation;
                }

                @Override public DetailedGeoLocation[] newArray(int size) {
                    return new DetailedGeoLocation[size];
                }
            };

    public DetailedGeoLocation() {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(provider);
        dest.writeDouble(accuracy);
    }

    public DetailedGeoLocation(Parcel in) {
        super(in);
    }
}
