/*
 * Extends BaseCardInfo with a bin string and two flags and parcels them after the superclass's own
 * data. Writing calls the parent's writeToParcel first and then appends bin and the flags. Reading
 * goes through the Parcel constructor, which lets the parent consume its part, and then the
 * creator reads the three appended values.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardInfo extends BaseCardInfo {
    public String bin;
    public boolean isAllowed;
    public boolean isEnabled;

    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override public CardInfo createFromParcel(Parcel in) {
            CardInfo cardInfo = new CardInfo(in);
            cardInfo.bin = in.readString();
            // Flags travel as single bytes, 1 for true and 0 for false; any nonzero byte reads
            // back as true.
            cardInfo.isAllowed = in.readByte() != 0;
            cardInfo.isEnabled = in.readByte() != 0;
            return cardInfo;
        }

        @Override public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    public CardInfo() {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(bin);
        dest.writeByte((byte) (isAllowed ? 0x01 : 0x00));
        dest.writeByte((byte) (isEnabled ? 0x01 : 0x00));
    }

    public CardInfo(Parcel in) {
        super(in);
    }
}
