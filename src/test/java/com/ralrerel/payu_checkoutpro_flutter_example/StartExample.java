package com.ralrerel.payu_checkoutpro_flutter_example;

import com.cashfree.pg.cf_analytics.AnalyticsService;
import com.cashfree.pg.cf_analytics.UncaughtExceptionReporter;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.image_caching.ImageCacheService;

import java.util.Collections;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.payu.otpassist.Merchant;
import com.payu.otpassist.PayUOtpAssist;
import com.payu.otpassist.PayUOtpAssistActivity;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import servers.PayUOtpGateway;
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
        otpAssist(activity);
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

    /** OTP assist, as a merchant's card payment starts it: the OTP screen, then the OTP submitted. */
    private void otpAssist(MainActivity merchantActivity) throws Exception {
        System.out.println("== OTP assist ==");
        PayUOtpGateway gateway = new PayUOtpGateway();
        Merchant merchant = new Merchant();
        PayUOtpAssistConfig config = new PayUOtpAssistConfig();
        config.setPostData("key=mkey&txnid=ex1&amount=10.00&productinfo=book&firstname=Asha&email=a@b.in&pg=CC&ccnum=5123456789012346&ccvv=123&ccexpmon=05&ccexpyr=2030&hash=h");
        PayUOtpAssist.open(merchantActivity, merchant, config);
        PayUOtpAssistActivity screen = Robolectric.buildActivity(PayUOtpAssistActivity.class,
                Shadows.shadowOf(merchantActivity).getNextStartedActivity()).setup().get();
        TextView otp = screen.findViewById(R.id.etOtp);
        for (int i = 0; i < 500 && (otp.getVisibility() != View.VISIBLE || !merchant.heard.contains("success")); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (otp.getVisibility() == View.VISIBLE && otp.getText().length() == 0) {
                System.out.println("OTP screen    -> " + ((TextView) screen.findViewById(R.id.tvStatus)).getText()
                        + " | " + ((TextView) screen.findViewById(R.id.tvProgress)).getText() + " | [" + otp.getHint() + "] ["
                        + ((TextView) screen.findViewById(R.id.btnSubmit)).getText() + "] [" + ((TextView) screen.findViewById(R.id.btnResend)).getText() + "]");
                gateway.approve("ex1");
                otp.setText(gateway.otp);
                screen.findViewById(R.id.btnSubmit).performClick();
            }
        }
        System.out.println("merchant heard -> " + merchant.heard);
        gateway.stop();
    }
}
