/*
 * Carries a version code, a request type and an extras Bundle across a Parcel; c reads back
 * exactly what writeToParcel writes, matched by the field ids 1, 2 and 3.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class a extends com.google.android.gms.common.internal.safeparcel.a {
   public static final Parcelable.Creator<a> CREATOR = new c();
   public final int a;
   public final int b_3;
   public final Bundle c;

   public a(int versionCode, int requestType, Bundle extras) {
      this.a = versionCode;
      this.b_3 = requestType;
      this.c = extras;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here goes to D after the last field, so every field write must sit
      // between these two calls.
      int headerPosition = androidx.media3.common.util.b.C(parcel, 20293);
      androidx.media3.common.util.b.E(parcel, 1, 4);
      parcel.writeInt(this.a);
      androidx.media3.common.util.b.E(parcel, 2, 4);
      parcel.writeInt(this.b_3);
      androidx.media3.common.util.b.s(parcel, 3, this.c);
      androidx.media3.common.util.b.D(parcel, headerPosition);
   }
}
