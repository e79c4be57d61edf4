// Placeholder of the UPI SDK's config-error callback (R8 name c) that media3 G implements (the 1022 error); nothing calls it yet.
package com.payu.upisdk.upi;

public interface c {
    void run();
}
