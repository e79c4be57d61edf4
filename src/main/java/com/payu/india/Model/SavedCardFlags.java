/*
 * Moves eight strings and six flags across an Android Parcel, with writeToParcel and
 * CREATOR.createFromParcel following one position-based order. Five of the flags are boxed Boolean
 * fields and isActive is a primitive. Each flag travels as one byte, 1 for true and 0 for false,
 * and any nonzero byte reads back as true.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Flags carried across a Parcel: five strings, four flag bytes, three strings, isActive, then
 * firstFlag, read back in that same order.
 */
public final class SavedCardFlags implements Parcelable {

    // section for variables declaration
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public Boolean secondFlag;
    public Boolean thirdFlag;
    public Boolean fourthFlag;
    public Boolean fifthFlag;

    /**
     * Although it is declared among the flags, it is written and read last, after isActive; its
     * position in the Parcel follows the write order, not this declaration.
     */
    public Boolean firstFlag;

    public String sixthText;
    public String seventhText;
    public String eighthText;
    public boolean isActive;

    public SavedCardFlags() {
    }

    //section to override base class methods
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstText);
        dest.writeString(secondText);
        dest.writeString(thirdText);
        dest.writeString(fourthText);
        dest.writeString(fifthText);
        // The ternary unboxes each flag, so all five must be non-null before writing; a null one
        // throws NullPointerException and stops the write.
        dest.writeByte((byte) (secondFlag ? 1 : 0));
        dest.writeByte((byte) (thirdFlag ? 1 : 0));
        dest.writeByte((byte) (fourthFlag ? 1 : 0));
        dest.writeByte((byte) (fifthFlag ? 1 : 0));;
        dest.writeString(sixthText);
        dest.writeString(seventhText);
        dest.writeString(eighthText);
        // isActive and firstFlag are the last bytes. A new field placed after them on both sides
        // keeps every earlier position unchanged.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (firstFlag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Creator<SavedCardFlags> CREATOR = new Creator<SavedCardFlags>() {
        @Override
        public SavedCardFlags createFromParcel(Parcel source) {
            SavedCardFlags object = new SavedCardFlags();
            object.firstText = source.readString();
            object.secondText = source.readString();
            object.thirdText = source.readString();
            object.fourthText = source.readString();
            object.fifthText = source.readString();
            // Reading always gives TRUE or FALSE, never null.
            object.secondFlag = (source.readByte() != 0);
            object.thirdFlag = (source.readByte() != 0);
            object.fourthFlag = (source.readByte() != 0);
            object.fifthFlag = (source.readByte() != 0);
            object.sixthText = source.readString();
            object.seventhText = source.readString();
            object.eighthText = source.readString();
            object.isActive = (source.readByte() != 0);
            object.firstFlag = (source.readByte() != 0);
            return object;
        }

        @Override
        public SavedCardFlags[] newArray(int size) {
            return new SavedCardFlags[size];
        }
    };

    /**
     * The int argument is never read, and the object starts with every field null or false.
     */
    public SavedCardFlags(int ignored) {
    }
}
