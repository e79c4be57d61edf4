/*
 * Receives a subscription status check's outcome: the parsed reply, or a bare failure with no
 * detail.
 */
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;

public interface ISubsReconResponseListener {
    void onFailure();

    void onSuccess(SubsReconResponse response);
}
