package com.payu.paymentparamhelper;

/**
 * What PaymentEncryptor makes of a payload: the two values, each Base64(iv || AES-GCM ciphertext),
 * and the AES key that encrypts them, RSA-encrypted and Base64-encoded.
 */
public final class EncryptedPayload {
    public String encryptedFirst;
    public String encryptedSecond;
    public String encryptedKey;
}
