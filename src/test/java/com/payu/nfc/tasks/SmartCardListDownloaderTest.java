/*
 * Runs SmartCardListDownloader against a local gateway server and checks the File it hands to its
 * callback. Both tests go through the download helper, which pumps the main looper until the
 * callback fires. The gateway is stopped after each test.
 */
package com.payu.nfc.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import gateway.PayUGateway;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartCardListDownloaderTest {
    private final PayUGateway gateway;
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<File> delivered = new ArrayList<>();

    public SmartCardListDownloaderTest() throws Exception {
        gateway = new PayUGateway();
    }

    @After
    public void stop() {
        gateway.stop();
    }

    /**
     * Idles the main looper every 10 ms for up to 500 rounds (about five seconds) so the task can
     * post its result. It then requires exactly one delivery.
     */
    private File download() throws InterruptedException {
        delivered.clear();
        new SmartCardListDownloader(context, delivered::add).execute(gateway.url() + "nfc/smartcard_list");
        for (int i = 0; i < 500 && delivered.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, delivered.size());
        return delivered.get(0);
    }

    @Test
    public void cardListIsDownloadedToTheCallbackThenServedFromItsFile() throws Exception {
        gateway.setSmartCardList("A0000000031010 VISA\nA0000000041010 MASTERCARD\n");
        File list = download();
        assertEquals("A0000000031010 VISA\nA0000000041010 MASTERCARD\n", Files.readString(list.toPath()));
        // Changing what the gateway serves makes no difference to the second download. The same
        // file comes back with the old contents, so a stored list is reused rather than fetched
        // again.
        gateway.setSmartCardList("changed");
        assertEquals(list, download());
        assertTrue(Files.readString(list.toPath()).startsWith("A0000000031010"));
    }

    @Test
    public void aListTheGatewayDoesNotServeReachesTheCallbackAsNull() throws Exception {
        // When the gateway has no list set, the callback receives null and no smartcard_list.txt
        // is left in the files directory.
        assertNull(download());
        assertFalse(new File(context.getFilesDir(), "smartcard_list.txt").exists());
    }
}
