/*
 * Describes a titled set of string values with minimum and maximum counts, parcelled as title,
 * minCount, the value list and maxCount.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OptionSet implements Parcelable {
    public String title;
    public ArrayList<String> values;
    public int maxCount;
    public int minCount;

    public static final Creator<OptionSet> CREATOR = new Creator<OptionSet>() {
        @Override public OptionSet createFromParcel(Parcel in) {
            OptionSet optionSet = new OptionSet(0);
            optionSet.title = in.readString();
            // The counts sit on either side of the list exactly as writeToParcel places them;
            // reading maxCount before values would take list data as the count.
            optionSet.minCount = in.readInt();
            optionSet.values = in.createStringArrayList();
            optionSet.maxCount = in.readInt();
            return optionSet;
        }

        @Override public OptionSet[] newArray(int size) {
            return new OptionSet[size];
        }
    };

    public OptionSet() {}

    public OptionSet(int i) {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(minCount);
        dest.writeStringList(values);
        dest.writeInt(maxCount);
    }
}
