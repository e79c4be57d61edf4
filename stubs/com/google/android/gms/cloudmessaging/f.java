// Stand-in for Play services' cloud-messaging continuation holder (reached only by branches that no job reaches): plain.
package com.google.android.gms.cloudmessaging;

public class f {
    public static com.google.android.gms.tasks.b b;
}
