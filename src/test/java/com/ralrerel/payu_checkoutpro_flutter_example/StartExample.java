package com.ralrerel.payu_checkoutpro_flutter_example;

import android.widget.TextView;

import com.cashfree.pg.cf_analytics.AnalyticsService;
import com.cashfree.pg.cf_analytics.UncaughtExceptionReporter;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.image_caching.ImageCacheService;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CheckoutFixture;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ToggleMessage;
import unnamed.ValueCodec;

/**
 * The start example: plays the Dart side of the app. It launches MainActivity, sends method calls to the
 * plugins over the messenger, and prints each answer and each call that comes back to Dart.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final String WAKELOCK = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartSide dart = new DartSide(activity);
        ValueCodec codec = new ValueCodec();

        System.out.println("== wakelock ==");
        System.out.println("toggle(true)  -> " + dart.send(WAKELOCK + "toggle", codec, Collections.singletonList(new ToggleMessage(true))));
        System.out.println("isEnabled     -> " + dart.send(WAKELOCK + "isEnabled", codec, null));
        System.out.println("toggle(false) -> " + dart.send(WAKELOCK + "toggle", codec, Collections.singletonList(new ToggleMessage(false))));
        System.out.println("isEnabled     -> " + dart.send(WAKELOCK + "isEnabled", codec, null));
        cashfreeInit(activity);
        cashfreeCheckout(activity);
    }

    /** The com.cashfree drop-in checkout from its public call: its sections, then a UPI collect payment. */
    private static void cashfreeCheckout(MainActivity caller) throws Exception {
        CheckoutFixture checkout = new CheckoutFixture();
        CashfreeNativeCheckoutActivity activity = checkout.open(caller);
        System.out.println("== com.cashfree drop-in checkout ==");
        for (int id : new int[]{ViewIds.tv_tokenize_cards, ViewIds.tv_upi, ViewIds.tv_card, ViewIds.tv_emi, ViewIds.tv_nb,
                ViewIds.tv_wallet, ViewIds.tv_paylater}) {
            System.out.println("section -> " + ((TextView) activity.findViewById(id)).getText());
        }
        System.out.println("pay button -> " + ((TextView) activity.findViewById(ViewIds.btn_card)).getText());
        activity.findViewById(ViewIds.rl_upi_payment_mode).performClick();
        ((TextView) activity.findViewById(ViewIds.tie_upi_vpa)).setText("asha@okbank");
        activity.findViewById(ViewIds.btn_upi).performClick();
        System.out.println("UPI collect asha@okbank -> " + checkout.result());
        checkout.server.stop();
    }

    /** The com.cashfree SDK's init: crash reporting for the session, the analytics store and the image cache. */
    private static void cashfreeInit(MainActivity activity) {
        CFPaymentService.init(activity, "example_session");
        System.out.println("== com.cashfree init ==");
        System.out.println("crash reporter session -> " + UncaughtExceptionReporter.InstanceHolder.INSTANCE.sessionId
            + ", storing crashes (manifest meta-data) -> " + AnalyticsService.instance.reportingEnabled);
        System.out.println("stored crashes         -> " + AnalyticsService.instance.store.queryExceptions("example_session").size());
        System.out.println("image cache            -> " + ImageCacheService.instance.database.getDatabaseName());
    }
}
