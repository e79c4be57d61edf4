/*
 * Groups OfferItem entries under a name and a code and parcels code, then name, then the typed
 * item list. The creator reads them in the same order, so the first string in the parcel is the
 * code even though name is declared earlier. PaymentOffers nests three lists of these groups.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OfferGroup implements Parcelable {
    public ArrayList<OfferItem> items;
    public String name;
    public String code;

    public static final Creator<OfferGroup> CREATOR = new Creator<OfferGroup>() {
        @Override public OfferGroup createFromParcel(Parcel in) {
            OfferGroup offerGroup = new OfferGroup(0);
            offerGroup.code = in.readString();
            offerGroup.name = in.readString();
            offerGroup.items = in.createTypedArrayList(com.payu.india.Model.OfferItem.CREATOR);
            return offerGroup;
        }

        @Override public OfferGroup[] newArray(int size) {
            return new OfferGroup[size];
        }
    };

    public OfferGroup() {}

    public OfferGroup(int i) {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeTypedList(items);
    }
}
