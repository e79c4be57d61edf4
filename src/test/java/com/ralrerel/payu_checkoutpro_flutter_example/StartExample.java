package com.ralrerel.payu_checkoutpro_flutter_example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.payu.ui.R;
import com.payu.ui.view.activities.CheckoutActivity;
import com.ralrerel.payu_checkoutpro_flutter.CheckoutPlugin;

import gateway.PayUGateway;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        optionsScreen(activity, dart);
    }

    /** Opens the checkout from Dart with a merchant's options and the user's quick-pay options, and prints its options screen. */
    private void optionsScreen(MainActivity activity, DartSide dart) throws Exception {
        System.out.println("== checkout options screen ==");
        PayUGateway gateway = new PayUGateway();
        gateway.setPaymentOptions("[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":[{\"bankName\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"}]}]");
        gateway.setQuickPay("[{\"order\":\"3\",\"name\":\"Axis Bank\",\"pg\":\"NB\",\"bankCode\":\"AXIB\"},"
                + "{\"order\":\"1\",\"name\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"},"
                + "{\"order\":\"2\",\"name\":\"Google Pay\",\"pg\":\"UPI\",\"bankCode\":\"TEZ\"}]");
        System.setProperty("payu.gateway", gateway.url());
        List<String> received = new ArrayList<>();
        dart.listen(CheckoutPlugin.CHANNEL, received);
        Map<String, Object> params = new HashMap<>();
        String[][] values = {{"key", "mkey"}, {"transactionId", "txn1"}, {"amount", "10.00"}, {"productInfo", "Book"},
            {"firstName", "Asha"}, {"email", "a@b.in"}, {"phone", "9999988888"}, {"android_surl", "https://m.in/s"},
            {"android_furl", "https://m.in/f"}, {"userCredential", "mkey:asha"}, {"environment", "1"}};
        for (String[] value : values) params.put(value[0], value[1]);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("payUPaymentParams", params);
        arguments.put("payUCheckoutProConfig", new HashMap<>());
        System.out.println("openCheckoutScreen -> " + dart.invoke(CheckoutPlugin.CHANNEL, "openCheckoutScreen", arguments));
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 500 && received.isEmpty(); i++) idle();
        Map<String, String> hash = new HashMap<>();
        hash.put("payment_related_details_for_mobile_sdk", "h1");
        System.out.println("hashGenerated -> " + dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated", hash));
        for (int i = 0; i < 500 && checkout.findViewById(R.id.rv_quick_options) == null; i++) idle();
        ViewGroup quickOptions = checkout.findViewById(R.id.rv_quick_options);
        for (int i = 0; i < 500 && quickOptions.getChildCount() == 0; i++) idle();
        View savedSection = checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult);
        System.out.println("saved options of " + ((TextView) checkout.findViewById(R.id.tvGlobalVaultPhoneNumber)).getText()
                + (savedSection.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)"));
        printQuickOptions(quickOptions);
        TextView viewAll = checkout.findViewById(R.id.tvViewAll);
        System.out.println("[" + viewAll.getText() + "] tapped");
        viewAll.performClick();
        printQuickOptions(quickOptions);
        System.out.println("[" + viewAll.getText() + "]");
        received.forEach(call -> System.out.println("Dart received: " + call));
        gateway.stop();
    }

    private static void printQuickOptions(ViewGroup quickOptions) {
        for (int i = 0; i < quickOptions.getChildCount(); i++) {
            View item = quickOptions.getChildAt(i);
            ImageView logo = item.findViewById(R.id.ivQuickOptionIcon);
            int logoId = shadowOf(((BitmapDrawable) logo.getDrawable()).getBitmap()).getCreatedFromResId();
            System.out.println("  quick option " + (i + 1) + ": " + ((TextView) item.findViewById(R.id.tvQuickOptionName)).getText()
                    + "  logo " + item.getResources().getResourceEntryName(logoId));
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
