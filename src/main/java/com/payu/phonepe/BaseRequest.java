package com.payu.phonepe;

/** A request body that the SDK sends to the gateway as JSON (toJson of each request). */
public abstract class BaseRequest {
    public BaseRequest(int ignored) {
    }
}
