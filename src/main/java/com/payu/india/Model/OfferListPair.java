/*
 * Holds two lists of OfferItem and carries them across an Android Parcel as typed lists.
 * primaryList is written and read first, then secondaryList, and both sides must keep this order.
 * Each item is written through its own writeToParcel and rebuilt through OfferItem.CREATOR.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OfferListPair implements Parcelable {
    public ArrayList<OfferItem> primaryList;
    public ArrayList<OfferItem> secondaryList;

    public OfferListPair()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null list is written as a null marker and is read back as null, not as an empty list.
        dest.writeTypedList(primaryList);
        dest.writeTypedList(secondaryList);
    }

    public static final Creator<OfferListPair> CREATOR = new Creator<OfferListPair>() {
        @Override
        public OfferListPair createFromParcel(Parcel source)
        {
            OfferListPair result = new OfferListPair();
            result.primaryList = source.createTypedArrayList(OfferItem.CREATOR);
            result.secondaryList = source.createTypedArrayList(OfferItem.CREATOR);

            return result;
        }

        @Override
        public OfferListPair[] newArray(int size)
        {
            return new OfferListPair[size];
        }
    };

    public OfferListPair(int ignored)
    {
    }
}
