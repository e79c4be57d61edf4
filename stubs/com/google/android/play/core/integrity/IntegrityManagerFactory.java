// Stand-in for Play Integrity's IntegrityManagerFactory. No Play Store runs here, so the manager it
// gives answers every token request with a failure, as the service does when it is unavailable.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}
