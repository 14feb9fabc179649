/*
 * Tests the favourites bridge by playing Dart against it over a private executor. Two shadows
 * replace engine calls: one records added favourites and answers a fixed collection id, and the
 * other records place lookups and returns a settable road point. Each dart() call builds a fresh
 * executor and bridge, and records the method names the bridge sends back to Dart. Tests then send
 * argument maps shaped as Dart sends them. They idle the main looper in 10 ms steps, up to 200
 * times, until the expected effect appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Favourites (Flutter page): Dart adds or edits a favourite through its channel; the engine gets it and Dart is told to reload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, FavoritesBridgeTest.Engine.class,
        FavoritesBridgeTest.Places.class})
public class FavoritesBridgeTest {

    /** The engine's favourites store, recorded; it refuses edits. */
    @Implements(className = "pl.galnovex.common.jni.AmFavorites", isInAndroidSdk = false)
    public static class Engine {
        static final List<String> added = new ArrayList<>();

        @Implementation
        protected static void addGeoPointToFavorites(StringValue name, StringValue description, boolean withStar,
                double latitude, double longitude, int type, int addedFrom, long collectionId) {
            added.add(name.getValue() + "@" + latitude + "," + longitude + " in " + collectionId);
        }

        @Implementation
        protected static long addEditFavoritesCollection(StringValue name, long collectionId, int colorSet) {
            // Any collection add or edit gets id 12, which newCollectionsIdGoesBackToDart expects
            // as Dart's reply.
            return 12L;
        }
    }

    /** The engine's places of favourites and recent places, as asked. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Places extends ShadowAutomapa {
        /**
         * Synchronized because the bridge may do its lookups on another thread while the test
         * thread polls the size.
         */
        static final List<String> asked = Collections.synchronizedList(new ArrayList<>());
        /**
         * Holds an empty point by default; one test swaps in another and restores this one in a
         * finally block so later lookups are unaffected.
         */
        static volatile SegmentRoadPointInfo favourite = new SegmentRoadPointInfo();

        @Implementation
        protected static SegmentRoadPointInfo native_getSegmentRoadPointInfoForFavorite(int id) {
            asked.add("favourite " + id);
            return favourite;
        }

        @Implementation
        protected static SegmentRoadPointInfo native_getSegmentRoadPointInfoForRecentLocation(int id) {
            asked.add("recent place " + id);
            return new SegmentRoadPointInfo();
        }
    }

    // Methods the bridge invoked on the Dart side, in order; the handler never answers them.
    private final List<String> dartGot = new ArrayList<>();
    // Null unless a test sets up an activity before calling dart(); the bridge gets it only
    // through a weak reference.
    private Activity screen;

    private MethodChannel dart() {
        DartExecutor engine = new DartExecutor();
        // The config requires a navigator, and this one answers every call with null.
        SearchNavigator unused = (SearchNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SearchNavigator.class}, (p, m, a) -> null);
        new FavoritesBridge(new FavoritesChannelConfig(new WeakReference<>(screen), AppBase.getAppComponent().routeShownUseCase(),
                unused, AppBase.getAppComponent().autoMapaWrapper(), new EventSubjects())).attachToMessenger(engine.getBinaryMessenger());
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/favorites");
        dart.setMethodCallHandler((call, result) -> dartGot.add(call.method));
        return dart;
    }

    // Id -1 sends a new favourite and any other id an edit of that favourite. It returns once the
    // first call back to Dart arrives, or after about two seconds.
    private void send(long id) throws InterruptedException {
        MethodChannel dart = dart();
        Map<String, Object> favourite = Map.of("name", "Home", "description", "", "withStar", true, "index", -1, "type", 1,
                "addedFrom", 2, "id", id, "collectionId", 7L, "ptGeo", Map.of("latitude", 52.25, "longitude", 21.0));
        dart.invokeMethod("addFavoriteLocation", favourite);
        for (int i = 0; i < 200 && dartGot.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newFavouriteGoesToTheEngineAndDartReloads() throws Exception {
        send(-1);
        assertEquals(List.of("Home@52.25,21.0 in 7"), Engine.added);
        assertEquals(List.of("favoritesUpdated"), dartGot);
    }

    @Test
    public void newCollectionsIdGoesBackToDart() throws Exception {
        List<Object> replies = new ArrayList<>();
        DartCall.call(dart(), "addFavoritesCollection", Map.of("collectionName", "Wakacje", "collectionId", -1, "collectionColorSet", 4), replies);
        assertEquals(List.of(12L), replies);
    }

    @Test
    public void navigatingToAFavouriteReadsThatFavouritesPlace() throws Exception {
        // Set before dart() so the bridge's weak reference holds a live activity.
        screen = Robolectric.setupActivity(Activity.class);
        Places.asked.clear();
        Map<String, Object> favourite = Map.of("name", "Praca", "description", "", "type", 0, "id", 44, "index", 2,
                "addedFrom", 2, "collectionId", 7, "ptGeo", Map.of("latitude", 52.25, "longitude", 21.0));
        dart().invokeMethod("navigateToFavorite", favourite);
        // Polls until the second lookup, not the first, so both reads are in the list.
        for (int i = 0; i < 200 && Places.asked.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // First the data-access check, then the route point task it starts.
        assertEquals(List.of("favourite 44", "favourite 44"), Places.asked);
    }

    @Test
    public void tickingNoMoreOnTheOtherStreetQuestionTurnsItOff() throws Exception {
        screen = Robolectric.setupActivity(Activity.class);
        List<DialogEntity> asked = new CopyOnWriteArrayList<>();
        // Collects every dialog the repository is asked to show, so the other-street question can
        // be taken from it.
        AppBase.getAppComponent().dialogsRepository().getDays().subscribe(asked::add);
        Places.favourite = new SegmentRoadPointInfo("52.25", "21.0", 52.25, 21.0, 31, "PL", false, false, false, false, false, false,
                false, false, true, false);
        try {
            // Dart picks favourite 44 as the route's start; it lies on a street of another name.
            dart().invokeMethod("favoriteSelected", Map.of("invocationSource", "routeSelection", "typeIndex", 0, "position", 0,
                    "notEmpty", false, "id", 44));
            for (int i = 0; i < 200 && asked.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Restored even if waiting throws, so other tests read the default point.
            Places.favourite = new SegmentRoadPointInfo();
        }
        DialogEntity question = asked.get(0);
        // Handed to onDaySelected first; the checkbox call that follows names the same dialog by
        // its id.
        AppBase.getAppComponent().dialogsRepository().onDaySelected(question);
        DartExecutor dialogs = new DartExecutor();
        // A second executor carries only the alert dialog channel, registered with the same
        // repository that holds the question.
        new DialogChannelHandler2(AppBase.getAppComponent().dialogsRepository()).registerWith(dialogs.getBinaryMessenger());
        new MethodChannel(dialogs.dartSide, "pl.galnovex.common.flutter/CommonAlertDialogChannel")
                .invokeMethod("callMethodOnCheck", question.getDialogId());
        shadowOf(Looper.getMainLooper()).idle();
        // Ticking the box sets the app-wide flag that suppresses this warning.
        assertTrue(AppBase.isNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName());
    }

    @Test
    public void refusedEditShowsAnErrorAndDartStillReloads() throws Exception {
        send(42);
        // The refused edit leaves this as the latest toast, and the reload below is still sent.
        assertEquals("s m favorites: s error", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("favoritesUpdated"), dartGot);
    }
}
