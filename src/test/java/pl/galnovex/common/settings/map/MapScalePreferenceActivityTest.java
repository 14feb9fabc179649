/*
 * Replaces two engine settings calls with a shadow. One returns a fixed three-step slider table,
 * and the other records the city 2D scale it receives. The test opens the map scale screen, taps
 * the city 2D slider row to open its dialog, moves the slider to its end and confirms. It then
 * waits for the engine thread to deliver the scale.
 */
package pl.galnovex.common.settings.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.component.preference.CommonSliderPreference;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.enginestub.ShadowAmSettings;

/** Legacy map scale: a drive scale chosen on a slider goes to the engine as the scale of the engine's table at that step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, MapScalePreferenceActivityTest.Engine.class})
public class MapScalePreferenceActivityTest {

    /** Test-local engine shadow: a three-step 2D scale table (step → metres) and the last city 2D scale sent. */
    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class Engine extends ShadowAmSettings {
        /**
         * volatile because the engine call writes this field on another thread while the test
         * thread polls it.
         */
        static volatile Float city2D;

        @Implementation
        protected static Map<Float, Float> native_mapDriveScale2DForSlider(final int screenWidth) {
            // LinkedHashMap keeps the steps in insertion order, 0 to 2, mapping to 200, 500 and
            // 1000.
            Map<Float, Float> table = new LinkedHashMap<>();
            table.put(0f, 200f);
            table.put(1f, 500f);
            table.put(2f, 1000f);
            return table;
        }

        @Implementation
        protected static void native_mapDriveScaleCity2D(final float scale) {
            city2D = scale;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void cityScaleChosenOnTheSliderIsSentInMetres() throws InterruptedException {
        // As settings_map.xml's map scale row starts it.
        MapScalePreferenceActivity screen = Robolectric.buildActivity(MapScalePreferenceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapScalePreferenceActivity.class)).setup().get();
        CommonSliderPreference slider = (CommonSliderPreference) screen.findPreference(SettingsValues.MapSettings.mapDriveScaleCity2dKey);
        ListView list = screen.getListView();
        int row = 0;
        while (list.getAdapter().getItem(row) != slider) row++;
        // The field is static and may already hold a value from opening the screen. Clearing it
        // makes the wait below stop only on the value sent after the confirm.
        Engine.city2D = null;

        list.performItemClick(null, row, row);
        // Five presses are more than the two steps above step 0. If the slider stops at its last
        // step, it ends on step 2 wherever it started, and the table maps step 2 to 1000.
        for (int i = 0; i < 5; i++) slider.plusButton.performClick(); // to the last step
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls for at most 200 times 10 ms, about two seconds, and stops once a scale is
        // recorded.
        for (int i = 0; i < 200 && Engine.city2D == null; i++) Thread.sleep(10); // engine thread

        assertEquals(1000f, Engine.city2D, 0f);
    }
}
