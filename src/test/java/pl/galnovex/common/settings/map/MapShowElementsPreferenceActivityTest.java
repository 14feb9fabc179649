/*
 * Checks the map "show elements" screen as it is reached from the brand's map settings, not by
 * building it directly. Each test opens it through openFromMapSettings, which clicks the entry row
 * and replays the started intent. The traffic and POI tests click a row and then poll until a side
 * effect appears: the Traffic shadow records the engine's traffic switch, and
 * MapConfigurationCounter counts the configurations sent. Both are static, so each test sets a
 * baseline or resets them after opening the screen, so that calls made while the screen starts are
 * not counted.
 */
package pl.galnovex.common.settings.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.MapConfigurationCounter;
import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.ActivityRouter;

/** Legacy map settings, shown elements: opened from the map settings' entry; the chainage row is the AutoMapa brand's only; the traffic-layer row (on by default) switches the engine's traffic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, MapShowElementsPreferenceActivityTest.Traffic.class, MapConfigurationCounter.class})
public class MapShowElementsPreferenceActivityTest {

    // Null means the engine has not been told anything since the last reset. It is volatile
    // because the Traffic shadow may set it on another thread while the test thread polls it.
    static volatile Boolean traffic;

    /** The engine's traffic layer switch. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Traffic extends ShadowAutomapa {
        /**
         * Replaces the engine call and only records the requested state, so the test can read it.
         */
        @Implementation
        protected static void enableTraffic(boolean on) {
            traffic = on;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();
    // JUnit builds a new instance for each test, so this holds the brand as it was before that
    // test ran.
    private final AppBase.AppBrand saved = AppBase.brand;

    @After
    public void restoreBrand() {
        // The brand is a static field, so without this restore the WizzRoad switch in one test
        // would change the screens that later tests open.
        AppBase.brand = saved;
    }

    // Finds the row in the adapter by identity and clicks that position, as a tap on the list
    // does. A null row, or one that is not listed, clicks nothing; a row listed twice would be
    // clicked twice.
    private static void click(android.preference.PreferenceActivity screen, Object row) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == row) list.performItemClick(null, i, i);
        }
    }

    // The map settings class depends on the brand, so it is resolved through ActivityRouter on
    // every call rather than named. The cast is unchecked because classOf returns a general Class.
    private static MapShowElementsPreferenceActivity openFromMapSettings() {
        @SuppressWarnings("unchecked")
        Class<MapSettingsActivity> brand = (Class<MapSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity);
        MapSettingsActivity settings = Robolectric.buildActivity(brand).setup().get();
        click(settings, settings.findPreference(settings.getString(R.string.settings_map_show_elements_key)));
        // If the click started no activity this is null, and the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(MapShowElementsPreferenceActivity.class.getName(), started.getComponent().getClassName());
        // Building with the captured intent starts the screen exactly as the map settings entry
        // would.
        return Robolectric.buildActivity(MapShowElementsPreferenceActivity.class, started).setup().get();
    }

    @Test
    public void chainageRowIsOfferedToAutoMapaAndHiddenForTheOtherBrands() {
        String chainage = SettingsValues.MapSettings.mapShowPiquetageMarksDrawKey;
        // This first open uses whatever brand was set before the test, which is the brand that
        // offers the chainage row.
        assertNotNull(openFromMapSettings().findPreference(chainage));

        // restoreBrand undoes this after the test.
        AppBase.brand = AppBase.AppBrand.WizzRoad;
        MapShowElementsPreferenceActivity screen = openFromMapSettings();
        assertNull(screen.findPreference(chainage));
        // The POI row shows that the screen itself was built, so the missing chainage row is not
        // the result of an empty screen.
        assertNotNull(screen.findPreference(SettingsValues.MapSettings.mapShowPoiKey));
    }

    @Test
    public void turningTheDefaultTrafficLayerOffTellsTheEngine() throws Exception {
        String key = SettingsKeys.SettingsKeyGroup.trafficLayerKey;
        MapShowElementsPreferenceActivity screen = openFromMapSettings();
        // The reset comes after opening, so any enableTraffic call made while the screen starts is
        // ignored and only the click can set the value.
        traffic = null;
        click(screen, screen.findPreference(key));
        // This waits at most about 3 s (300 × 10 ms) and stops as soon as a value arrives. Idling
        // the main looper each round runs any work posted back to the UI thread.
        for (int n = 0; n < 300 && traffic == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null here would mean no call arrived in time, and TRUE would mean the default-on layer
        // was not turned off.
        assertEquals(Boolean.FALSE, traffic);
    }

    @Test
    public void turningPoiOffSendsTheEngineAConfiguration() throws Exception {
        // The configuration carries the stored POI flag (MapConfigurationBuilder.showPoi); nothing else sends it.
        MapShowElementsPreferenceActivity screen = openFromMapSettings();
        // The test compares against this baseline with greater-than, so configurations sent for
        // other reasons do not make it fail.
        int before = MapConfigurationCounter.configurations;
        click(screen, screen.findPreference(SettingsValues.MapSettings.mapShowPoiKey));
        // This uses the same bounded polling as the traffic test, stopping at the first new
        // configuration.
        for (int n = 0; n < 300 && MapConfigurationCounter.configurations == before; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(MapConfigurationCounter.configurations > before);
    }
}
