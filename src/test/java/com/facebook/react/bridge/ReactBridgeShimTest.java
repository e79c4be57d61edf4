/*
 * Exercises the bridge classes from a Flutter plugin hosted in the example app's engine.
 * HostPlugin keeps the channel it creates on engine attach. On activity attach it builds a
 * FlutterPluginContext and an ActivityResultRouter and registers the router for activity results.
 * Its channel handler wraps each call's arguments in a JsonMapWrapper. The tests then read a Dart
 * call's map through the wrapper, check what the context exposes, and fan activity results out
 * through the router. They also check that the router refuses a host that is not a Flutter
 * fragment activity.
 */
package com.facebook.react.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralrerel.payu_checkoutpro_flutter_example.DartSide;
import com.ralrerel.payu_checkoutpro_flutter_example.MainActivity;
import com.reactnativestripesdk.a0;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactBridgeShimTest {
    /**
     * DartSide invokes this same name in the first test, and the handler below only answers calls
     * on it.
     */
    private static final String CHANNEL = "flutter.stripe/payments";
    /**
     * One shared instance is what every context built here supplies, so a test can change it later
     * and see the change through the context.
     */
    private final a0 sdk = new a0();
    private MainActivity main;
    /**
     * Set in start(). Its channel is filled when the engine attaches it, and its context and
     * router when the activity attaches it.
     */
    private HostPlugin plugin;

    /** Plays the plugin that hosts the shim: builds it on the activity and hands it each call's arguments. */
    private final class HostPlugin implements FlutterPlugin, ActivityAware {
        MethodChannel channel;
        FlutterPluginContext context;
        ActivityResultRouter router;
        JsonMapWrapper arguments;

        @Override
        public void onAttachedToEngine(FlutterPluginBinding binding) {
            // The channel exists before onAttachedToActivity runs, which passes it into the
            // context.
            channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
            channel.setMethodCallHandler((call, result) -> {
                // Each call replaces the wrapper, so only the latest call's arguments are kept.
                // success(null) answers Dart without a value.
                arguments = new JsonMapWrapper(call.<Map<String, Object>>arguments());
                result.success(null);
            });
        }

        @Override
        public void onAttachedToActivity(ActivityPluginBinding binding) {
            // The supplier hands back the shared sdk field each time it is asked.
            context = new FlutterPluginContext(binding, channel, () -> sdk);
            router = new ActivityResultRouter(context);
            // Registering the router with the binding is what lets results from
            // startActivityForResult reach its listeners.
            binding.addActivityResultListener(router);
        }

        @Override
        public void onDetachedFromEngine(FlutterPluginBinding binding) {
        }

        @Override
        public void onDetachedFromActivityForConfigChanges() {
        }

        @Override
        public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        }

        @Override
        public void onDetachedFromActivity() {
        }
    }

    /** A module's listener that takes the results of its own request code only. */
    private static final class Handler extends ActivityResultDispatcher {
        final int requestCode;
        final List<String> heard = new ArrayList<>();

        Handler(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Results with any other request code are ignored, so several handlers can share one
            // router.
            if (requestCode == this.requestCode) {
                // Joins activity class, result code and token. For RESULT_OK and token tok_1 this
                // reads MainActivity -1 tok_1.
                heard.add(activity.getClass().getSimpleName() + " " + resultCode + " " + data.getStringExtra("token"));
            }
        }
    }

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugin = new HostPlugin();
        // Adding the plugin to the engine runs both attach callbacks, so the channel, context and
        // router exist before each test.
        main.getFlutterEngine().getPlugins().add(plugin);
    }

    @Test
    public void readsTheDartCallsMapAndGivesTheCurrentActivity() throws Exception {
        Map<String, Object> address = new HashMap<>();
        address.put("city", "Pune");
        Map<String, Object> customer = new HashMap<>();
        customer.put("name", "Asha");
        customer.put("address", address);
        Map<String, Object> params = new HashMap<>();
        params.put("publishableKey", "pk_test_1");
        // The map mixes an int, a double, nested maps and a list of mixed types, one for each
        // getter tried below.
        params.put("amount", 1050);
        params.put("rate", 2.9);
        params.put("customer", customer);
        params.put("methods", Arrays.asList("card", true, 3));
        new DartSide(main).invoke(CHANNEL, "initPaymentSheet", params);

        JsonMapWrapper map = plugin.arguments;
        assertEquals("pk_test_1", map.getString("publishableKey"));
        assertEquals(Integer.valueOf(1050), map.getInt("amount"));
        // getInt on the double 2.9 gives 2, so the fraction is dropped rather than rounded.
        assertEquals(Integer.valueOf(2), map.getInt("rate"));
        assertEquals("Asha", map.getMap("customer").getString("name"));
        assertEquals("Pune", map.getMap("customer").getMap("address").getString("city"));
        // getArray keeps element types and order. A JsonArrayWrapper built straight from a
        // JSONArray gives the same list.
        assertEquals(Arrays.asList("card", true, 3), map.getArray("methods").toList());
        assertEquals(Arrays.asList("card", true, 3), new JsonArrayWrapper(new JSONArray(Arrays.asList("card", true, 3))).toList());
        // Converting the wrapper's JSON back gives a map equal to the one sent, nested maps and
        // list included.
        assertEquals(params, JsonObjectMap.convertJsonObject(map.json));

        assertFalse(map.hasKey("currency"));
        // For a missing key, the string, map and array getters return null, while getInt throws
        // JSONException.
        assertNull(map.getString("currency"));
        assertNull(map.getMap("currency"));
        assertNull(map.getArray("currency"));
        assertThrows(JSONException.class, () -> map.getInt("currency"));
        // EmptyJsonMap reports no key, even one the real map has.
        assertFalse(new EmptyJsonMap().hasKey("publishableKey"));

        // The context holds the activity bound to the plugin and uses it as its base context too.
        assertSame(main, plugin.context.activity);
        assertSame(main, plugin.context.getBaseContext());
        // The field is set after the context was built, yet lazySdk's value reads the string just
        // stored. The value is therefore taken after this assignment.
        sdk.b_3 = "module";
        assertSame(sdk, plugin.context.getSdk());
        assertEquals("module", plugin.context.lazySdk.getValue());
    }

    @Test
    public void handsAnActivityResultToEachHandlerWhichTakesItsOwn() {
        Handler card = new Handler(7001);
        Handler bank = new Handler(7002);
        // Both handlers join the router's listener list, and each result is offered to every
        // listener in it.
        plugin.router.listeners.add(card);
        plugin.router.listeners.add(bank);
        Intent pick = new Intent(Intent.ACTION_PICK);
        // Request code 7002 matches only bank, so card hears nothing and bank records RESULT_OK,
        // which is -1, with token tok_1.
        main.startActivityForResult(pick, 7002);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("token", "tok_1"));

        assertTrue(card.heard.isEmpty());
        assertEquals(Arrays.asList("MainActivity -1 tok_1"), bank.heard);

        Intent other = new Intent(Intent.ACTION_VIEW);
        // Code 9 matches neither handler, so card stays empty and bank keeps its single entry.
        main.startActivityForResult(other, 9);
        shadowOf(main).receiveResult(other, Activity.RESULT_CANCELED, new Intent());
        assertTrue(card.heard.isEmpty());
        assertEquals(1, bank.heard.size());
    }

    @Test
    public void refusesAHostActivityThatIsNotAFlutterFragmentActivity() {
        FragmentActivity plain = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The binding returns a plain FragmentActivity and ignores listener registration.
        FlutterPluginContext context = new FlutterPluginContext(new ActivityPluginBinding() {
            @Override
            public Activity getActivity() {
                return plain;
            }

            @Override
            public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            }
        }, plugin.channel, () -> sdk);

        // The router checks the host activity in its constructor and throws there, before any
        // listener is in place.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new ActivityResultRouter(context));
        assertEquals("Ensure that your Main Activity is subclassed by FlutterFragmentActivity", e.getMessage());
    }
}
