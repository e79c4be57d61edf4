package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.ralrerel.payu_checkoutpro_flutter_example.DartSide;
import com.ralrerel.payu_checkoutpro_flutter_example.MainActivity;

import gateway.PayUGateway;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionFragmentTest {
    private final List<String> received = new ArrayList<>();
    private PayUGateway gateway;

    @After
    public void stop() {
        gateway.stop();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(received.toString(), condition.getAsBoolean());
    }

    /** Opens the checkout from Dart with the user's quick-pay options, answers the hash, and waits for the options screen. */
    private CheckoutActivity open(String quickPay) throws Exception {
        gateway = new PayUGateway();
        gateway.setPaymentOptions("[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":[{\"bankName\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"}]}]");
        gateway.setQuickPay(quickPay);
        System.setProperty("payu.gateway", gateway.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartSide dart = new DartSide(main);
        dart.listen(CheckoutPlugin.CHANNEL, received);
        Map<String, Object> params = new HashMap<>();
        String[][] values = {{"key", "mkey"}, {"transactionId", "txn1"}, {"amount", "10.00"}, {"productInfo", "Book"},
            {"firstName", "Asha"}, {"email", "a@b.in"}, {"phone", "9999988888"}, {"android_surl", "https://m.in/s"},
            {"android_furl", "https://m.in/f"}, {"userCredential", "mkey:asha"}, {"environment", "1"}};
        for (String[] value : values) params.put(value[0], value[1]);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("payUPaymentParams", params);
        arguments.put("payUCheckoutProConfig", new HashMap<>());
        dart.invoke(CheckoutPlugin.CHANNEL, "openCheckoutScreen", arguments);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> received.stream().anyMatch(call -> call.contains("payment_related_details_for_mobile_sdk")));
        dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated", Collections.singletonMap("payment_related_details_for_mobile_sdk",
            PayUGateway.hash("mkey|payment_related_details_for_mobile_sdk|mkey:asha|", "")));
        waitFor(() -> checkout.findViewById(R.id.rv_quick_options) != null);
        return checkout;
    }

    private static String name(ViewGroup list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvQuickOptionName)).getText().toString();
    }

    private static int logo(ViewGroup list, int position) {
        ImageView icon = list.getChildAt(position).findViewById(R.id.ivQuickOptionIcon);
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void openedFromDartListsQuickOptionsSortedWithLogos() throws Exception {
        CheckoutActivity checkout = open("[{\"order\":\"10\",\"name\":\"Axis Bank\",\"pg\":\"NB\",\"bankCode\":\"AXIB\"},"
            + "{\"order\":\"1\",\"name\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"},"
            + "{\"order\":\"9\",\"name\":\"Town Bank\",\"pg\":\"NB\",\"bankCode\":\"TWNB\"},"
            + "{\"order\":\"2\",\"name\":\"Google Pay\",\"pg\":\"UPI\",\"bankCode\":\"TEZ\"}]");
        ViewGroup list = checkout.findViewById(R.id.rv_quick_options);
        TextView viewAll = checkout.findViewById(R.id.tvViewAll);
        waitFor(() -> list.getChildCount() > 0);

        // Collapsed: the first two by their order, each with its bank's icon.
        assertEquals(2, list.getChildCount());
        assertEquals("HDFC Bank", name(list, 0));
        assertEquals("Google Pay", name(list, 1));
        assertEquals(R.drawable.payu_hdfc_bank, logo(list, 0));
        assertEquals(R.drawable.payu_google_pay, logo(list, 1));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult).getVisibility());
        assertEquals("9999988888", ((TextView) checkout.findViewById(R.id.tvGlobalVaultPhoneNumber)).getText().toString());

        // "View all" shows the rest in numeric order; a bank without an icon gets the placeholder. "View less" collapses.
        viewAll.performClick();
        assertEquals(4, list.getChildCount());
        assertEquals("Town Bank", name(list, 2));
        assertEquals(R.drawable.payu_placeholder, logo(list, 2));
        assertEquals("Axis Bank", name(list, 3));
        assertEquals(R.drawable.payu_axisbank, logo(list, 3));
        assertEquals(checkout.getString(R.string.payu_view_less), viewAll.getText().toString());
        viewAll.performClick();
        assertEquals(2, list.getChildCount());

        // Tapping a quick option starts its payment: the checkout asks Dart for the payment hash.
        list.getChildAt(0).performClick();
        waitFor(() -> received.get(received.size() - 1).contains("hashName=payment_source"));
    }

    @Test
    public void withoutSavedOptionsTheSavedSectionAndQuickOptionsStayHidden() throws Exception {
        CheckoutActivity checkout = open("[]");
        waitFor(() -> checkout.findViewById(R.id.ll_other_options).getVisibility() == View.GONE);
        assertEquals(View.GONE, checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult).getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.rlQuickOptionLayout).getVisibility());
    }
}
