package pl.galnovex.common.searchwindow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.places.GetPlacesResult;
import pl.galnovex.enginestub.ShadowAutomapa;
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
        LoadedMap.loadLicenceUpToItsSave();
        RegulationActivity map = Robolectric.buildActivity(RegulationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup().get();
        if (query == null) {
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
}
