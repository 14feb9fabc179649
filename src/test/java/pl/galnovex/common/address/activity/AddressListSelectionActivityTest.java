/*
 * Tests the address list screen against a recording shadow of the engine's native search tool,
 * which keeps the last init and search arguments in static fields and, when total is set, answers
 * each page request with made-up city rows. Each test opens the screen from the map for a place,
 * with the maps marked loaded, then polls while advancing the main looper until the shadow's
 * fields or the screen's item count show the engine was called. total is put back to zero in a
 * finally block and the default locale after each test, so later tests see neither change.
 */
package pl.galnovex.common.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Locale;
import org.junit.After;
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
import pl.galnovex.common.jni.poi.POIAddressFilteringResult;
import pl.galnovex.common.jni.poi.POIAddressViewModel;
import unnamed.RoutePointItem;

/** Address search: the address list (openAddressSelection) starts the engine's address search and hands it the typed text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, AddressListSelectionActivityTest.Engine.class})
public class AddressListSelectionActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's paged address search, recorded. */
    @Implements(className = "pl.galnovex.common.jni.NativeSearchTool", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Each field holds the last call's arguments joined as flag/value; volatile so the polling
         * test thread sees writes from whichever thread calls the engine.
         */
        static volatile String started;
        static volatile String query;
        /**
         * Zero makes every search answer null; a positive value is the number of cities the page
         * answers are cut from.
         */
        static volatile int total;

        @Implementation
        protected static void native_initSearch(boolean poiSearch, int requestedPage) {
            started = poiSearch + "/" + requestedPage;
        }

        @Implementation
        protected static Object native_searchAddress(boolean poiSearch, String text, int offset, int count) {
            query = poiSearch + "/" + text;
            if (total > 0) {
                // With total set: that many cities on the city page, the rows offset.. of the page asked for.
                POIAddressViewModel[] rows = new POIAddressViewModel[Math.max(0, Math.min(offset + count, total) - offset)];
                for (int k = 0; k < rows.length; k++) {
                    // Rows are named C and c followed by their absolute index, so row 29 is C29
                    // whichever page brought it.
                    rows[k] = new POIAddressViewModel("C" + (offset + k), "c" + (offset + k), "", 0, 0, offset + k, 0, 0);
                }
                return new POIAddressFilteringResult("", "", false, false, rows, 3 /* CityPage */, false, false, false, false,
                        false, false, false, false, false, 0, false, total, false, false, false, false, false, false);
            }
            // Null with no total set, as the search test checks only that the text reached the
            // engine.
            return null;
        }
    }

    // Polls up to 200 times, moving the main looper's clock 50 ms per try so tasks posted with a
    // delay fall due, then sleeping 10 ms to let other threads run.
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void typedTextGoesToTheEngineAddressSearch() throws InterruptedException {
        AddressListSelectionActivity screen = opened();
        await(() -> Engine.started != null);
        // false/0 means an address search, not a points-of-interest search, set up for page 0.
        assertEquals("false/0", Engine.started);

        ((EditText) screen.findViewById(R.id.filter_input)).setText("War");
        await(() -> "false/War".equals(Engine.query));
        assertEquals("false/War", Engine.query);
        assertFalse(screen.isFinishing());
    }

    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void theEnginesCityCentreRowShowsItsTextUnderATurkishLocale() {
        Locale.setDefault(new Locale("tr", "TR"));
        // As the engine builds the first row of a city's streets: the name of the app's string, not a street.
        POIAddressViewModel row = new POIAddressViewModel("M_S_CITY_CENTER", "M_S_CITY_CENTER", "Warszawa", 0, 0, 0, 0, 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.s_m_s_city_center), row.firstLine());
        assertTrue(row.isCityCenterOrWholeStreet());
    }

    @Test
    public void theNoResultsHintIsDrawnInTheThemesTextColour() {
        AddressListSelectionActivity screen = opened();
        // The theme's primary text colour is a colour state list; the hint takes its default colour.
        android.content.res.TypedArray theme = screen.getTheme().obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        // getColor on a colour state list gives its default colour, which is what
        // getCurrentTextColor reports for a view in its default state.
        int textColour = theme.getColor(0, 0);
        theme.recycle();
        // Compared as hex strings so a failure shows both ARGB values in a readable form.
        assertEquals(Integer.toHexString(textColour), Integer.toHexString(screen.noResultsView.getCurrentTextColor()));
    }

    /** The address list opened from the map for a place, on its first page. */
    private static AddressListSelectionActivity opened() {
        // The request number, the map as source, an empty route point and the first-page-only flag
        // are the extras the screen is opened with.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddressListSelectionActivity.class)
                .putExtra("searchRequest", 0).putExtra("PLACE_SELECTION_SOURCE", "MAP")
                .putExtra("PLACE_SELECTION_POSITION", new RoutePointItem()).putExtra("getResultOnlyForRequestedPage", true);
        return Robolectric.buildActivity(AddressListSelectionActivity.class, i).setup().get();
    }

    private static void scrollToTheEnd(AddressListSelectionActivity screen, int rows) throws InterruptedException {
        // ListRows.await stops only on a non-null value, so the condition yields true or null;
        // false would end the wait at once.
        ListRows.await(() -> screen.getItems().size() == rows ? true : null);
        RecyclerView view = ListRows.laidOut(screen.getListView());
        view.scrollToPosition(rows - 1);
        // The second layout applies the scroll, so the last row is bound and the screen can ask
        // for the next page.
        ListRows.laidOut(view);
    }

    @Test
    public void typedTextAfterASecondPageStillPagesOn() throws InterruptedException {
        // The item counts awaited below show pages of 15: 15 rows after opening, 30 once the end
        // is reached, out of 40 cities.
        Engine.total = 40;
        try {
            AddressListSelectionActivity screen = opened();
            scrollToTheEnd(screen, 15);
            ListRows.await(() -> screen.getItems().size() == 30 ? true : null);
            ((EditText) screen.findViewById(R.id.filter_input)).setText("C");
            // Typing starts a new search: the query must carry the new text and the list must drop
            // back to one page of 15.
            ListRows.await(() -> "false/C".equals(Engine.query) && screen.getItems().size() == 15 ? true : null);
            scrollToTheEnd(screen, 15);
            // Scrolling to the end again has to load the second page of the new search; its
            // offsets start at 15, so the last row, index 29, is C29.
            ListRows.await(() -> screen.getItems().size() == 30 ? true : null);

            assertEquals(30, screen.getItems().size());
            assertEquals("C29", screen.getItems().get(29).firstLine());
        } finally {
            // Put back to zero so later tests get null search answers again.
            Engine.total = 0;
        }
    }
}
