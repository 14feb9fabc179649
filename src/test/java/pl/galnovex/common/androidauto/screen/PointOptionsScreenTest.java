/*
 * Checks that each of three point-option actions calls its own engine method. A shadow of the
 * engine's voice-search menu interface records the name of each method called. For every action,
 * callsOf starts an online search model, gets a point options screen from the app component, gives
 * it a found place and the search, clears the record, runs the action and waits until something is
 * recorded.
 */
package pl.galnovex.common.androidauto.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.car.app.CarContext;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.androidauto.models.SearchViewModel;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiverTest;
import pl.galnovex.common.jni.VoiceSearchServerData;
import unnamed.NormalizedLocation;
import unnamed.VoiceSearchItem;

/** Car point options: each action on a place found online reaches the engine's own call for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, PointOptionsScreenTest.Engine.class})
public class PointOptionsScreenTest {

    /** The engine's calls for a found place, recorded. */
    @Implements(className = "pl.galnovex.common.jni.FromVoiceSearchContextMenuInterface", isInAndroidSdk = false)
    public static class Engine {
        /**
         * A copy-on-write list, as the engine calls may come from another thread while the test
         * thread reads it.
         */
        static final List<String> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected static boolean setAsEnd(VoiceSearchServerData data) {
            calls.add("setAsEnd");
            return true;
        }

        @Implementation
        protected static void setAsEndWithViaPointsRemoval(VoiceSearchServerData data) {
            calls.add("setAsEndWithViaPointsRemoval");
        }

        @Implementation
        protected static boolean setAsBy(VoiceSearchServerData data) {
            calls.add("setAsBy");
            return true;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void eachActionOnAFoundPlaceReachesItsOwnEngineCall() throws Exception {
        CarContext car = CarAppSessionBroadcastReceiverTest.openSession().getCarContext();

        // Each assertion wants exactly one recorded call, so an action that also calls another
        // engine method by the end of the wait fails.
        assertEquals(List.of("setAsEndWithViaPointsRemoval"), callsOf(car, PointOptionsScreen::navigateTo));
        assertEquals(List.of("setAsEnd"), callsOf(car, PointOptionsScreen::addAsEnd));
        assertEquals(List.of("setAsBy"), callsOf(car, PointOptionsScreen::addToRoute));
    }

    /** The options of a place found online, opened as the search's model opens them, and one action tapped. */
    private static List<String> callsOf(CarContext car, Consumer<PointOptionsScreen> action) throws Exception {
        SearchViewModel search = new SearchViewModel(car, SearchViewModel.SearchMode.OnLineSearch);
        search.start(() -> Unit.INSTANCE, () -> Unit.INSTANCE, false, AppBase.getAppComponent().getCountryRepository(),
                new NormalizedLocation(), false);
        PointOptionsScreen screen = AppBase.getAppComponent().pointOptionsScreen();
        screen.setNavigator(new VoiceSearchItem(0, SearchViewModel.SearchMode.OnLineSearch, "Place", "Street", false,
                new VoiceSearchServerData()));
        screen.setSearch(search);
        // Cleared before the action, so the record holds only what this action causes.
        Engine.calls.clear();

        action.accept(screen);
        // Up to 200 rounds of 10 ms, stopping at the first recorded call.
        for (int n = 0; n < 200 && Engine.calls.isEmpty(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A copy, so clearing the record for the next action cannot change the list already
        // returned.
        return new ArrayList<>(Engine.calls);
    }
}
