package pl.galnovex.common.searchwindow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.jni.places.GetPlacesResult;
import pl.galnovex.common.jni.places.SearchResultItem;
import pl.galnovex.common.jni.route.GpsCoordsExtra;
import pl.galnovex.common.jni.recentlocations.RecentLocation;
import pl.galnovex.common.jni.recentlocations.RecentLocationType;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.AnalyticsListener;
import unnamed.AnalyticsSearchModel;
import unnamed.EventBroadcaster;
import unnamed.RecentPlacesFragment;
import unnamed.VoicePlaceSearchFragment;

/** The search window as the map's search opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SearchActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * The window tints its voice button from the theme's BW/BButtons colours as its buttons are first set, and its
     * analytics screen name (getSecondaryText, checked not null at each resume) is the first commit's "Favorites List".
     */
    @Test
    public void searchFromTheMapOpensTheWindow() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup().get();

        assertEquals(Lifecycle.State.RESUMED, search.getLifecycle().getCurrentState());
        assertNotNull(ImageViewCompat.getImageTintList((ImageView) search.findViewById(R.id.button_voicesearch)));
    }

    /** The intent the map's search starts the window with. */
    private static Intent openedSearch() throws InterruptedException {
        return openedSearch(null);
    }

    /** The intent the window is started with: the map's search, or with a query as a voice command or link hands it on. */
    private static Intent openedSearch(String query) throws InterruptedException {
        return openedSearch(query, null);
    }

    /** As above, or for a route point as the route points screen's new point opens it (RouteSelectionListActivity.addNewPoint). */
    private static Intent openedSearch(String query, RoutePointItemElements point) throws InterruptedException {
        LoadedMap.loadLicenceUpToItsSave();
        RegulationActivity map = Robolectric.buildActivity(RegulationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup().get();
        if (point != null) {
            map.getComponent().openRoutePointSearch(point);
        } else if (query == null) {
            map.getComponent().openSearchFromMap();
        } else {
            map.getComponent().openPlaces(null, query, false, false, false);
        }
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(map).getNextStartedActivity();
        }
        return started;
    }

    /** The search field's IME search action hides the keyboard (SearchViewModel.onImeActionPerformed, voiceActive). */
    @Test
    public void searchActionOfTheFieldHidesTheKeyboard() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup().get();
        EditText field = search.findViewById(R.id.filter_input);
        InputMethodManager imm = search.getSystemService(InputMethodManager.class);
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /** Favourites opened from their button, the button is disabled (SearchViewModel.favoritesEnabledLive). */
    @Test
    public void favouritesOpenedDisableTheirButton() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup().get();
        Button favourites = search.findViewById(R.id.buttonFavorites);

        favourites.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(favourites.isEnabled());
    }

    /** The engine's place search, recorded: the query and the point in the order each call takes them. */
    @Implements(className = "pl.galnovex.common.jni.AmPlaces", isInAndroidSdk = false)
    public static class Places {
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static GetPlacesResult getPlaces(String query, double first, double second, String language, int id, boolean cached) {
            calls.add(query + " " + first + " " + second);
            return new GetPlacesResult();
        }

        @Implementation
        protected static GetPlacesResult getPlacesByIndex(int index, double first, double second, String language, int id, boolean cached) {
            calls.add(index + " " + first + " " + second);
            return new GetPlacesResult();
        }
    }

    /** The navigation point the window searches around: (50.06, 19.94). */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class NavigationPoint extends ShadowAutomapa {
        @Implementation
        protected static Object native_getSegmentRoadPointInfoAtNavigationPoint() {
            return new SegmentRoadPointInfo("", "", 50.06, 19.94, 0, "PL", false, false, false, false, false, false, false, false, false, false);
        }
    }

    /** A query handed to the window (SearchActivityParams) is put in its field (SearchBinding observes the view model's text) and searched as given. */
    @Test
    @Config(shadows = {Places.class, NavigationPoint.class})
    public void aQueryHandedToTheWindowIsSearchedAsGiven() throws InterruptedException {
        Places.calls.clear();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch("Krakow Rynek")).setup().get();

        assertEquals("Krakow Rynek 19.94 50.06", ListRows.await(() -> Places.calls.isEmpty() ? null : Places.calls.get(0)));
        assertEquals("Krakow Rynek", ((EditText) search.findViewById(R.id.filter_input)).getText().toString());
    }

    /** A "more results" entry asks the engine around the window's point in the order the typed search gives it (PlacesByIndexTask as PlacesSearchTask). */
    @Test
    @Config(shadows = {Places.class, NavigationPoint.class})
    public void moreResultsAskAroundThePointAsTheTypedSearchDoes() throws InterruptedException {
        Places.calls.clear();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup().get();
        ((EditText) search.findViewById(R.id.filter_input)).setText("Rynek");
        assertEquals("Rynek 19.94 50.06", ListRows.await(() -> Places.calls.isEmpty() ? null : Places.calls.get(0)));

        ((VoicePlaceSearchFragment) search.getSupportFragmentManager().findFragmentByTag(VoicePlaceSearchFragment.fragmentTag())).viewModel.searchNearby(1);
        assertEquals("1 19.94 50.06", ListRows.await(() -> Places.calls.size() < 2 ? null : Places.calls.get(1)));
    }

    /** A search that finds nothing shows the window's no-result text (VoicePlaceSearchFragment.onSearchTextChanged shows the list with its empty text). */
    @Test
    @Config(shadows = {Places.class, NavigationPoint.class})
    public void aSearchThatFindsNothingShowsItsNoResultText() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup().get();
        TextView empty = ((VoicePlaceSearchFragment) search.getSupportFragmentManager().findFragmentByTag(VoicePlaceSearchFragment.fragmentTag()))
                .listHelper.emptyView;
        ((EditText) search.findViewById(R.id.filter_input)).setText("Rynek");

        assertEquals(search.getString(R.string.online_search_no_result_message),
                ListRows.await(() -> empty.getText().length() == 0 ? null : empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The engine's recent place at index 3, on the map; records whether a pick shows it on the map or sets it as the destination. */
    @Implements(className = "pl.galnovex.common.jni.RecentLocations", isInAndroidSdk = false)
    public static class Recents {
        static volatile Integer shown;
        static volatile Integer destination;

        @Implementation
        protected static RecentLocation[] getRecentLocations() {
            return new RecentLocation[] {new RecentLocation("Hoza 5", 7, "Warszawa", 42L, 3, RecentLocationType.STREET_NUMBER, 52.2, 21.0, true)};
        }

        @Implementation
        protected static void showRecentLocationAtGivenIndexOnMap(int index) {
            shown = index;
        }

        @Implementation
        protected static void addRecentLocationAtGivenIndexAsDestinationWithViaPointsRemoval(int index) {
            destination = index;
        }

        @Implementation
        protected static void addRecentLocationAtGivenIndexAsDestinationWithoutViaPointsRemoval(int index) {
            destination = index;
        }
    }

    /** The engine's point of a recent place. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class RecentPlace extends ShadowAutomapa {
        @Implementation
        protected static SegmentRoadPointInfo native_getSegmentRoadPointInfoForRecentLocation(int index) {
            return new SegmentRoadPointInfo();
        }
    }

    /**
     * A recent place picked in the search the route points screen opens is driven to, not shown on the map: the list
     * reads the window the search was opened from (the navigator's params reach the view model after the lists are made).
     */
    @Test
    @Config(shadows = {Recents.class, RecentPlace.class})
    public void aRecentPlacePickedForARoutePointIsDrivenTo() throws InterruptedException {
        Recents.shown = null;
        Recents.destination = null;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                openedSearch(null, new RoutePointItemElements(1, PlaceType.ADD, false))).setup().get();
        RecentPlacesFragment recents = (RecentPlacesFragment) search.getSupportFragmentManager().findFragmentByTag(RecentPlacesFragment.fragmentTag());
        RecyclerView.ViewHolder row = ListRows.firstRow(recents.getRecyclerView());
        ListRows.clickArea(row.itemView).performClick();

        ListRows.await(() -> Recents.destination != null || Recents.shown != null ? Boolean.TRUE : null);
        assertNull(Recents.shown);
        assertEquals(Integer.valueOf(3), Recents.destination);
    }

    /** A search typed in a rotated window (its retained results list made its view again) is logged once. */
    @Test
    @Config(shadows = NavigationPoint.class)
    public void aSearchInARotatedWindowIsLoggedOnce() throws InterruptedException {
        assertEquals(List.of("Rynek"), searchesLoggedFor("Rynek", true));
    }

    /** The engine's place search answering with two addresses and a "show" voice command for the first, at (52.2, 21.0). */
    @Implements(className = "pl.galnovex.common.jni.AmPlaces", isInAndroidSdk = false)
    public static class VoicePlaces {
        @Implementation
        protected static GetPlacesResult getPlaces(String query, double first, double second, String language, int id, boolean cached)
                throws ReflectiveOperationException {
            GetPlacesResult result = new GetPlacesResult();
            VoiceSearchServerData data = new VoiceSearchServerData();
            data.name = "Rynek";
            data.latitude = 52.2;
            data.longitude = 21.0;
            result.results = new SearchResultItem[] {new SearchResultItem("Rynek", "Warszawa", "Rynek", "1 km", data, ""),
                    new SearchResultItem("Rynek 2", "Warszawa", "Rynek 2", "2 km", new VoiceSearchServerData(), "")};
            result.filteredSearchText = query;
            result.voiceCommand = 1;
            result.voiceCommandPhrase = "pokaz";
            Field firstAddress = GetPlacesResult.class.getDeclaredField("firstAddressResult");
            firstAddress.setAccessible(true);
            firstAddress.set(result, result.results[0]);
            return result;
        }
    }

    /** The navigation point (50.06, 19.94), and a point found by coordinates. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class VoicePoint extends NavigationPoint {
        @Implementation
        protected static SegmentRoadPointInfo native_getSegmentRoadPointInfoForGpsCoords(double latitude, double longitude) {
            return new SegmentRoadPointInfo();
        }
    }

    /** Map data everywhere, and the engine's name lookups of coordinates (no real action), recorded. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class CoordsNames extends pl.galnovex.enginestub.ShadowAmRoute {
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static boolean native_isMapDataAvailableForLocation(double x, double y) {
            return true;
        }

        @Implementation
        protected static int native_gpsCoordsAction(double x, double y, int doRealAction, GpsCoordsExtra extra) {
            if (doRealAction == 0) {
                synchronized (calls) {
                    calls.add(x + " " + y);
                }
            }
            return 1;
        }
    }

    /** A voice command found in a rotated window (its retained results list made its view again) shows its point once: one engine lookup. */
    @Test
    @Config(shadows = {VoicePlaces.class, VoicePoint.class, CoordsNames.class})
    public void aVoiceCommandInARotatedWindowLooksItsPointUpOnce() throws InterruptedException {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup();
        controller.recreate();
        synchronized (CoordsNames.calls) {
            CoordsNames.calls.clear();
        }
        ((EditText) controller.get().findViewById(R.id.filter_input)).setText("pokaz Rynek");
        for (int i = 0; i < 300 && CoordsNames.calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        synchronized (CoordsNames.calls) {
            assertEquals(List.of("52.2 21.0"), CoordsNames.calls);
        }
    }

    /** A search typed with the engine stand-in's empty places result (no voice phrase) is logged once, without a crash. */
    @Test
    public void aTypedSearchWithAnEmptyPlacesResultIsLogged() throws InterruptedException {
        assertEquals(List.of("Rynek"), searchesLoggedFor("Rynek", false));
    }

    /** The search phrases logged to analytics once the text typed in the search window (rotated first, if asked) settles. */
    private static List<String> searchesLoggedFor(String text, boolean rotated) throws InterruptedException {
        List<String> searched = new ArrayList<>();
        AnalyticsListener listener = (AnalyticsListener) Proxy.newProxyInstance(AnalyticsListener.class.getClassLoader(),
                new Class<?>[]{AnalyticsListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("logSearch")) {
                        searched.add(((AnalyticsSearchModel) args[0]).getSearchPhrase());
                    }
                    return null;
                });
        EventBroadcaster.listeners.add(listener);
        try {
            ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup();
            if (rotated) {
                controller.recreate();
            }
            ((EditText) controller.get().findViewById(R.id.filter_input)).setText(text);
            for (int i = 0; i < 300 && searched.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return searched;
        } finally {
            EventBroadcaster.listeners.removeIf(registered -> registered == listener);
        }
    }
}
