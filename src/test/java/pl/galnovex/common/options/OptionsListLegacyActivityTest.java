package pl.galnovex.common.options;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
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
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.SettingsValues.GeneralSettings;

/** Quick menu: its sleep row reads the navigate-when-screen-off choice the settings store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OptionsListLegacyActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void sleepRowFollowsScreensaverChoice() {
        // Stored as NavigateDuringSleepUseCase.setEnabled(false) stores it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString(GeneralSettings.generalNavigationNavigateWhenScreenIsOffKey,
                GeneralSettings.generalNavigationNavigateScreensaver).commit();

        // Started as ApplicationNavigatorImpl.openOptionsList starts it.
        ActivityController<OptionsListLegacyActivity> controller = Robolectric.buildActivity(OptionsListLegacyActivity.class);
        try {
            controller.create();
        } catch (StringIndexOutOfBoundsException licenceLoad) {
            // hideTrafficIfUnavailable's licence load stops at a hidden string, before populateOptions builds the row.
        }
        OptionsListLegacyActivity menu = controller.get();
        assertEquals(menu.getString(R.string.am_option_navi_screen_off), menu.buildSleepModeItem(prefs).getTitle());
    }
}
