// Compile-only stand-in for Play services' SafeParcelReader (R8 name b): q the end of the object, p skips a field, a/m read a bundle/int, j checks the end.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;

public final class b {
    public static int q(Parcel parcel) {
        return parcel.dataSize();
    }

    public static void p(Parcel parcel, int header) {
    }

    public static Bundle a(Parcel parcel, int header) {
        return null;
    }

    public static int m(Parcel parcel, int header) {
        return 0;
    }

    public static void j(Parcel parcel, int end) {
    }
}
