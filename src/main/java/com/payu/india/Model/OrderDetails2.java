/*
 * Carries an order's id, title, quantity, nested ShippingInfo, untyped option and tag lists and a
 * note through a Parcel. writeToParcel and the creator walk the seven fields in the same order.
 * The shipping object is written with its class name so readParcelable can find its creator, and
 * the two raw lists go through writeList and readArrayList, which record each element's type.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OrderDetails2 implements Parcelable {
    public String orderId;
    public String title;
    public int quantity;
    public ShippingInfo shipping;
    public ArrayList options;
    public String note;
    public ArrayList tags;


    public static final Creator<OrderDetails2> CREATOR  = new Creator<OrderDetails2>() {
        @Override public OrderDetails2 createFromParcel(Parcel in) {
            OrderDetails2 orderDetails = new OrderDetails2(0);
            orderDetails.orderId = in.readString();
            orderDetails.title = in.readString();
            orderDetails.quantity = in.readInt();
            orderDetails.shipping = in.readParcelable(ShippingInfo.class.getClassLoader());
            orderDetails.options = in.readArrayList(String.class.getClassLoader());
            orderDetails.note = in.readString();
            orderDetails.tags = in.readArrayList(BankAccount.class.getClassLoader());
            return orderDetails;
        }

        @Override public OrderDetails2[] newArray(int size) {
            return new OrderDetails2[size];
        }
    };

    public OrderDetails2() {}

    public OrderDetails2(int i) {}

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here.
     */
    public void setTags(ArrayList tags){
        this.tags = tags;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(title);
        dest.writeInt(quantity);
        dest.writeParcelable(shipping,flags);
        dest.writeList(options);
        dest.writeString(note);
        dest.writeList(tags);
    }

}
