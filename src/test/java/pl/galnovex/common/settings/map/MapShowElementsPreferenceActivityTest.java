package pl.galnovex.common.settings.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.SettingsValues;
import unnamed.ActivityRouter;

/** Legacy map settings, shown elements: opened from the map settings' entry; the chainage row is the AutoMapa brand's only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapShowElementsPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();
    private final AppBase.AppBrand saved = AppBase.brand;

    @After
    public void restoreBrand() {
        AppBase.brand = saved;
    }

    private static MapShowElementsPreferenceActivity openFromMapSettings() {
        @SuppressWarnings("unchecked")
        Class<MapSettingsActivity> brand = (Class<MapSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity);
        MapSettingsActivity settings = Robolectric.buildActivity(brand).setup().get();
        ListView list = settings.getListView();
        Object entry = settings.findPreference(settings.getString(R.string.settings_map_show_elements_key));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == entry) list.performItemClick(null, i, i);
        }
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(MapShowElementsPreferenceActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MapShowElementsPreferenceActivity.class, started).setup().get();
    }

    @Test
    public void chainageRowIsOfferedToAutoMapaAndHiddenForTheOtherBrands() {
        String chainage = SettingsValues.MapSettings.mapShowPiquetageMarksDrawKey;
        assertNotNull(openFromMapSettings().findPreference(chainage));

        AppBase.brand = AppBase.AppBrand.WizzRoad;
        MapShowElementsPreferenceActivity screen = openFromMapSettings();
        assertNull(screen.findPreference(chainage));
        assertNotNull(screen.findPreference(SettingsValues.MapSettings.mapShowPoiKey));
    }
}
