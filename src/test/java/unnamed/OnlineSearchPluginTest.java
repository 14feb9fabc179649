/*
 * Drives OnlineSearchPlugin directly. Each test attaches it to a fresh DartExecutor and sends
 * Dart's calls on the onlineSearch channel. The Engine shadow serves the recent places both as a
 * JSON string and as a RecentLocation array, and it records removals and the destination index.
 * FoundPlace records what is done with a found place, while MapData and FoundRoad report map data
 * and a plain road point. The plugin gets a weak activity reference, the app component's wrappers
 * and a main-looper handler. Results that arrive later are polled for with ListRows.await.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.gpscoords.GpsCoordsActivityTest;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.recentlocations.RecentLocation;
import pl.galnovex.common.jni.recentlocations.RecentLocationType;
import pl.galnovex.common.recentlocations.RecentLocationsListActivityTest;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.enginestub.ShadowAmRoute;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Destination search (Flutter page): Dart lists, deletes and navigates to recent places through its channel and mutes guidance while listening. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, OnlineSearchPluginTest.Engine.class,
        RecentLocationsListActivityTest.Place.class})
public class OnlineSearchPluginTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's recent places: id 12 (engine index 3, second in its list); removals and destinations recorded. */
    @Implements(className = "pl.galnovex.common.jni.RecentLocations", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Collects the ids passed for removal; the first test expects exactly [12].
         */
        static final List<Long> removed = new ArrayList<>();

        @Implementation
        protected static String getRecents() {
            // Served unchanged as the reply to getRecents, which the first test checks word for
            // word.
            return "[{\"id\":12,\"name\":\"Rynek\"}]";
        }

        @Implementation
        protected static void removeRecentLocationWithGivenId(long id) {
            removed.add(id);
        }

        @Implementation
        protected static RecentLocation[] getRecentLocations() {
            // Two entries: id 10 with index 5, then id 12 with index 3. Because list position and
            // engine index differ, navigation that used the position would pass 1 instead of 3.
            return new RecentLocation[] {new RecentLocation("A", 7, "a", 10L, 5, RecentLocationType.STREET_NUMBER, 50.0, 19.0, true),
                    new RecentLocation("Rynek", 7, "Krakow", 12L, 3, RecentLocationType.STREET_NUMBER, 50.06, 19.94, true)};
        }

        /**
         * Volatile so that a write made while handling the call is visible to the polling read in
         * the test.
         */
        static volatile Integer destination;

        @Implementation
        protected static void addRecentLocationAtGivenIndexAsDestinationWithoutViaPointsRemoval(int index) {
            // Records the index the plugin picked, which the test compares with the engine index
            // of the requested id.
            destination = index;
        }
    }

    // JUnit creates a new instance for each test, so every test starts with an empty reply list.
    private final List<Object> replies = new ArrayList<>();

    @Test
    public void recentsAreListedAndDeletedAndVoiceInputMutesGuidance() throws Exception {
        // A fresh executor for each test, so the plugin's handler is the only one on this channel.
        DartExecutor engine = new DartExecutor();
        // The weak reference is empty. The calls in this test are answered without an activity.
        new OnlineSearchPlugin(new WeakReference<>(null), AppBase.getAppComponent().autoMapaWrapper(),
                AppBase.getAppComponent().getAnalyticsWrapper(), new Handler(Looper.getMainLooper())).attachChannel(engine.getBinaryMessenger());
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/onlineSearch");

        DartCall.call(dart, "getRecents", null, replies);
        DartCall.call(dart, "deleteRecent", Map.of("id", "12"), replies);
        // Replies come in call order: the JSON string for getRecents, then true for deleteRecent.
        assertEquals(List.of("[{\"id\":12,\"name\":\"Rynek\"}]", true), replies);
        // The id arrived as the string "12" and reaches the engine as the long 12.
        assertEquals(List.of(12L), Engine.removed);

        dart.invokeMethod("muteAudio", null);
        // Checked right after invokeMethod, so the mute has to take effect during the call itself.
        assertTrue(AppBase.isSilentMode());
        dart.invokeMethod("unmuteAudio", null);
        assertFalse(AppBase.isSilentMode());
    }

    @Test
    public void navigatingToARecentPlaceMakesThatEntryTheDestination() throws Exception {
        DartExecutor engine = new DartExecutor();
        new OnlineSearchPlugin(new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get()),
                AppBase.getAppComponent().autoMapaWrapper(), AppBase.getAppComponent().getAnalyticsWrapper(),
                new Handler(Looper.getMainLooper())).attachChannel(engine.getBinaryMessenger());
        DartCall.call(new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/onlineSearch"), "navigateToRecentPlace",
                Map.of("id", "12"), replies);
        // The engine's index of entry 12, not its place in the list (1).
        assertEquals(Integer.valueOf(3), ListRows.await(() -> Engine.destination));
    }

    /** Map data everywhere. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class MapData extends ShadowAmRoute {
        @Implementation
        protected static boolean native_isMapDataAvailableForLocation(double x, double y) {
            // Reports map data as available at every coordinate.
            return true;
        }
    }

    /** The engine's actions on a found place, recorded. */
    @Implements(className = "pl.galnovex.common.jni.FromVoiceSearchContextMenuInterface", isInAndroidSdk = false)
    public static class FoundPlace {
        /**
         * Lists the actions in order. The show-on-map test expects only showOnMap, with no
         * makeAsHome after it.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void showOnMap(@ClassName("pl.galnovex.common.jni.VoiceSearchServerData") Object data) {
            calls.add("showOnMap");
        }

        @Implementation
        protected static void makeAsHome(@ClassName("pl.galnovex.common.jni.VoiceSearchServerData") Object data) {
            calls.add("makeAsHome");
        }

        /**
         * Kept apart from calls so the via test sees only setAsBy calls.
         */
        static final List<String> vias = new ArrayList<>();

        @Implementation
        protected static boolean setAsBy(@ClassName("pl.galnovex.common.jni.VoiceSearchServerData") Object data) {
            vias.add("setAsBy");
            return true;
        }

        @Implementation
        protected static boolean setAsBy(boolean override, int position, @ClassName("pl.galnovex.common.jni.VoiceSearchServerData") Object data) {
            // Records the override flag and the position. The via test expects the three-argument
            // form with true and 2, not the one-argument form.
            vias.add("setAsBy " + override + " " + position);
            return true;
        }
    }

    /** The engine's road point for a found place: a plain one (no warning). */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class FoundRoad extends ShadowAutomapa {
        @Implementation
        protected static SegmentRoadPointInfo getSegmentRoadPointInfoForServerData(@ClassName("pl.galnovex.common.jni.VoiceSearchServerData") Object data) {
            // A default-built point, so the place carries no road warning.
            return new SegmentRoadPointInfo();
        }
    }

    @Test
    @Config(shadows = {MapData.class, FoundPlace.class, GpsCoordsActivityTest.Road.class})
    public void showingAFoundPlaceOnTheMapShowsItAndDoesNotMakeItHome() throws Exception {
        DartExecutor engine = new DartExecutor();
        new OnlineSearchPlugin(new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get()),
                AppBase.getAppComponent().autoMapaWrapper(), AppBase.getAppComponent().getAnalyticsWrapper(),
                new Handler(Looper.getMainLooper())).attachChannel(engine.getBinaryMessenger());
        new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/onlineSearch").invokeMethod("showPlaceOnMap",
                Map.of("name", "Rynek", "latitude", 50.06, "longitude", 19.94, "type", "address"));
        // Polls until something is recorded, then requires exactly one showOnMap.
        assertEquals(List.of("showOnMap"), ListRows.await(() -> FoundPlace.calls.isEmpty() ? null : FoundPlace.calls));
    }

    /** A found place picked for the route's via row (position 2, holding a point) takes that row, as a recent place on the page does. */
    @Test
    @Config(shadows = {MapData.class, FoundPlace.class, FoundRoad.class})
    public void aFoundPlacePickedForAViaRowTakesThatRow() throws Exception {
        DartExecutor engine = new DartExecutor();
        new OnlineSearchPlugin(new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get()),
                AppBase.getAppComponent().autoMapaWrapper(), AppBase.getAppComponent().getAnalyticsWrapper(),
                new Handler(Looper.getMainLooper())).attachChannel(engine.getBinaryMessenger());
        // Copied into a HashMap because Map.of is immutable and the route selection keys are added
        // next.
        Map<String, Object> place = new HashMap<>(Map.of("name", "Rynek", "latitude", 50.06, "longitude", 19.94, "type", "address"));
        // RoutePointItem(2, VIA, true) is the via row at position 2 that already holds a point.
        // Its toMap entries go into the same argument map as the place.
        place.putAll(new RouteInvocation.RouteSelection(new RoutePointItem(2, PlaceType.VIA, true)).toMap());
        DartCall.call(new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/onlineSearch"), "placeSelected", place, replies);
        // The place replaces the via at position 2 with override true, instead of being added as a
        // new via.
        assertEquals(List.of("setAsBy true 2"), ListRows.await(() -> FoundPlace.vias.isEmpty() ? null : FoundPlace.vias));
    }
}
