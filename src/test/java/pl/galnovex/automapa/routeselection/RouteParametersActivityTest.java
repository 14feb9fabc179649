/*
 * Sets the ferries setting to ASK and broadcasts the engine's run-activity request with a
 * calculation result. It then opens the route parameters screen from the activity that broadcast
 * starts. The test ticks the ferries box, presses recalculate, and reads the SectionAccept that
 * the shadowed native route call captured. That value is kept in a static volatile field and
 * polled, because the call may arrive on another thread.
 */
package pl.galnovex.automapa.routeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.jni.RouteCalculationResult;
import pl.galnovex.common.jni.route.Accept;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.enginestub.ShadowAmRoute;

/** Route parameters after a calculation: a road type the settings leave to "ask" can be avoided, and the route is calculated again without it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, RouteParametersActivityTest.Route.class})
public class RouteParametersActivityTest {

    // The route class is shadowed by name because it is outside the Android SDK. Extending
    // ShadowAmRoute keeps that shadow's other behaviour.
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class Route extends ShadowAmRoute {
        /**
         * Null until the recalculation request arrives. It is written by the shadow and read by
         * the polling test thread, hence volatile.
         */
        static volatile SectionAccept recalculated;

        @Implementation
        protected static void native_calculateRoute(long delay, @ClassName("pl.galnovex.common.jni.route.SectionAccept") Object sectionAccept, boolean calculateDriveThere) {
            // Records the request instead of calculating; delay and calculateDriveThere are
            // ignored.
            recalculated = (SectionAccept) sectionAccept;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void avoidingFerriesRecalculatesWithoutThem() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // commit is synchronous, so the ASK value is stored before the screen reads it. ASK leaves
        // ferries to the user, which is what enables their checkbox.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.settings_route_parameters_ferries_key), "ASK").commit();
        // With checkActivities on, starting an activity the manifest does not declare throws, so
        // the class-name start is checked against the real manifest.
        shadowOf(app).checkActivities(true);
        // RegulationActivity is brought up before the broadcast, with "x" as its URL_ADDRESS
        // extra, so it is running when the request is sent.
        Robolectric.buildActivity(RegulationActivity.class, new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "x")).setup();
        // The engine opens the screen by class name after a calculation through ferries and toll roads.
        app.sendBroadcast(new Intent(PrefKeys.IntentActions.runActivityAction)
                .putExtra(PrefKeys.IntentExtras.runActivityClassName, RouteParametersActivity.class.getName())
                .putExtra("ROUTE_CALCULATION_RESULT", new RouteCalculationResult(true, true, false)));
        // Delivers the broadcast on the main looper. Only after this has the receiver started the
        // activity that getNextStartedActivity returns.
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent carries the RouteCalculationResult extra, so the screen is set up
        // with what the engine reported.
        RouteParametersActivity parameters = Robolectric.buildActivity(RouteParametersActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        CheckBox ferries = parameters.findViewById(R.id.skip_ferries);
        // Enabled because the setting is ASK and the result reports ferries on the route.
        assertTrue(ferries.isEnabled());
        assertFalse(parameters.findViewById(R.id.skip_toll_roads).isEnabled()); // the settings accept toll roads
        // Ticking the box marks ferries to be skipped. The toll roads box is left alone.
        ferries.setChecked(true);
        parameters.findViewById(R.id.recalculate).performClick();
        // Waits up to 100 × 20 ms = 2 s for the native call. If the value is still null, the
        // asserts below fail with a NullPointerException.
        for (int i = 0; i < 100 && Route.recalculated == null; i++) Thread.sleep(20);

        // The screen closes itself once it has asked for the new route.
        assertTrue(parameters.isFinishing());
        assertEquals(Accept.SKIP, Route.recalculated.getFerriesAcceptance());
        // Tolls stay DONTCHANGE because their box was disabled and untouched.
        assertEquals(Accept.DONTCHANGE, Route.recalculated.getTollsAcceptance());
    }
}
