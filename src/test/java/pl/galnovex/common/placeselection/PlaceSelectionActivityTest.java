/*
 * Opens the place selection screen as the map's search does and checks its confirm button and its
 * bottom navigation tabs. EngineSummary makes the engine's address search return a filled-in
 * address with country, city, street and number. The POI test's Engine shadow is installed as
 * well, for the POI screen this class opens. Confirming must start the context menu with a name
 * built from street and number. The POI tab must open the POI screen with its own tab selected,
 * and the GPS tab must open the offline search and finish the screen.
 */
package pl.galnovex.common.placeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.PlaceSelectionSummaryData;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.CitySearchResult;
import pl.galnovex.common.jni.route.CountrySearchResult;
import pl.galnovex.common.jni.route.StreetNumberSearchResult;
import pl.galnovex.common.jni.route.StreetSearchResult;
import pl.galnovex.common.map.ui.dialog.ContextMenuDialog;
import pl.galnovex.common.poi.PoiMainActivity;
import pl.galnovex.common.poi.PoiMainActivityTest;
import pl.galnovex.common.util.PrefKeys;

/** Place picked from the map's search: the engine's address summary is shown, and confirming opens its context menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class,
        shadows = {ShadowFacebookSdk.class, PlaceSelectionActivityTest.EngineSummary.class, PoiMainActivityTest.Engine.class})
public class PlaceSelectionActivityTest {

    /** The engine's address search with a complete address chosen. */
    @Implements(AmAddressSearch.class)
    public static class EngineSummary {
        /**
         * Replaces the engine's summary query for every test in this class.
         */
        @Implementation
        protected static PlaceSelectionSummaryData getSummaryData() {
            // Returns the same address on every call. Its street and number give the name checked
            // in the confirm test.
            return new PlaceSelectionSummaryData(true, new CountrySearchResult("Polska"),
                    new CitySearchResult("Gdynia", "pomorskie", "81-001", true, true), new StreetSearchResult("Morska", true, false),
                    new StreetNumberSearchResult("12", true), true, true, true, true);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void confirmingTheChosenAddressOpensItsContextMenu() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceSelectionActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromMapAction); // as SearchActivity opens it from the map
        PlaceSelectionActivity place = Robolectric.buildActivity(PlaceSelectionActivity.class, intent).setup().get();
        // Waits up to 100 rounds of 20 ms for the screen to finish initializing, idling the main
        // looper each round.
        for (int i = 0; i < 100 && !place.wasInitialized; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // With this address, the confirm button is enabled once the screen has initialized.
        assertTrue(place.confirmButton.isEnabled());

        place.confirmButton.performClick();
        Intent menu = null;
        // Waits up to 1000 rounds of 20 ms, about 20 seconds, for the next started activity. Each
        // poll removes the intent it returns.
        for (int i = 0; i < 1000 && menu == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            menu = shadowOf(place).getNextStartedActivity();
        }
        assertEquals(ContextMenuDialog.class.getName(), menu.getComponent().getClassName());
        // Street and number from the summary are joined with a space.
        assertEquals("Morska 12", ((StringValue) menu.getSerializableExtra("FAVORITE_NAME")).toString());
        assertEquals("actionGreen1", menu.getStringExtra("silentAction"));
    }

    @Test
    public void thePoiTabOpensThePoiScreenOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceSelectionActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromMapAction); // as SearchActivity opens it from the map
        PlaceSelectionActivity place = Robolectric.buildActivity(PlaceSelectionActivity.class, intent).setup().get();
        // The addresses tab is selected when the screen opens.
        assertEquals(R.id.menu_addresses, place.bottomNavigation.getSelectedItemId());

        // Clicking the POI tab's view starts the POI screen.
        place.bottomNavigation.findViewById(R.id.menu_poi).performClick();
        Intent poiIntent = shadowOf(place).getNextStartedActivity();
        assertEquals(PoiMainActivity.class.getName(), poiIntent.getComponent().getClassName());
        // The POI screen is built from the same intent the tab produced.
        PoiMainActivity poi = Robolectric.buildActivity(PoiMainActivity.class, poiIntent).setup().get();
        assertEquals(R.id.menu_poi, poi.bottomNavigation.getSelectedItemId());
        assertNull(shadowOf(poi).getNextStartedActivity()); // the POI screen does not reopen itself
        // Arriving on its own tab leaves the POI screen running instead of finishing it.
        assertFalse(poi.isFinishing());
    }

    @Test
    public void theGpsTabOpensTheOfflineSearchOnItsGpsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceSelectionActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromMapAction); // as SearchActivity opens it from the map
        PlaceSelectionActivity place = Robolectric.buildActivity(PlaceSelectionActivity.class, intent).setup().get();

        place.bottomNavigation.findViewById(R.id.menu_gps).performClick();
        Intent page = shadowOf(place).getNextStartedActivity();
        assertEquals("offlineSearch", page.getStringExtra("initial_route")); // the Flutter search, opened on its GPS tab
        // The place screen finishes once it has started the search page.
        assertTrue(place.isFinishing());
    }
}
