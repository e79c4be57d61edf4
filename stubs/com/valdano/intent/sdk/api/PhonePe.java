// Stand-in for the valdano SDK's entry (reached only by branches that no job reaches): plain.
package com.valdano.intent.sdk.api;

public class PhonePe {
    public static jmjou.e getObjectFactory() {
        return new jmjou.e();
    }
}
