// Stand-in for Play Integrity's IntegrityManager: with no Play Store on the device, each token
// request fails, and the failure reaches the listeners added to its task.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.f;

public class IntegrityManager {
    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        Exception unavailable = new IllegalStateException("Integrity API error: Play Store is not available");
        return new Task<IntegrityTokenResponse>() {
            @Override
            public Task<IntegrityTokenResponse> addOnFailureListener(f listener) {
                listener.f(unavailable);
                return this;
            }
        };
    }
}
