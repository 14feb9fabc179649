/*
 * Shadows the engine's two offline-country entry points so that each call is recorded as a string,
 * in order. Two Dart calls are then sent on the main engine's AirChannel: one adds a JSON array of
 * two countries and one removes a country. The test waits for three recorded calls and checks the
 * keep, keep, remove sequence.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Offline country maps (Flutter): the countries the user picks or drops on the offline maps page reach the engine's kept-countries list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, MapsChannelHandlerTest.Engine.class})
public class MapsChannelHandlerTest {

    /** The engine's offline-country entry points, recorded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Handler calls add to this list while the test thread polls its size, so a thread-safe
         * list is used.
         */
        static final List<String> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void maintainCountry(int countryId, boolean maintained) {
            calls.add("keep " + countryId + " " + maintained);
        }

        @Implementation
        protected static boolean removeCountryData(int countryId) {
            calls.add("remove " + countryId);
            // Reports the removal as successful.
            return true;
        }
    }

    @Test
    public void pickedCountriesAreKeptAndADroppedOneIsRemoved() throws Exception {
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        // Called only for its side effect before any Dart call is sent; the returned value is not
        // used.
        graph.appConfigChannelConfigProvider.get();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/AirChannel");

        // The second entry has no countryName, yet it is still expected to turn into a keep call
        // for 44.
        dart.invokeMethod("addCountriesToManaged", "[{\"countryId\":21,\"countryName\":\"Czechia\"},{\"countryId\":44}]");
        dart.invokeMethod("removeCountryFromManaged", "{\"countryId\":44}");
        // Stops once three calls are recorded or after 200 rounds, which is about two seconds of
        // sleeping between main-looper idles.
        for (int n = 0; n < 200 && Engine.calls.size() < 3; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Country 44 is kept first and then removed. No "keep 44 false" appears, so dropping a
        // country shows up only as a removal.
        assertEquals(List.of("keep 21 true", "keep 44 true", "remove 44"), Engine.calls);
    }
}
