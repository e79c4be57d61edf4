// Compile-only stand-in for Play services' AbstractSafeParcelable (R8 name a).
package com.google.android.gms.common.internal.safeparcel;

public abstract class a implements android.os.Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
