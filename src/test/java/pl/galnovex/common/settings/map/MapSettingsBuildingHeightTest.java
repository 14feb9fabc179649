/*
 * Shadows the engine's building height call to record every height it receives. The test opens the
 * legacy map settings screen through the router's brand class, taps the 3D buildings height slider
 * row, presses plus thirty times and confirms the dialog. It then checks both the stored int and
 * the list of heights the engine was given.
 */
package pl.galnovex.common.settings.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.component.preference.CommonSliderPreference;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.ActivityRouter;

/** Legacy map settings: the 3D buildings height slider stores the int (height x 50) the engine gets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, MapSettingsBuildingHeightTest.Engine.class})
public class MapSettingsBuildingHeightTest {

    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * CopyOnWriteArrayList because the engine thread adds to the list while the test thread
         * reads it. The List.of comparison at the end also proves there was exactly one call.
         */
        static final List<Float> heights = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_setBuildingHeight(float meters) {
            heights.add(meters);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    @SuppressWarnings("unchecked")
    public void chosenHeightReachesTheEngine() throws InterruptedException {
        MapSettingsActivity screen = Robolectric.buildActivity((Class<MapSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity)).setup().get();
        String key = SettingsValues.MapSettings.threeDBuildingsHeightKey;
        CommonSliderPreference slider = (CommonSliderPreference) screen.findPreference(key);
        ListView list = screen.getListView();
        int row = 0;
        while (list.getAdapter().getItem(row) != slider) row++;

        list.performItemClick(null, row, row);
        // The later assertion of 30 means each press adds one, starting from zero.
        for (int i = 0; i < 30; i++) slider.plusButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls for about two seconds at most and stops at the first recorded height.
        for (int i = 0; i < 200 && Engine.heights.isEmpty(); i++) Thread.sleep(10); // engine thread

        // The preference holds the raw slider int, not metres.
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(screen).getInt(key, -1));
        // The stored 30 divided by 50 gives 0.6, the single value the engine should receive.
        assertEquals(List.of(0.6f), Engine.heights);
    }
}
