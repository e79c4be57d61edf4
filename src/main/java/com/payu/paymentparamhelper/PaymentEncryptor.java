/*
 * Encrypts two strings in a hybrid scheme. A fresh 256-bit AES key encrypts each string with
 * AES-GCM under its own random 12-byte IV, and that key is sealed with an RSA public key supplied
 * as Base64 X.509 bytes. encryptAesGcm does the work for each string, and buildEncryptedPayload
 * chains the steps into an EncryptedPayload. Every output is Base64 without line breaks.
 */
package com.payu.paymentparamhelper;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class PaymentEncryptor {
    // Returns Base64(iv || ciphertext); checked exceptions are rethrown undeclared.
    public static String encryptAesGcm(SecretKey aesKey, String plainText, byte[] iv) {
        try {
            // A null input returns null rather than an error, so that field of the payload stays
            // null.
            if (plainText == null) {
                return null;
            }

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag is 128 bits, and doFinal appends it to the ciphertext. A 20-byte input gives
            // 36 bytes; adding the 12-byte IV makes 48 bytes, which is 64 Base64 characters.
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, spec);

            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            ByteBuffer byteBuffer = ByteBuffer.allocate(iv.length + cipherText.length);
            byteBuffer.put(iv);
            byteBuffer.put(cipherText);

            return Base64.encodeToString(byteBuffer.array(), Base64.NO_WRAP);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static EncryptedPayload buildEncryptedPayload(
            String first,
            String second,
            String publicKeyBase64
    ) throws Exception {

        // 1. Generate AES key
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(256);
        SecretKey aesKey = keyGen.generateKey();

        // 2. Import public key
        byte[] publicKeyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyBytes);
        // This throws if the decoded bytes are not an RSA X.509 key, so the method fails before
        // either string is encrypted.
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);

        // 3. RSA encrypt AES key
        // Instead of passing raw bytes to RSA, Base64-encode the AES key
        String aesKeyBase64 = Base64.encodeToString(aesKey.getEncoded(), Base64.NO_WRAP);

        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // The RSA input is the 44-character Base64 text of the 32-byte key, so the receiver must
        // Base64-decode the key after RSA decryption.
        byte[] encryptedKeyBytes = rsaCipher.doFinal(aesKeyBase64.getBytes(StandardCharsets.UTF_8));
        String encryptedKey = Base64.encodeToString(encryptedKeyBytes, Base64.NO_WRAP);

        // 4. AES-GCM encrypt
        byte[] iv1 = new byte[12];
        new SecureRandom().nextBytes(iv1);
        String encryptedFirst = encryptAesGcm(aesKey, first, iv1);

        // Each string gets its own IV because both strings share one AES key, and GCM must never
        // reuse an IV under the same key.
        byte[] iv2 = new byte[12];
        new SecureRandom().nextBytes(iv2);
        String encryptedSecond = encryptAesGcm(aesKey, second, iv2);

        // 5. Return result
        EncryptedPayload payload = new EncryptedPayload();
        payload.encryptedFirst = encryptedFirst;
        payload.encryptedSecond = encryptedSecond;
        payload.encryptedKey = encryptedKey;

        return payload;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
