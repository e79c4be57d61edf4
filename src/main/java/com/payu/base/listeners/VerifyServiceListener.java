package com.payu.base.listeners;

/** Hears whether the user is eligible for an option (pay later, EMI), with the gateway's message. */
public interface VerifyServiceListener {
    void eligibilityDetails(boolean isEligible, String message);
}
