// Stand-in for Play Integrity's IntegrityTokenRequest: the nonce that the token is to carry.
package com.google.android.play.core.integrity;

public final class IntegrityTokenRequest {
    public final String nonce;

    private IntegrityTokenRequest(String nonce) {
        this.nonce = nonce;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String nonce;

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public IntegrityTokenRequest build() {
            return new IntegrityTokenRequest(nonce);
        }
    }
}
