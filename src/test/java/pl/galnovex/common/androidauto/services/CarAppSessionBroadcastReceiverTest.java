package pl.galnovex.common.androidauto.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import androidx.car.app.Session;
import androidx.lifecycle.Lifecycle;
import java.lang.reflect.Method;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import unnamed.NormalizedLocation;

/**
 * Car session broadcasts: the phone's navigation start (as RouteResetTask sends it) puts the navigation screen on the car,
 * and its stop brings back the landing screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CarAppSessionBroadcastReceiverTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static String topAfter(CarContext car, String action) {
        car.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return car.getCarService(ScreenManager.class).getTop().getClass().getSimpleName();
    }

    /**
     * The car session as the car app library opens it when the host connects, its first screen pushed while the phone
     * loads the map (with the map loaded the first screen asks the licence first, whose load needs a hidden key this
     * build does not hold); then the load ends.
     */
    public static AutoMapaCarAppSession openSession() throws Exception {
        AutoMapaCarAppService service = Robolectric.buildService(AutoMapaCarAppService.class).create().get();
        Session session = service.onCreateSession();
        Method attach = CarContext.class.getDeclaredMethod("attachBaseContext", Context.class, Configuration.class);
        attach.setAccessible(true);
        attach.invoke(session.getCarContext(), service, service.getResources().getConfiguration());
        Method lifecycle = Session.class.getDeclaredMethod("handleLifecycleEvent", Lifecycle.Event.class);
        lifecycle.setAccessible(true);
        lifecycle.invoke(session, Lifecycle.Event.ON_CREATE);
        AppBase.mapLoadedAtomic.set(false);
        session.getCarContext().getCarService(ScreenManager.class).push(session.onCreateScreen(new Intent("androidx.car.app.CarAppService")));
        AppBase.mapLoadedAtomic.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        return (AutoMapaCarAppSession) session;
    }

    @Test
    public void navigationStartAndStopSwitchTheCarScreen() throws Exception {
        CarContext car = openSession().getCarContext();

        assertEquals("NavigationScreen", topAfter(car, CarAppSessionBroadcastReceiver.ACTION_NAVIGATION_START));
        assertEquals("LandingScreen", topAfter(car, CarAppSessionBroadcastReceiver.ACTION_NAVIGATION_STOP));
    }

    /** An Android 14 device refuses, for a target-34 app, a receiver registered with no export flag. */
    @Test
    public void theSessionOpensWhereReceiversMustSayTheyAreNotExported() throws Exception {
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        CarContext car;
        try {
            car = openSession().getCarContext();
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }

        assertEquals("NavigationScreen", topAfter(car, CarAppSessionBroadcastReceiver.ACTION_NAVIGATION_START));
    }

    /** A phone voice search handed to the car that the engine finds nothing for: the car shows its search screen. */
    @Test
    public void aVoiceSearchTheEngineFindsNothingForOpensTheCarSearch() throws Exception {
        CarContext car = openSession().getCarContext();

        AppBase.getAppComponent().getAndroidAutoService().openOnlineSearch(new NormalizedLocation("Warszawa", "", ""));
        for (int n = 0; n < 250; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("SearchScreen", car.getCarService(ScreenManager.class).getTop().getClass().getSimpleName());
    }
}
