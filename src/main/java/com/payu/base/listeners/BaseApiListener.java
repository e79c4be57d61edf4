package com.payu.base.listeners;

import com.payu.base.models.ErrorResponse;

/** Hears of the errors of a call to the gateway. */
public interface BaseApiListener {
    void onError(ErrorResponse errorResponse);
}
