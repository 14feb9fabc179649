/*
 * Starts both Flutter engines and registers listeners for the subscriptions and NavigationChannel
 * channels on the main and panel messengers. The map screen is then opened with trial checking, so
 * its panel engine sets up its channels. After that the engine reports a calculated route. The
 * test checks that the trial-check call and the route-calculated call each reach both engines.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.AmNavigation;
import pl.galnovex.common.map.ui.MapActivity;

/**
 * The subscriptions and navigation channels: once the map screen's panel engine has its channels, what they send
 * still reaches the app's main Flutter engine (the Flutter pages) as well as the panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class PanelEngineChannelsTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * The handler records only the method name and never replies.
     */
    private static List<String> listen(BinaryMessenger dartSide, String name) {
        List<String> got = new CopyOnWriteArrayList<>();
        new MethodChannel(dartSide, "pl.galnovex.common.flutter/" + name)
                .setMethodCallHandler((call, result) -> got.add(call.method));
        return got;
    }

    /**
     * 100 rounds of a 10 ms sleep followed by a main-looper idle, about one second. Work posted to
     * the main looper from other threads is run before the checks.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void subscriptionAndNavigationCallsReachTheMainEngineAndThePanel() throws Exception {
        pl.galnovex.common.map.ui.LoadedMapActivityTest.loadChosenMap();
        // The splash starts both engines and their channels.
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        BinaryMessenger main = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).flutterEngineProvider.get().getDartExecutor().dartSide;
        BinaryMessenger panel = FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide;
        // The listeners are in place before the map screen sets up the panel's channels, so the
        // checks cover messages sent after that setup.
        List<String> mainSubscriptions = listen(main, "subscriptions");
        List<String> panelSubscriptions = listen(panel, "subscriptions");
        List<String> mainNavigation = listen(main, "NavigationChannel");
        List<String> panelNavigation = listen(panel, "NavigationChannel");

        // The map screen opened to check the trial, as the splash opens it; its panel engine sets up its channels.
        Robolectric.buildActivity(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("MAP_STARTUP", true).putExtra("NAVIGATE_TO", false).putExtra("MAP_GO_TO_PAGE", "map_view")
                .putExtra("MAP_INIT_TRIAL_CHECKING", true)).create().start();
        // Runs the work the map screen posted, including the trial-check call on both engines.
        idle();
        // The engine reports a calculated route.
        AmNavigation.onRoadCalculated("{\"routeId\":7,\"routeInPolandOnly\":true}");
        idle();

        // Used as the assertion message, so a failure shows all four recorded lists.
        String got = "main " + mainSubscriptions + mainNavigation + ", panel " + panelSubscriptions + panelNavigation;
        // The method name is checked as spelled: initTrailChecking.
        assertTrue(got, mainSubscriptions.contains("initTrailChecking") && panelSubscriptions.contains("initTrailChecking"));
        assertTrue(got, mainNavigation.contains("onRouteCalculated") && panelNavigation.contains("onRouteCalculated"));
    }
}
