package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The base of the card models (CardInfo, ExtendedCardDetails). It holds no fields itself, so it
 * writes and reads nothing; subclasses still write through it first, as they read through it.
 */
public abstract class BaseCardInfo implements Parcelable {
    public BaseCardInfo() {
    }

    public BaseCardInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
