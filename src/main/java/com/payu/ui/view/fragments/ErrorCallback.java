/*
 * Callback that receives an error as a numeric code with a message.
 */
package com.payu.ui.view.fragments;

public interface ErrorCallback {
    void onError(int code, String message);
}
