package pl.galnovex.common.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
import pl.galnovex.common.LoadedMap;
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
        static volatile String started;
        static volatile String query;

        @Implementation
        protected static void native_initSearch(boolean poiSearch, int requestedPage) {
            started = poiSearch + "/" + requestedPage;
        }

        @Implementation
        protected static Object native_searchAddress(boolean poiSearch, String text, int offset, int count) {
            query = poiSearch + "/" + text;
            return null;
        }
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void typedTextGoesToTheEngineAddressSearch() throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddressListSelectionActivity.class)
                .putExtra("searchRequest", 0).putExtra("PLACE_SELECTION_SOURCE", "MAP")
                .putExtra("PLACE_SELECTION_POSITION", new RoutePointItem()).putExtra("getResultOnlyForRequestedPage", true);
        AddressListSelectionActivity screen = Robolectric.buildActivity(AddressListSelectionActivity.class, i).setup().get();
        await(() -> Engine.started != null);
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
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddressListSelectionActivity.class)
                .putExtra("searchRequest", 0).putExtra("PLACE_SELECTION_SOURCE", "MAP")
                .putExtra("PLACE_SELECTION_POSITION", new RoutePointItem()).putExtra("getResultOnlyForRequestedPage", true);
        AddressListSelectionActivity screen = Robolectric.buildActivity(AddressListSelectionActivity.class, i).setup().get();
        // The theme's primary text colour is a colour state list; the hint takes its default colour.
        android.content.res.TypedArray theme = screen.getTheme().obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        int textColour = theme.getColor(0, 0);
        theme.recycle();
        assertEquals(Integer.toHexString(textColour), Integer.toHexString(screen.noResultsView.getCurrentTextColor()));
    }
}
