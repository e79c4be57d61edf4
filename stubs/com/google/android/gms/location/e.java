// Compile-only stand-in for Play services' LocationSettingsResponse (R8 name e): a.b_3 are its states, for a branch of a merged dispatcher that no job reaches.
package com.google.android.gms.location;

public class e {
    public Result a;

    public static class Result {
        public States b_3;
    }

    public static class States {
        public boolean a;
        public boolean b_3;
    }
}
