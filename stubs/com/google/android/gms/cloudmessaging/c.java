// Stand-in for Play services' cloud-messaging Rpc (reached only by branches that no job reaches): plain.
package com.google.android.gms.cloudmessaging;

public class c {
    public com.google.android.gms.tasks.Task<?> a(android.os.Bundle data) {
        return null;
    }
}
