package pl.galnovex.common.settings.appearance.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.lifecycle.ViewModelProvider;
import java.time.Duration;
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
import unnamed.AutoScreenRotationSetting;

/** The automatic functions settings page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AutomaticFunctionsSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** Screen rotation turned off on the page turns the page itself to portrait 1.5 s later (the first commit's timer). */
    @Test
    public void screenRotationTurnedOffLocksThePageToPortraitAMomentLater() {
        ActivityController<AutomaticFunctionsSettingsActivity> page = Robolectric.buildActivity(AutomaticFunctionsSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutomaticFunctionsSettingsActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, page.get().getRequestedOrientation());

        // the row's "next" goes from on (-1) to off (portrait)
        new ViewModelProvider(page.get()).get(AutoScreenRotationSetting.class).selectNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.get().getRequestedOrientation());
    }

    /** Opened with both zooms off, the page hides their value rows (as it does when a zoom is turned off on it). */
    @Test
    public void valueRowsOfZoomsTurnedOffStayHiddenOnOpening() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.settings_map_scale_before_manoeuvre_key), false)
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.settings_map_auto_zoom_in_poi_warner_key), false).commit();
        AutomaticFunctionsSettingsActivity page = Robolectric.buildActivity(AutomaticFunctionsSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutomaticFunctionsSettingsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the rows' bindings hide a row whose item is not enabled
        assertFalse(page.preferenceStore.visible.getValue()); // zoom before manoeuvre value
        assertFalse(page.dialogHelper.visible.getValue()); // POI zoom value
    }
}
