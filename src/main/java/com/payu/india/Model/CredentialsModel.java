/*
 * Holds four strings (email, phone number, user token and logged-in phone number) and carries them
 * across an Android Parcel. A Parcel stores values by position, not by name, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Three fields have setters;
 * userToken is set directly or read back from a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialsModel implements Parcelable {
    public String email;
    public String phoneNo;
    public String userToken;
    public String loggedInPhoneNumber;

    public CredentialsModel()
    {
    }

    public final void setLoggedInPhoneNumber(String loggedInPhoneNumber)
    {
        this.loggedInPhoneNumber = loggedInPhoneNumber;
    }
    public final void setEmail(String email)
    {
        this.email = email;
    }

    public final void setPhoneNo(String phoneNo)
    {
        this.phoneNo = phoneNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is email, phoneNo, userToken, loggedInPhoneNumber, and createFromParcel
        // reads in exactly this order. Reordering one side alone shifts every later value into the
        // wrong field.
        dest.writeString(email);
        dest.writeString(phoneNo);
        dest.writeString(userToken);
        dest.writeString(loggedInPhoneNumber);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public final static Creator<CredentialsModel> CREATOR = new Creator<CredentialsModel>() {
        @Override
        public CredentialsModel createFromParcel(Parcel source)
        {
            CredentialsModel object = new CredentialsModel();
            object.email = source.readString();
            object.phoneNo = source.readString();
            object.userToken = source.readString();
            object.loggedInPhoneNumber = source.readString();
            return object;
        }

        @Override
        public CredentialsModel[] newArray(int size)
        {
            return new CredentialsModel[size];
        }
    };

    /**
     * The int parameter is never read, so this builds the same empty object as the no-argument
     * constructor.
     */
    public CredentialsModel(int ignored)
    {
    }
}
