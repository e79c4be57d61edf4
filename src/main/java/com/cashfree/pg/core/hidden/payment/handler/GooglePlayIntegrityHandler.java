package com.cashfree.pg.core.hidden.payment.handler;

import android.content.Context;
import android.util.Base64;

import com.cashfree.pg.base.logger.AppLogger;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import java.nio.charset.StandardCharsets;

/**
 * Asks Play Integrity for a token that vouches for the app and the device, bound to the payment
 * session. Where the service is unavailable the payment goes on without a token: the listener gets
 * null.
 */
public class GooglePlayIntegrityHandler {

    private final TokenListener listener;

    public GooglePlayIntegrityHandler(TokenListener listener) {
        this.listener = listener;
    }

    public void requestToken(Context context, String paymentSessionId) {
        String nonce = Base64.encodeToString(paymentSessionId.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        IntegrityManagerFactory.create(context.getApplicationContext())
                .requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
                .addOnSuccessListener(response -> listener.onToken(response.token()))
                .addOnFailureListener(new androidx.media3.exoplayer.K(this, 0));
    }

    /** The token request failed (the merged failure listener K calls this). */
    public static void b(GooglePlayIntegrityHandler handler, Exception exception) {
        AppLogger.getInstance().log("GooglePlayIntegrityHandler", exception.getMessage());
        handler.listener.onToken(null);
    }

    public interface TokenListener {
        void onToken(String token);
    }
}
