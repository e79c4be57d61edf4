/*
 * Shared base for the sign-in requests in i and k. It binds each request to an API client and
 * checks both that client and the sign-in Api against null with the messages given.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.G;

public abstract class l extends com.google.android.gms.common.api.internal.c {
   public l(G apiClient) {
      super(apiClient);
      com.google.android.gms.common.api.a<GoogleSignInOptions> api = com.google.android.gms.auth.api.a.a;
      com.google.android.gms.common.internal.m.h(apiClient, "GoogleApiClient must not be null");
      com.google.android.gms.common.internal.m.h(api, "Api must not be null");
   }
}
