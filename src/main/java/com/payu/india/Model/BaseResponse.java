package com.payu.india.Model;

import android.os.Parcelable;

/** The base of the gateway's answers that travel in a Parcel (CustomerDetails, OfferResponse, PaymentResponse2). */
public abstract class BaseResponse implements Parcelable {
    public BaseResponse() {
    }
}
