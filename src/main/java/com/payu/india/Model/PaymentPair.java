/*
 * Pairs an OfferListPair with a PaymentInfo and carries both across an Android Parcel as nested
 * Parcelables. firstResult is written and read before secondResult, and each is rebuilt with its
 * own class's loader. A null member is written as null and read back as null.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentPair implements Parcelable {
    public OfferListPair firstResult;
    public PaymentInfo secondResult;

    public PaymentPair()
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
        dest.writeParcelable(firstResult, flags);
        dest.writeParcelable(secondResult, flags);
    }

    public static final Creator<PaymentPair> CREATOR = new Creator<PaymentPair>() {
        @Override
        public PaymentPair createFromParcel(Parcel source)
        {
            PaymentPair result = new PaymentPair();
            result.firstResult = source.readParcelable(OfferListPair.class.getClassLoader());
            result.secondResult = source.readParcelable(PaymentInfo.class.getClassLoader());

            return result;
        }

        @Override
        public PaymentPair[] newArray(int size)
        {
            return new PaymentPair[size];
        }
    };

    /**
     * The int argument is never read.
     */
    public PaymentPair(int ignored)
    {
    }
}
