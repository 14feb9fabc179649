/*
 * Checks the native ends of three Flutter method channels by calling them as Dart would. Each test
 * makes a MethodChannel on the dartSide of an engine's executor and invokes a method on it, then
 * idles the main looper so posted work runs. Replies come back through DartCall or a recording
 * handler, and started activities through Robolectric shadows. The first two tests use the engine
 * the app's Dagger graph provides, with a Flutter page activity built first; the third uses the
 * cached am_panel_flutter_engine once a MapActivity is created.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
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
import pl.galnovex.common.blockade.BlockadeListActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.map.ui.MapActivity;

/** Flutter to native navigation: a Flutter page asks, through its applicationNavigator channel, for a native screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ApplicationNavigatorTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void dartOpensTheBlockadeListAndUnknownCallsAreNotImplemented() throws Exception {
        AMFlutterFragmentActivity page = Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), "about")).setup().get();
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/applicationNavigator");

        dart.invokeMethod("showBlockades", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is read from the page's shadow. Its component is non-null, so the
        // navigator starts BlockadeListActivity by explicit class.
        assertEquals(BlockadeListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        List<Object> replies = new ArrayList<>();
        // A method the navigator does not handle comes back as notImplemented, which DartCall
        // records as that string.
        DartCall.call(dart, "showUnknownPage", null, replies);
        assertEquals(List.of("notImplemented"), replies);
    }

    /** A Flutter page's analytics call reaches the app's analytics channel on the page engine, which answers it. */
    @Test
    public void dartPageAnalyticsCallIsAnswered() throws Exception {
        // The page activity is only set up and not kept; the analytics call then goes through the
        // graph's engine.
        Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), "about")).setup();
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/analyticsEvents");

        List<Object> replies = new ArrayList<>();
        DartCall.call(dart, "onFirstScreensExperimentStarted", null, replies);
        assertEquals(List.of(true), replies);
    }

    /** A page on the map's own engine (here install) asks goToMap: the map stays and shows its map_view page. */
    @Test
    public void goToMapFromAPageOnTheMapShowsTheMapViewThere() {
        // Created and started but never resumed. MAP_STARTUP and MAP_GO_TO_PAGE bring up the
        // install page on the map's engine.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("MAP_STARTUP", true).putExtra("MAP_GO_TO_PAGE", "install")).create().start().get();
        List<MethodCall> pages = new ArrayList<>();
        // Stands in for the Dart side of flutterAppNavigator and records each call the native side
        // sends there.
        new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/flutterAppNavigator").setMethodCallHandler((call, result) -> pages.add(call));

        new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/applicationNavigator").invokeMethod("goToMap", null);
        shadowOf(Looper.getMainLooper()).idle();
        // A second idle runs any tasks that the work from the first idle may have posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(map.isFinishing());
        // reduce keeps the last navigateToScreen call, which is the page finally shown; get()
        // throws if no such call was sent.
        assertEquals("map_view", pages.stream().filter(c -> c.method.equals("navigateToScreen")).reduce((a, b) -> b).get()
                .argument("___screenName"));
    }
}
