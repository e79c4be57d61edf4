/*
 * Carries one offer's name, code, description, type, value, an enabled flag and a list of
 * OfferDetail items across an Android Parcel. writeToParcel and CREATOR handle the five strings
 * first, then the flag as one byte, then the typed list, always in that order. setEnabled is the
 * only setter; the other fields are assigned directly.
 */
package com.payu.india.Model;

import android.os.Parcel;

import java.util.ArrayList;

public final class OfferResponse extends BaseResponse {

    //section for variable declaration
    public String name;
    public String code;
    public String description;
    public String type;
    public String value;
    public boolean enabled;
    public ArrayList<OfferDetail> items;

    public OfferResponse()
    {
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    //section to override base class methods
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(value);
        // true becomes byte 1 and false becomes 0, and createFromParcel treats any nonzero byte as
        // true.
        dest.writeByte((byte)(enabled ? 1 : 0));
        // The list goes last. Each OfferDetail is rebuilt with OfferDetail.CREATOR, and a null
        // list is read back as null.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /** Creator */
    public static final Creator<OfferResponse> CREATOR = new Creator<OfferResponse>() {
        @Override
        public OfferResponse createFromParcel(Parcel source) {
            OfferResponse object = new OfferResponse();
            object.name = source.readString();
            object.code = source.readString();
            object.description = source.readString();
            object.type = source.readString();
            object.value = source.readString();
            object.enabled = (source.readByte() != 0);
            object.items = source.createTypedArrayList(OfferDetail.CREATOR);

            return object;
        }

        @Override
        public OfferResponse[] newArray(int size) {
            return new OfferResponse[size];
        }
    };

    /**
     * The int argument is never read.
     */
    public OfferResponse(int ignored)
    {
    }
}
