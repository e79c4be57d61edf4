/*
 * Holds a payment result on top of BaseResponse and moves it through a Parcel: transaction id,
 * status, amount, customer fields, a ResponseDetail list, a success flag, a message and error
 * strings. writeToParcel and the creator follow the same twelve-field order, with the detail list
 * as a typed list, the flag as a byte and the errors as a string list.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentResponse2 extends BaseResponse {
    public String txnId;
    public String status;
    public String amount;
    public String productInfo;
    public String firstName;
    public String email;
    public String phone;
    public String udf1;
    public ArrayList<ResponseDetail> details;
    public Boolean isSuccess;
    public String message;
    public ArrayList<String> errors;

    public static final Parcelable.Creator<PaymentResponse2> CREATOR = new Parcelable.Creator<PaymentResponse2>() {
        @Override public PaymentResponse2 createFromParcel(Parcel in) {
            PaymentResponse2 p = new PaymentResponse2(0);
            p.txnId = in.readString();
            p.status = in.readString();
            p.amount = in.readString();
            p.productInfo = in.readString();
            p.firstName = in.readString();
            p.email = in.readString();
            p.phone = in.readString();
            p.udf1 = in.readString();
            p.details = in.createTypedArrayList(ResponseDetail.CREATOR);
            // Any nonzero byte becomes true, so isSuccess is non-null after unparcelling.
            p.isSuccess = in.readByte() != 0x00;
            p.message = in.readString();
            p.errors = in.createStringArrayList();
            return p;
        }

        @Override public PaymentResponse2[] newArray(int size) {
            return new PaymentResponse2[size];
        }
    };

    public PaymentResponse2() {}

    public PaymentResponse2(int i) {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txnId);
        dest.writeString(status);
        dest.writeString(amount);
        dest.writeString(productInfo);
        dest.writeString(firstName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(udf1);
        dest.writeTypedList(details);
        // isSuccess must be non-null here, since the conditional unboxes it.
        dest.writeByte((byte) (isSuccess ? 0x01 : 0x00));
        dest.writeString(message);
        dest.writeStringList(errors);

    }
}
