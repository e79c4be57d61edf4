/*
 * Binder-backed client for the sign-in service; its constructor turns the caller's
 * GoogleSignInOptions and the connection settings into final options stored in A. It copies the
 * options into a builder, stamps a fresh nonce, merges in the settings' scopes, applies two scope
 * rules and builds version 3 options. q wraps the connected IBinder as an r proxy under the
 * descriptor from v, w names the action used to start the service, and i and k read A when they
 * send requests.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.C;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class g extends com.google.android.gms.common.internal.g {
   public final GoogleSignInOptions A;

   public g(Context context, Looper looper, com.google.android.gms.common.internal.d clientSettings, GoogleSignInOptions options, C connectionCallbacks, C connectionFailedListener) {
      super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);
      GoogleSignInOptions.a builder;
      // Scopes are copied into a new set, so additions made here do not reach the caller's
      // options. With null options the builder starts with empty scopes and extensions.
      if (options != null) {
         builder = new GoogleSignInOptions.a();
         builder.a = new HashSet();
         builder.h = new HashMap();
         ArrayList scopes = options.b_3;
         builder.a = new HashSet(scopes);
         builder.b = options.e;
         builder.c = options.f;
         builder.d = options.d;
         builder.e = options.g;
         builder.f = options.c;
         builder.g = options.h;
         builder.h = GoogleSignInOptions.e(options.i);
         builder.i = options.j;
      } else {
         builder = new GoogleSignInOptions.a();
         builder.a = new HashSet();
         builder.h = new HashMap();
      }

      // Every client gets a fresh random value, URL-safe Base64 without padding or wrapping.
      byte[] nonceBytes = new byte[16];
      com.google.android.gms.internal.auth_api.g.a.nextBytes(nonceBytes);
      // This overwrites any nonce copied from the given options.
      builder.i = Base64.encodeToString(nonceBytes, 11);
      Set clientScopes = clientSettings.c;
      if (!clientScopes.isEmpty()) {
         Iterator iterator = clientScopes.iterator();

         while(iterator.hasNext()) {
            Scope scope = (Scope)iterator.next();
            // extraScopes is always empty, so each pass adds just the one scope, and the set drops
            // duplicates.
            Scope[] extraScopes = new Scope[0];
            HashSet builderScopes = builder.a;
            builderScopes.add(scope);
            builderScopes.addAll(Arrays.asList(extraScopes));
         }
      }

      Scope supersedingScope = GoogleSignInOptions.n;
      HashSet requestedScopes = builder.a;
      // When scope n is requested, scope m is dropped, so the two never end up together.
      if (requestedScopes.contains(supersedingScope)) {
         Scope supersededScope = GoogleSignInOptions.m;
         if (requestedScopes.contains(supersededScope)) {
            requestedScopes.remove(supersededScope);
         }
      }

      if (builder.d) {
         boolean needsScope;
         // needsScope is false only when an account is set and no scopes are requested. For
         // example, an account with an empty set adds nothing, while having no account always adds
         // scope l.
         if (builder.f != null && requestedScopes.isEmpty()) {
            needsScope = false;
         } else {
            needsScope = true;
         }

         if (needsScope) {
            builder.a.add(GoogleSignInOptions.l);
         }
      }

      // requestedScopes is the same set object as builder.a, so scope l added above is part of
      // this list.
      ArrayList scopeList = new ArrayList(requestedScopes);
      String nonce = builder.i;
      Account account = builder.f;
      boolean idTokenRequested = builder.d;
      boolean serverAuthRequested = builder.b;
      boolean forceRefreshCode = builder.c;
      String serverClientId = builder.e;
      String hostedDomain = builder.g;
      HashMap extensions = builder.h;
      this.A = new GoogleSignInOptions(3, scopeList, account, idTokenRequested, serverAuthRequested, forceRefreshCode, serverClientId, hostedDomain, extensions, nonce);
   }

   public final int k() {
      return 12451000;
   }

   /**
    * Returns the local r when the binder already exposes one, otherwise wraps the remote binder in
    * a new r proxy; a null binder yields null.
    */
   public final IInterface q(IBinder binder) {
      if (binder == null) {
         return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
      if (localInterface instanceof r) {
         return (r)localInterface;
      }
      return new r(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
   }

   public final String v() {
      return "com.google.android.gms.auth.api.signin.internal.ISignInService";
   }

   public final String w() {
      return "com.google.android.gms.auth.api.signin.service.START";
   }
}
