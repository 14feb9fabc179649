package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.location.services.CurrentLocationService;
import unnamed.ActivityRouter;
import unnamed.ExitHandler;

/** Exit / restart app: the map started by MapActivity.closeApp closes and shuts the app's services down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapCloseAppTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void closeAppFinishesTheMapAndStopsTheServices() throws InterruptedException {
        AppBase.getAppBase().startServices();
        MapActivity.closeApp(RuntimeEnvironment.getApplication());
        Intent close = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        MapActivity map = Robolectric.buildActivity(MapActivity.class, close).create().get();
        awaitShutdownEnd();

        List<String> stopped = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            stopped.add(String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }

        assertTrue(map.isFinishing());
        assertFalse(AppBase.isServicesWereStarted());
        // The flag is also cleared by the shutdown's end (AppBase.cleanUp): the services themselves were stopped.
        assertTrue(stopped.toString(), stopped.contains(CurrentLocationService.class.getName()));
    }

    /** Restart from a created map (MapActivity.restartApp, handled by the map's onNewIntent): the splash starts again. */
    @Test
    public void restartFromTheMapStartsTheSplashAgain() throws InterruptedException {
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create();
        MapActivity.restartApp(RuntimeEnvironment.getApplication());
        map.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        String splash = ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).getName();
        List<String> started = new ArrayList<>();
        for (int i = 0; i < 1500 && !started.contains(splash); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
            }
        }

        assertTrue(started.contains(splash));
    }

    /** Tracking on (the navigation mode, as a GPS state with tracking sets it) starts nothing: the app is not restarted. */
    @Test
    public void trackingOnKeepsTheMap() {
        LoadedMapActivityTest.loadChosenMap();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start().get();
        LiveData<Boolean> navigationMode = map.getNavigationStateViewModel().getNavigationMode();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        AppBase.getAppComponent().getStartupController().handleResult(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertTrue(navigationMode.getValue());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Waits for the close's shutdown to begin and end: till then its engine part drops the GUI tasks still queued
     * (a next test's map load) and the engine refuses the next test's tasks.
     */
    static void awaitShutdownEnd() throws InterruptedException {
        for (int i = 0; i < 500 && !ExitHandler.isExiting(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        for (int i = 0; i < 500 && ExitHandler.isExiting(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
