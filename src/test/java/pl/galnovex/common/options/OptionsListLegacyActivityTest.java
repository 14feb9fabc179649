/*
 * Exercises the quick menu activity in three ways: how its sleep row reads the screen-off
 * preference, how a screen's navigator opens it and its night colour row reaches the engine, and
 * how its POI button opens the POI display settings. The Engine shadow is taken from the map
 * settings test and exposes Engine.colors, which the night-row test clears and then waits for. The
 * last two tests call LoadedMap.loadLicenceUpToItsSave before building the menu. The first builds
 * it without that call and tolerates the exception its creation throws.
 */
package pl.galnovex.common.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.poi.PoiConfigMainActivity;
import pl.galnovex.common.settings.SettingsValues.GeneralSettings;
import pl.galnovex.common.settings.map.MapSettingsActivityTest.Engine;

/** Quick menu: opened by a screen's navigator, its rows reach the engine and the settings, its buttons their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, Engine.class})
public class OptionsListLegacyActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void sleepRowFollowsScreensaverChoice() {
        // Stored as NavigateDuringSleepUseCase.setEnabled(false) stores it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stores the screensaver choice under the screen-off key, so the sleep row is built from
        // it.
        prefs.edit().putString(GeneralSettings.generalNavigationNavigateWhenScreenIsOffKey,
                GeneralSettings.generalNavigationNavigateScreensaver).commit();

        // Started as ApplicationNavigatorImpl.openOptionsList starts it.
        ActivityController<OptionsListLegacyActivity> controller = Robolectric.buildActivity(OptionsListLegacyActivity.class);
        try {
            // Only create() runs, not setup(), and the menu is read afterwards even if create()
            // threw.
            controller.create();
        } catch (StringIndexOutOfBoundsException licenceLoad) {
            // hideTrafficIfUnavailable's licence load stops at a hidden string, before populateOptions builds the row.
        }
        OptionsListLegacyActivity menu = controller.get();
        // buildSleepModeItem reads the given prefs directly, so with the screensaver choice
        // stored, its title is the screen-off option text.
        assertEquals(menu.getString(R.string.am_option_navi_screen_off), menu.buildSleepModeItem(prefs).getTitle());
    }

    @Test
    public void theNavigatorOpensTheQuickMenuAndItsNightRowReachesTheEngine() throws InterruptedException {
        LoadedMap.loadLicenceUpToItsSave();
        // Opened by a screen's navigator (ApplicationNavigatorImpl.openOptions); an undeclared activity is not started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RegulationActivity screen = Robolectric.buildActivity(RegulationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup().get();
        // Asks the host screen's component to open the quick menu.
        screen.getComponent().openOptions();
        // The started intent is reused below, so the menu gets exactly what the navigator sent.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(OptionsListLegacyActivity.class.getName(), started.getComponent().getClassName());

        OptionsListLegacyActivity menu = Robolectric.buildActivity(OptionsListLegacyActivity.class, started).setup().get();
        int night = 0;
        // Finds the night row's position by its key. If no row had that key, the loop would run
        // past the end of the list and throw.
        while (!"amOptionColorMode".equals(menu.options.get(night).getKey())) {
            night++;
        }
        // Cleared so the wait below passes only on a value set after this click.
        Engine.colors = null;
        // Clicking the row at that position should change the engine's colours and close the menu.
        ListRows.laidOut(menu.getRecyclerView()).findViewHolderForAdapterPosition(night).itemView.performClick();
        ListRows.await(() -> Engine.colors);
        assertTrue(Engine.colors.endsWith("night"));
        assertTrue(menu.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The colour-mode row comes out checked when rebuilt from the stored preferences, which
        // shows the choice was saved.
        assertTrue(menu.buildColorModeItem(prefs).isChecked());
    }

    @Test
    public void thePoiButtonOpensThePoiDisplaySettings() {
        LoadedMap.loadLicenceUpToItsSave();
        OptionsListLegacyActivity menu = Robolectric.buildActivity(OptionsListLegacyActivity.class).setup().get();

        ArrayList<View> poi = new ArrayList<>();
        // Finds views by the displayed POI categories text, and exactly one must match.
        menu.getWindow().getDecorView().findViewsWithText(poi, menu.getString(R.string.s_cmdpoicategoriesdlg), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, poi.size());
        // performClick returns true only when a click listener ran.
        assertTrue(poi.get(0).performClick());
        assertEquals(PoiConfigMainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
