package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.galnovex.common.ListRows.clickArea;
import static pl.galnovex.common.ListRows.laidOut;
import static pl.galnovex.common.ListRows.texts;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import unnamed.AppSettings2;
import unnamed.MapPlatformView;
import unnamed.RouteCalculatedTask;

/**
 * Main map screen with the map loaded. A class of its own: the loaded flag (AppBase.mapLoadedAtomic) is static and
 * stays set for the rest of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LoadedMapActivityTest {

    /** Once the native library has loaded in the background at application start, the app's map loader loads a chosen map. */
    public static void loadChosenMap() {
        for (int i = 0; i < 200 && !GpsStateAwareApplication.isNativeLibUsable(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(50_000_000L);
        }
        AppSettings2.setMapName("test");
        assertEquals(LoadError.NO_ERROR, AppBase.getAppComponent().getMapReloader().mapLoader.loadMap(false, true, false));
    }

    /**
     * With a chosen map loaded by the app's map loader on the engine stand-in, the map screen comes up and hosts the
     * Flutter panel, its channels set up by the panel engine controller. (Its resume reads the licence, whose save
     * needs a hidden key this build does not hold: the test stops before it.)
     */
    @Test
    public void withTheMapLoadedTheMapScreenHostsTheFlutterPanel() {
        loadChosenMap();

        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();

        assertEquals(Lifecycle.State.STARTED, map.getLifecycle().getCurrentState());
        assertFalse(map.isFinishing());
        assertNotNull(map.mapStateManager);
        Fragment host = map.getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        assertTrue(host.isAdded());
        assertEquals(R.id.navigation_dashboard_flutter_container, ((View) host.getView().getParent()).getId());
        assertNotNull(map.panelEngineChannelBuilder.getMapViewController());
        // The point options bar's confirm shows the navigation point as a balloon (members the graph injects).
        map.getBarcodeViewModel().requestDismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NavigationPointRepository.NavigationPointAppearance.BALLOON, map.getNavigationPointRepository().observeAppearance().blockingFirst());
    }

    private static void idle() {
        for (int i = 0; i < 100; i++) {
            LockSupport.parkNanos(10_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }


    /**
     * The map view Dart makes once the panel is up gets the via-point rule (remove-via on a reached via), also when
     * memory was collected between the screen's set-up and the view's making.
     */
    @Test
    public void theMapViewMadeAfterACollectionStillWatchesTheViaPoints() {
        loadChosenMap();
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();
        idle();
        for (int i = 0; i < 5; i++) {
            System.gc();
            SystemClock.sleep(50);
        }
        MapPlatformView view = (MapPlatformView) map.getFlutterNativeMapViewFactory().create(map, 1, null);
        assertNotNull(view.getUiComponents().observer);
    }

    /**
     * Night switched on while the map screen is up reaches the panel's theme channel, and a press on the map view is no
     * longer swallowed (it drops touches while a theme applies).
     */
    @Test
    public void aNightSwitchOnTheMapScreenIsAppliedAndTheMapTakesTouches() {
        loadChosenMap();
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        List<Object> themes = new CopyOnWriteArrayList<>();
        new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide, "pl.galnovex.common.flutter/theme")
                .setMethodCallHandler((call, result) -> themes.add(call.arguments));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();
        idle();
        AppBase.getAppComponent().getThemeManager().applyNightTheme();
        idle();

        assertEquals(themes.toString(), "NIGHT", themes.get(themes.size() - 1));
        MapPlatformView view = (MapPlatformView) map.getFlutterNativeMapViewFactory().create(map, 1, null);
        long now = SystemClock.uptimeMillis();
        assertFalse(((MapViewContainer) view.getView()).getMapViewAsView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    /**
     * A route calculated and shown on the map (its post-process task's RouteCalculatedTask) with no detour in the
     * engine does not ask on the map screen whether to remove a detour.
     */
    @Test
    public void aRouteCalculatedWithoutADetourAsksNothingOnTheMap() {
        loadChosenMap();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();
        idle();
        while (shadowOf(map).getNextStartedActivity() != null) {
        }

        RouteCalculatedTask calculated = new RouteCalculatedTask();
        calculated.routeCalculated = true;
        calculated.onEnd();
        idle();

        Intent next = shadowOf(map).getNextStartedActivity();
        assertNull(next == null ? null : next.getComponent().getClassName(), next);
    }

    /** The compass switched on the visible-elements page's details page shows or hides on the living map screen. */
    @Test
    public void compassChangedOnItsSettingsPageReachesTheMapPanel() {
        loadChosenMap();
        // The splash starts the engines and their channels, then the map screen, whose panel engine sets up its map view channel.
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        List<Object> compass = new CopyOnWriteArrayList<>();
        new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide, "pl.galnovex.common.flutter/map_view")
                .setMethodCallHandler((call, result) -> {
                    if (call.method.equals("showCompassAtNavigation")) {
                        compass.add(call.arguments);
                    }
                });
        Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start();
        idle();

        // The visible elements page (as SettingsNavigatorImpl opens it); its compass row opens its details page.
        ActivityController<VisibleElementsSettingsActivity> page = Robolectric.buildActivity(VisibleElementsSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisibleElementsSettingsActivity.class)).setup();
        String before = page.get().navigator.label.getValue();
        RecyclerView rows = laidOut(page.get().findViewById(R.id.list));
        String title = RuntimeEnvironment.getApplication().getString(R.string.settings_map_show_compass);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i), new ArrayList<>()).contains(title)) {
                clickArea(rows.getChildAt(i)).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsDetailsActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SettingsDetailsActivity> details = Robolectric.buildActivity(SettingsDetailsActivity.class, next).setup();
        RecyclerView values = laidOut((RecyclerView) ((ViewGroup) details.get().detailsView.getRoot()).getChildAt(3));
        int other = texts(values.getChildAt(0), new ArrayList<>()).contains(before) ? 1 : 0;
        clickArea(values.getChildAt(other)).performClick();
        idle();

        // The map screen sent the compass when its channel came up, and last the value picked.
        assertEquals(compass.toString(), !(Boolean) compass.get(0), compass.get(compass.size() - 1));
    }
}
