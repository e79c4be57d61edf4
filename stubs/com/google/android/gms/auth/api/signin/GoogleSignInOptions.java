// Compile-only stand-in for Play services' GoogleSignInOptions and its Builder (a), with their R8 field names.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class GoogleSignInOptions implements Parcelable {
    public static final Scope l = new Scope("email");
    public static final Scope m = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope n = new Scope("https://www.googleapis.com/auth/games");
    public ArrayList b_3;
    public Account c;
    public boolean d, e, f;
    public String g, h, j;
    public ArrayList i;

    /**
     * The constructor ignores every argument, so all fields keep their defaults; the library's
     * class stores them.
     */
    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap extensions, String logSessionId) {
    }

    public static HashMap e(ArrayList extensions) {
        return new HashMap();
    }

    public static GoogleSignInOptions c(String json) throws org.json.JSONException {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final class a {
        public HashSet a;
        public HashMap h;
        public boolean b, c, d;
        public String e, g, i;
        public Account f;
    }
}
