/*
 * Checks two client-side helpers against a local test gateway. Card fields encrypted with the
 * gateway's public key must decrypt with its private key, and place records written to a Parcel
 * must read back field for field.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import gateway.PayUGateway;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentParamHelperTest {
    private final PayUGateway gateway;

    /**
     * The gateway is built for each test instance and stopped after each test by stop.
     */
    public PaymentParamHelperTest() throws Exception {
        gateway = new PayUGateway();
    }

    @After
    public void stop() {
        gateway.stop();
    }

    @Test
    public void payloadEncryptedForTheGatewayDecryptsWithItsPrivateKey() throws Exception {
        EncryptedPayload payload = PaymentEncryptor.buildEncryptedPayload("4111111111111111", "123", gateway.publicKey());
        // Both fields decrypt with the one encrypted key, so they share it.
        assertEquals("4111111111111111", gateway.decrypt(payload.encryptedKey, payload.encryptedFirst));
        assertEquals("123", gateway.decrypt(payload.encryptedKey, payload.encryptedSecond));
        EncryptedPayload again = PaymentEncryptor.buildEncryptedPayload("4111111111111111", null, gateway.publicKey());
        // Encrypting the same number twice yields different ciphertexts, and a null second field
        // stays null rather than being encrypted.
        assertNotEquals(payload.encryptedFirst, again.encryptedFirst);
        assertNull(again.encryptedSecond);
    }

    @Test
    public void placeInfoReadsBackInItsCreatorsOrder() {
        Parcel parcel = Parcel.obtain();
        new PlaceInfo("Home", null, 12.97, 77.59, "1 MG Road").writeToParcel(parcel, 0);
        new PlaceInfo("Work", "Office", -1, 2, null).writeToParcel(parcel, 0);
        // Rewinds to the start; without this the creator would read past the written data.
        parcel.setDataPosition(0);
        PlaceInfo home = PlaceInfo.CREATOR.createFromParcel(parcel);
        PlaceInfo work = PlaceInfo.CREATOR.createFromParcel(parcel);
        assertEquals("1 MG Road", home.address);
        assertEquals(77.59, home.longitude, 0);
        assertNull(home.detail);
        assertEquals("Office", work.detail);
        assertEquals(-1, work.latitude, 0);
        // Reading ends exactly where writing ended, so reader and writer agree on every field,
        // null ones included.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
