package pl.galnovex.common.settings.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.preference.Preference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.util.DebugProperties;
import unnamed.DebugPropertiesFragment;

/** Debug properties: the hidden screen lists the developer switches, filters them by the typed text and stores a flipped switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class DebugPropertiesPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void filterHidesOtherSwitchesAndATapFlipsAndStoresOne() {
        AppBase.getAppComponent().getDownloadAlarm(); // made for the map screen: loads the stored debug properties
        DebugPropertiesPreferenceActivity activity = Robolectric.buildActivity(DebugPropertiesPreferenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DebugPropertiesFragment screen = activity.getSettingsFragment();
        DebugPropertiesFragment.PropertiesPreferenceFragment list = screen.getPreferenceFragment();
        Preference autoDrive = list.findPreference("property_map_is_android_auto_auto_drive_enabled");

        screen.filterEditText.setText("zoom");
        assertTrue(list.findPreference("property_map_is_android_auto_zoom_in_out").isVisible());
        assertFalse(autoDrive.isVisible());
        assertTrue(list.logCategory.isVisible());
        assertFalse(list.cacheCategory.isVisible());

        boolean before = DebugProperties.getInstance().isAutoDriveEnabled();
        list.onPreferenceClick(autoDrive);
        assertEquals(!before, DebugProperties.getInstance().isAutoDriveEnabled());
        assertEquals("property_map_is_android_auto_auto_drive_enabled", DebugProperties.getLastUsedList().get(0));
    }
}
