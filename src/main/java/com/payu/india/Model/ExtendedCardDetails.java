/*
 * Extends BaseCardInfo with extra strings, flags, a double ratio and a nested DetailedGeoLocation,
 * and carries all of them across an Android Parcel. The base class writes its own part first, and
 * the Parcel constructor reads it first. This class then appends its own fields in one fixed
 * order, which both sides must keep.
 */
package com.payu.india.Model;

import android.os.Parcel;

public final class ExtendedCardDetails extends BaseCardInfo {

    //section for variable declaration
    public String firstText;
    public String secondText;
    public String thirdText;
    public double ratio;
    public String fourthText;
    public boolean firstEnabled;
    public boolean secondEnabled;
    public String fifthText;
    public String sixthText;
    public boolean thirdEnabled;
    public boolean fourthEnabled;
    public DetailedGeoLocation bankInfo;

    //section to override base class methods
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This call must come first. The CREATOR hands the Parcel to the base constructor before
        // reading any field below, so the base data has to sit at the front.
        super.writeToParcel(dest, flags);
        dest.writeString(firstText);
        dest.writeString(secondText);
        dest.writeString(thirdText);
        dest.writeDouble(ratio);
        dest.writeString(fourthText);
        dest.writeByte((byte)(firstEnabled ? 1 : 0));
        dest.writeByte((byte)(secondEnabled ? 1 : 0));;
        dest.writeString(fifthText);
        dest.writeString(sixthText);
        dest.writeByte((byte)(thirdEnabled ? 1 : 0));;
        dest.writeByte((byte)(fourthEnabled ? 1 : 0));
        // Written as a nested Parcelable together with its class, so readParcelable can rebuild
        // it; a null bankInfo comes back as null.
        dest.writeParcelable(bankInfo, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /** Creator */
    public static final Creator<ExtendedCardDetails> CREATOR = new Creator<ExtendedCardDetails>() {
        @Override
        public ExtendedCardDetails createFromParcel(Parcel source) {
            // The base constructor consumes the BaseCardInfo part of the Parcel, which leaves the
            // read position at firstText.
            ExtendedCardDetails object = new ExtendedCardDetails(source);
            object.firstText = source.readString();
            object.secondText = source.readString();
            object.thirdText = source.readString();
            object.ratio = source.readDouble();
            object.fourthText = source.readString();
            object.firstEnabled = (source.readByte() != 0);
            object.secondEnabled = (source.readByte() != 0);
            object.fifthText = source.readString();
            object.sixthText = source.readString();
            object.thirdEnabled = (source.readByte() != 0);
            object.fourthEnabled = (source.readByte() != 0);
            object.bankInfo = source.readParcelable(DetailedGeoLocation.class.getClassLoader());

            return object;
        }

        @Override
        public ExtendedCardDetails[] newArray(int size) {
            return new ExtendedCardDetails[size];
        }
    };

    public ExtendedCardDetails(Parcel source)
    {
        super(source);
    }
    public ExtendedCardDetails()
    {
        super();
    }
}
