/*
 * Wraps a ResponseHeader, a payload of any Parcelable type and a version number so they can cross
 * an Android Parcel together. The payload's class name is written ahead of the data and read back
 * first, so createFromParcel can load that class and use its loader for the payload. Both sides
 * use the order name, header, payload, version.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TypedParcelable<T> implements Parcelable
{
    public ResponseHeader header;
    public T payload;
    public int version;

    public TypedParcelable()
    {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The payload class name goes first so that its class loader can be found when reading
        dest.writeString(this.payload.getClass().getName());
        dest.writeParcelable(header, flags);
        // payload must be non-null and implement Parcelable, because both the class-name lookup
        // above and this cast depend on it.
        dest.writeParcelable((Parcelable) payload, flags);
        dest.writeInt(version);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public final static Creator<TypedParcelable> CREATOR = new Creator<TypedParcelable>() {
        @Override
        public TypedParcelable createFromParcel(Parcel source)
        {
            try {
                Class<?> cls = Class.forName(source.readString());
                TypedParcelable typedParcelable = new TypedParcelable();
                typedParcelable.header = source.readParcelable(ResponseHeader.class.getClassLoader());
                typedParcelable.payload = source.readParcelable(cls.getClassLoader());
                typedParcelable.version = source.readInt();

                return typedParcelable;
            } catch (Exception e) {
                return null;
            }

        }

        @Override
        public TypedParcelable[] newArray(int size)
        {
            return new TypedParcelable[size];
        }
    };

    public TypedParcelable(int ignored)
    {
    }
}
