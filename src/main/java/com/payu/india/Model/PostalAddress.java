/*
 * Holds a street, city and pincode as strings and parcels them in that order. The creator builds
 * an instance with the ignored int constructor and reads the three strings back in the same
 * sequence, so a new field must go at the same position in both writeToParcel and
 * createFromParcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PostalAddress implements Parcelable {
    public String street;
    public String city;
    public String pincode;

    public static final Creator<PostalAddress> CREATOR = new Creator<PostalAddress>() {
        @Override public PostalAddress createFromParcel(Parcel in) {
            PostalAddress postalAddress = new PostalAddress(0);
            postalAddress.street = in.readString();
            postalAddress.city = in.readString();
            postalAddress.pincode = in.readString();
            return postalAddress;
        }

        @Override public PostalAddress[] newArray(int size) {
            return new PostalAddress[size];
        }
    };

    public PostalAddress() {}

    public PostalAddress(int i) {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(pincode);
    }
}
