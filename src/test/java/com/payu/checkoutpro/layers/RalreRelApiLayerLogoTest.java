package com.payu.checkoutpro.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.payu.base.models.ImageParam;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RalreRelApiLayerLogoTest {
    /** An option's logo at an image URL is downloaded once for all who ask while it loads, and reaches them on the main thread. */
    @Test
    public void logoAtAnImageUrlIsDownloadedOnceAndHandedOverOnTheMainThread() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/payu_amex.png"));
        AtomicInteger downloads = new AtomicInteger();
        CountDownLatch asked = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", exchange -> {
            downloads.incrementAndGet();
            try {
                asked.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            PayUCheckoutProListener merchant = (PayUCheckoutProListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {PayUCheckoutProListener.class}, (proxy, method, args) -> null);
            RalreRelApiLayer apiLayer = new RalreRelApiLayer(RuntimeEnvironment.getApplication(), new PayUPaymentParams(),
                new PayUCheckoutProConfig(), merchant);
            PaymentOption option = new PaymentOption();
            option.setImageURL("http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png");
            List<Object> images = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                apiLayer.getImageForPaymentOption(new ImageParam(option, false, 0), details -> {
                    assertTrue(Looper.myLooper() == Looper.getMainLooper());
                    images.add(details.getImage());
                });
            }
            asked.countDown();
            for (int i = 0; i < 300 && images.size() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(2, images.size());
            assertTrue(images.get(0) instanceof Bitmap);
            assertEquals(1, downloads.get());
        } finally {
            server.stop(0);
        }
    }
}
