/*
 * Holds primary, secondary and tertiary lists of OfferGroup and parcels them as three typed lists
 * in that order, each rebuilt through OfferGroup.CREATOR.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentOffers implements Parcelable {
    public ArrayList<OfferGroup> primaryOffers;
    public ArrayList<OfferGroup> secondaryOffers;
    public ArrayList<OfferGroup> tertiaryOffers;

    public static final Creator<PaymentOffers> CREATOR = new Creator<PaymentOffers>() {
        @Override public PaymentOffers createFromParcel(Parcel in) {
            PaymentOffers paymentOffers = new PaymentOffers(0);
            paymentOffers.primaryOffers =
                    in.createTypedArrayList(OfferGroup.CREATOR);
            paymentOffers.secondaryOffers =
                    in.createTypedArrayList(OfferGroup.CREATOR);
            paymentOffers.tertiaryOffers =
                    in.createTypedArrayList(OfferGroup.CREATOR);
            return paymentOffers;
        }

        @Override public PaymentOffers[] newArray(int size) {
            return new PaymentOffers[size];
        }
    };

    public PaymentOffers() {}

    public PaymentOffers(int i) {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The three lists share one element type, so only their position tells them apart;
        // swapping any two writes or reads would silently move offers between tiers. A null list
        // is written as length -1 and comes back as null.
        dest.writeTypedList(primaryOffers);
        dest.writeTypedList(secondaryOffers);
        dest.writeTypedList(tertiaryOffers);

    }
}
