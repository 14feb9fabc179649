/*
 * Tests the Flutter host activity under Robolectric. open builds the activity from the companion's
 * intent for a route name, as the app's navigator does. The first test checks the hosted fragment
 * and the status bar colour per route. The other tests talk to the engine cached as
 * "am_flutter_engine" from its Dart side, as plugins would. A wakelock toggle must switch the
 * window's keep-screen-on flag, and a Play services availability query must reply with an enum
 * index.
 */
package pl.galnovex.common.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.WindowManager;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import unnamed.ToggleMessage;

/** Host Flutter pages: a page opened by route name hosts the app's cached Flutter engine, with the route's own bar colour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AMFlutterFragmentActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * Each call builds a new activity, while the Flutter engine is shared through the cache.
     */
    private static AMFlutterFragmentActivity open(String route) {
        // As ApplicationNavigatorImpl opens a page.
        return Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), route)).setup().get();
    }

    @Test
    public void pageHostsTheEngineWithTheRoutesBarColour() {
        AMFlutterFragmentActivity plans = open("choose_subscription_plan");
        assertFalse(plans.isFinishing());
        assertNotNull((FlutterFragment) plans.getSupportFragmentManager().findFragmentByTag("am_flutter_fragment"));
        // The subscription-plan route sets a white status bar, while the about route below sets
        // #15438C.
        assertEquals(Color.WHITE, plans.getWindow().getStatusBarColor());

        assertEquals(Color.parseColor("#15438C"), open("about").getWindow().getStatusBarColor());
    }

    @Test
    public void wakelockFromThePageSwitchesThePagesKeepScreenOn() {
        AMFlutterFragmentActivity page = open("about");
        // dartSide sends messages to the platform side as Dart code would. The cache lookup finds
        // the engine only after a page has put it there, so open must come first.
        BinaryMessenger dart = FlutterEngineCache.getInstance().get("am_flutter_engine").getDartExecutor().dartSide;
        List<Object> replies = new ArrayList<>();
        // As wakelock_plus's Dart side toggles it (the page starts with the screen kept on by the app's setting).
        dart.send("dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle",
                List.of(new ToggleMessage(false)), replies::add);
        // Passing the replies as the assertion message shows the plugin's answer, such as an
        // error, on failure. The masked value is 0 only when the keep-screen-on flag is cleared.
        assertEquals(replies.toString(), 0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        dart.send("dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle",
                List.of(new ToggleMessage(true)), replies::add);
        // A non-zero masked value means the flag is set again.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void playServicesAvailabilityFromThePageIsDartsEnumIndex() {
        open("about");
        BinaryMessenger dart = FlutterEngineCache.getInstance().get("am_flutter_engine").getDartExecutor().dartSide;
        List<Object> replies = new ArrayList<>();
        // As google_api_availability's Dart side asks; it reads GooglePlayServicesAvailability.values[reply].
        new MethodChannel(dart, "flutter.baseflow.com/google_api_availability_android/methods").invokeMethod(
                "checkPlayServicesAvailability", Map.of("showDialog", false), new MethodChannel.Result() {
                    @Override public void success(Object result) { replies.add(result); }
                    @Override public void error(String code, String message, Object details) { replies.add(code); }
                    @Override public void notImplemented() { replies.add("notImplemented"); }
                });
        // Idling the main looper delivers the reply, which is posted there.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's Play services answer SERVICE_INVALID (9): serviceInvalid is index 5.
        assertEquals(List.of(5), replies);
    }
}
