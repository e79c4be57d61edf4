/*
 * Robolectric test that starts MainActivity, wraps it in a DartSide and sends wakelock messages
 * over named channels encoded with ValueCodec. The first test toggles on, then off, and checks
 * both the window's keep-screen-on flag and the isEnabled reply after each step. The second
 * detaches the engine's plugins from the activity first and checks the error reply.
 */
package dev.fluttercommunity.plus.wakelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.ralrerel.payu_checkoutpro_flutter_example.DartSide;
import com.ralrerel.payu_checkoutpro_flutter_example.MainActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.IsEnabledMessage;
import unnamed.ToggleMessage;
import unnamed.ValueCodec;

@RunWith(RobolectricTestRunner.class)
public class WakelockPluginTest {
    /**
     * Channel name prefix; the method name is appended, so a toggle goes out on API + "toggle".
     */
    private static final String API = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";

    private static Object call(DartSide dart, String method, Object message) {
        return dart.send(API + method, new ValueCodec(), message);
    }

    private static boolean keepsScreenOn(MainActivity activity) {
        // Masks the window flags with FLAG_KEEP_SCREEN_ON; any nonzero result means the screen is
        // held on.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void togglesTheKeepScreenOnFlagFromDart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartSide dart = new DartSide(activity);

        assertEquals(Collections.singletonList(null), call(dart, "toggle", Collections.singletonList(new ToggleMessage(true))));
        assertTrue(keepsScreenOn(activity));
        assertEquals(Collections.singletonList(new IsEnabledMessage(true)), call(dart, "isEnabled", null));

        call(dart, "toggle", Collections.singletonList(new ToggleMessage(false)));
        assertEquals(false, keepsScreenOn(activity));
        assertEquals(Collections.singletonList(new IsEnabledMessage(false)), call(dart, "isEnabled", null));
    }

    @Test
    public void answersThePluginErrorWithNoActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the plugins detached before the call, the plugin has no activity, so the toggle
        // below is expected to answer with an error instead of a result.
        activity.getFlutterEngine().getPlugins().detachFromActivity();

        List<?> reply = (List<?>) call(new DartSide(activity), "toggle", Collections.singletonList(new ToggleMessage(true)));
        // The error reply is read by position: a code at 0, a message at 1 and a details string at
        // 2.
        assertEquals("a", reply.get(0));
        assertTrue(((String) reply.get(1)).contains("wakelock requires a foreground activity"));
        assertTrue(((String) reply.get(2)).startsWith("Cause: null, Stacktrace: "));
    }
}
