/*
 * Opens a Flutter page so the app's engine registers its channels, then calls the traffic channel
 * from dartSide, with FTraffic and Automapa shadowed. getTrafficStatus is answered from the
 * shadowed status map. updateTrafficData makes the handler call the engine's instant refresh and
 * push statusUpdated with the status back to Dart, where the test's own handler on the same
 * channel records it. The test polls until that push arrives, then checks the reply, the refresh
 * count and the pushed call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Live traffic (Flutter traffic channel): a Flutter page reads the engine's traffic status, and its refresh asks the engine for new data and pushes the status back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, TrafficChannelHandlerTest.Status.class,
        TrafficChannelHandlerTest.Engine.class})
public class TrafficChannelHandlerTest {

    /** The engine's traffic status. */
    @Implements(className = "pl.galnovex.common.flutter.jni.FTraffic", isInAndroidSdk = false)
    public static class Status {
        @Implementation
        protected static HashMap<String, Object> getTrafficStatus() {
            // A fresh mutable HashMap on each call; status 2 is the value that both the reply and
            // the pushed arguments must carry.
            return new HashMap<>(Map.of("status", 2));
        }
    }

    /** The engine's instant traffic refresh, counted. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Static, so it counts refreshes across the class; the single test expects exactly one
         * increment.
         */
        static int refreshes;

        @Implementation
        protected static void onTrafficInstantObtain() {
            refreshes++;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void pageReadsTheStatusAndARefreshPushesItBack() throws Exception {
        // A Flutter page, opened as ApplicationNavigatorImpl opens one, registers its channels on the app's engine.
        Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), "about")).setup();
        // The engine comes from the app's Dagger component, so its dartSide reaches the handlers
        // the page registered.
        BinaryMessenger dartSide = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).flutterEngineProvider.get().getDartExecutor().dartSide;
        MethodChannel dart = new MethodChannel(dartSide, "pl.galnovex.common.flutter/traffic");
        List<Object> pushed = new ArrayList<>();
        // Native calls made on this channel land here and are recorded as the method name followed
        // by the arguments.
        dart.setMethodCallHandler((call, result) -> pushed.add(call.method + " " + call.arguments));
        List<Object> replies = new ArrayList<>();

        // The reply to the status request goes into replies.
        DartCall.call(dart, "getTrafficStatus", null, replies);
        // No result callback is given; the refresh is seen through the counter and the push.
        dart.invokeMethod("updateTrafficData", null);
        // Up to 200 rounds of 10 ms, idling the main looper so the push can be delivered.
        for (int i = 0; i < 200 && pushed.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The reply is compared with Map equality against the map the shadow returned.
        assertEquals(List.of(Map.of("status", 2)), replies);
        assertEquals(1, Engine.refreshes);
        // The arguments print as {status=2}, the map's toString, because call.arguments is joined
        // into the recorded string.
        assertEquals(List.of("statusUpdated {status=2}"), pushed);
    }
}
