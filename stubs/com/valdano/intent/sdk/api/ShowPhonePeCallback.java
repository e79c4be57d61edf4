// Stand-in for the valdano SDK's availability callback (reached only by branches that no job reaches): plain.
package com.valdano.intent.sdk.api;

public interface ShowPhonePeCallback {
    void onResponse(boolean show);
}
