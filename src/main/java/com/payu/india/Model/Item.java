/*
 * Describes an item by name, SKU, category, description and image URL, all strings, and parcels
 * them in that order. The creator reads the five strings back in the same sequence into a new
 * instance, and ItemList uses that creator to rebuild its typed list of items.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Item implements Parcelable {
    public String name;
    public String sku;
    public String category;
    public String description;
    public String imageUrl;

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override public Item createFromParcel(Parcel in) {
            Item item = new Item();
            item.name = in.readString();
            item.sku = in.readString();
            item.category = in.readString();
            item.description = in.readString();
            item.imageUrl = in.readString();
            return item;
        }

        @Override public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sku);
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(imageUrl);
    }
}
