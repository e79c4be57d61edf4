/*
 * Rebuilds an a from a Parcel by reading tagged fields until the end offset returned by q, then
 * passes each field to the matching constructor argument.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class c implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = com.google.android.gms.common.internal.safeparcel.b.q(parcel);
      int versionCode = 0;
      int requestType = 0;
      Bundle extras = null;

      // Fields may come in any order. An id other than 1, 2 or 3 is stepped over through p, and a
      // field that never appears keeps its default of 0 or null.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is held in the low 16 bits of the header.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  com.google.android.gms.common.internal.safeparcel.b.p(parcel, header);
               } else {
                  extras = com.google.android.gms.common.internal.safeparcel.b.a(parcel, header);
               }
            } else {
               requestType = com.google.android.gms.common.internal.safeparcel.b.m(parcel, header);
            }
         } else {
            versionCode = com.google.android.gms.common.internal.safeparcel.b.m(parcel, header);
         }
      }

      com.google.android.gms.common.internal.safeparcel.b.j(parcel, end);
      return new a(versionCode, requestType, extras);
   }

   /**
    * Lets the Parcelable machinery build typed arrays of a.
    */
   public final Object[] newArray(int size) {
      return new a[size];
   }
}
