package pl.galnovex.common.settings.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import org.robolectric.android.controller.ActivityController;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.DebugPropertiesFragment;

/** Debug properties: the hidden screen lists the developer switches, filters them by the typed text and stores a flipped switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, DebugPropertiesPreferenceActivityTest.Engine.class})
public class DebugPropertiesPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's transport category as the debug switch last set it. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        static volatile Boolean transportCategory;

        @Implementation
        protected static void native_enableTransportCategoryWithSubTree(boolean enable) {
            transportCategory = enable;
        }
    }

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

    /** A switch row shows its stored state when the screen opens and its new state after a tap. */
    @Test
    public void aSwitchRowShowsItsState() {
        AppBase.getAppComponent().getDownloadAlarm(); // made for the map screen: loads the stored debug properties
        DebugPropertiesPreferenceActivity activity = Robolectric.buildActivity(DebugPropertiesPreferenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Preference testCmg = activity.getSettingsFragment().getPreferenceFragment().findPreference("use_test_cmg_url");

        assertEquals(String.valueOf(DebugProperties.getInstance().isUseTestCmgUrl()), testCmg.getSummary());
        activity.getSettingsFragment().getPreferenceFragment().onPreferenceClick(testCmg);
        assertEquals(String.valueOf(DebugProperties.getInstance().isUseTestCmgUrl()), testCmg.getSummary());
    }

    /** A picked option stays on its row when the row is tapped again, as it is stored. */
    @Test
    public void aPickedChoiceStaysOnItsRowAtTheNextTap() {
        AppBase.getAppComponent().getDownloadAlarm(); // made for the map screen: loads the stored debug properties
        DebugPropertiesPreferenceActivity activity = Robolectric.buildActivity(DebugPropertiesPreferenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DebugPropertiesFragment.PropertiesPreferenceFragment list = activity.getSettingsFragment().getPreferenceFragment();
        Preference battery = list.findPreference("no_battery_file");

        list.onPreferenceClick(battery);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // "enable"
        list.onPreferenceClick(battery);

        assertEquals(1, DebugProperties.getInstance().getNoBatteryFile());
        assertEquals("enable", battery.getSummary());
    }

    /** A turn of the device rebuilds the screen with its one restored list, not a second one laid over it. */
    @Test
    public void aRebuiltScreenShowsItsListOnce() {
        ActivityController<DebugPropertiesPreferenceActivity> screen =
                Robolectric.buildActivity(DebugPropertiesPreferenceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        int lists = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            lists += f instanceof DebugPropertiesFragment ? 1 : 0;
        }
        assertEquals(1, lists);
    }

    /** The transport category switch, off as the engine reports it, turns the engine's category on. */
    @Test
    public void theTransportCategorySwitchSetsTheEngine() throws Exception {
        AppBase.getAppComponent().getDownloadAlarm(); // made for the map screen: loads the stored debug properties
        DebugPropertiesPreferenceActivity activity = Robolectric.buildActivity(DebugPropertiesPreferenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DebugPropertiesFragment.PropertiesPreferenceFragment list = activity.getSettingsFragment().getPreferenceFragment();

        list.onPreferenceClick(list.findPreference("enable_transport_category"));
        for (int n = 0; n < 300 && Engine.transportCategory == null; n++) {
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, Engine.transportCategory);
    }
}
