/*
 * Carries ten strings and two flags across an Android Parcel as a BaseResponse subclass. Writing
 * and reading follow one fixed order: nine strings, then two flag bytes, then tenthField. Because
 * of that order, writeToParcel and createFromParcel must always change together. Each boolean
 * travels as a single byte, 1 for true and 0 for false.
 */
package com.payu.india.Model;

import android.os.Parcel;

public final class CustomerDetails extends BaseResponse {

    public String firstField;
    public String secondField;
    public String thirdField;
    public String fourthField;
    public String fifthField;
    public String sixthField;
    public String seventhField;
    public String eighthField;
    public String ninthField;
    public boolean firstFlag;
    public boolean secondFlag;
    public String tenthField;

    public CustomerDetails()
    {
    }

    /** Creator */
    public static final Creator<CustomerDetails> CREATOR = new Creator<CustomerDetails>() {
        @Override
        public CustomerDetails createFromParcel(Parcel source) {
            // The object is built with the no-argument constructor and then filled field by field,
            // in the order writeToParcel writes them.
            CustomerDetails object = new CustomerDetails();
            object.firstField = source.readString();
            object.secondField = source.readString();
            object.thirdField = source.readString();
            object.fourthField = source.readString();
            object.fifthField = source.readString();
            object.sixthField = source.readString();
            object.seventhField = source.readString();
            object.eighthField = source.readString();
            object.ninthField = source.readString();
            // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
            object.firstFlag = (source.readByte() != 0);
            object.secondFlag = (source.readByte() != 0);
            object.tenthField = source.readString();

            return object;
        }

        @Override
        public CustomerDetails[] newArray(int size) {
            return new CustomerDetails[size];
        }
    };

    //section to override base class methods
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(firstField);
        dest.writeString(secondField);
        dest.writeString(thirdField);
        dest.writeString(fourthField);
        dest.writeString(fifthField);
        dest.writeString(sixthField);
        dest.writeString(seventhField);
        dest.writeString(eighthField);
        dest.writeString(ninthField);
        // Each flag becomes one byte: true gives 1 and false gives 0. tenthField comes after these
        // two bytes, so it must also be read after them.
        dest.writeByte((byte)(firstFlag ? 1 : 0));
        dest.writeByte((byte)(secondFlag ? 1 : 0));;
        dest.writeString(tenthField);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The int argument is never read.
     */
    public CustomerDetails(int ignored)
    {
    }
}
