package com.payu.base.listeners;

/** Hears the answer of a call about the user's saved options (the global vault): its result, or an error. */
public interface OnGVQuickPayListener extends BaseApiListener {
    void onSuccess(Object result);
}
