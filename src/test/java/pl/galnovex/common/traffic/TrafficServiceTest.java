/*
 * Robolectric tests of TrafficService binding and state. bound registers the binder of a directly
 * built service with the shadow application, so AppBase.startTrafficService connects to that very
 * instance. startEnabled first stores traffic as enabled; both helpers are public so other tests
 * can reuse them. Tests feed engine callbacks into the service and read its state, broadcasts and
 * toasts, or count bound connections across a services restart.
 */
package pl.galnovex.common.traffic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.traffic.InstantObtainError;
import pl.galnovex.common.jni.traffic.TrafficSentError;
import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.PrefKeys;

/** Live traffic: bound when the map loads, the service switches on when enabled and turns the engine's results into state and messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class TrafficServiceTest {

    /** Traffic enabled, the service bound as the app binds it: it runs. */
    public static TrafficService startEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        // Committed before binding so the service reads traffic as enabled when it connects.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(SettingsKeys.Traffic.ENABLED, true).commit();
        TrafficService service = bound();
        assertEquals(TrafficServiceState.ON, service.getState());
        return service;
    }

    /** The service bound as the app binds it once the map is loaded. */
    public static TrafficService bound() {
        Application app = RuntimeEnvironment.getApplication();
        TrafficService service = Robolectric.buildService(TrafficService.class).create().get();
        // Any bind for this intent is answered with this service's own binder, so the returned
        // instance is the one the app talks to.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TrafficService.class),
                new ComponentName(app, TrafficService.class), service.onBind(null));
        AppBase.startTrafficService();
        // Drains the main looper so the connection is delivered before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void liveDriveSendingTurnedOffKeepsTrafficOffAtTheNextBind() {
        // as the live drive screen's "send live drive data" box stores an untick
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, false).commit();

        // Traffic ENABLED is not stored here; with sending off, the bound service reports OFF.
        assertEquals(TrafficServiceState.OFF, bound().getState());
    }

    @Test
    public void aServicesRestartWithTheMapLoadedBindsLiveTrafficAgain() {
        Application app = RuntimeEnvironment.getApplication();
        bound();
        // With the map flagged as loaded, startServices binds traffic too. The finally clears the
        // flag and stops the services, since the static flag would otherwise reach later tests.
        AppBase.mapLoadedAtomic.set(true);
        try {
            // as GpsStateAwareApplication's services restarter after a location permission change
            AppBase.stopAllServices();
            // Connections left after the stop; the restart must add exactly one.
            int afterStop = shadowOf(app).getBoundServiceConnections().size();
            AppBase.getAppBase().startServices();
            assertEquals(afterStop + 1, shadowOf(app).getBoundServiceConnections().size());
        } finally {
            AppBase.mapLoadedAtomic.set(false);
            AppBase.stopAllServices();
        }
    }

    @Test
    public void enabledTrafficRunsAndABadLicenceStopsSending() {
        Application app = RuntimeEnvironment.getApplication();
        TrafficService service = startEnabled();

        service.onInstantObtainError(InstantObtainError.AMT_REQUEST_ERROR_COUNTRY_NOT_ENABLED_FOR_LIVE_DRIVE, "");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The bad region action must be the latest broadcast.
        assertEquals(PrefKeys.IntentActions.trafficShowEventsBadRegionAction, sent.get(sent.size() - 1).getAction());
        service.onInstantObtainError(InstantObtainError.AMT_REQUEST_ERROR_ALL_DATA_IS_UP_TO_DATE, "");
        // The up-to-date toast appears only after the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(pl.galnovex.automapa.R.string.s_traffic_up_to_date), ShadowToast.getTextOfLatestToast());

        service.onSentResult(TrafficSentError.BAD_LICENSE, "licence refused");
        // A bad licence result moves the state to ERROR, and stopTraffic then gives OFF.
        assertEquals(TrafficServiceState.ERROR, service.getState());
        service.stopTraffic();
        assertEquals(TrafficServiceState.OFF, service.getState());
    }
}
