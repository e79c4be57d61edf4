/*
 * Bundles a list of string tags with a list of Item objects for parcelling. Tags are written first
 * as a string list, then items as a typed list, and the creator rebuilds them in that order, using
 * Item.CREATOR for each element.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemList implements Parcelable {
    public ArrayList<String> tags;
    public ArrayList<Item> items;

    public static final Creator<ItemList> CREATOR = new Creator<ItemList>() {
        @Override public ItemList createFromParcel(Parcel in) {
            ItemList itemList = new ItemList(0);
            itemList.tags = in.createStringArrayList();
            itemList.items = in.createTypedArrayList(Item.CREATOR);

            return itemList;
        }

        @Override public ItemList[] newArray(int size) {
            return new ItemList[size];
        }
    };

    public ItemList() {}

    public ItemList(int i) {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tags);
        dest.writeTypedList(items);
    }
}
