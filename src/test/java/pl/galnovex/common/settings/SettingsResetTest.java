/*
 * Checks the hub's factory-defaults row end to end. A settings value is stored, the row is clicked
 * and the confirmation dialog's OK is pressed. The test then checks that the value is gone and
 * that a relaunch is scheduled 1.5 s after the confirmation. The process-ending relaunch itself
 * stays queued on the paused main looper.
 */
package pl.galnovex.common.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import unnamed.PreferenceStore2;

/** Settings hub: "restore default settings", confirmed, clears the settings and restarts the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SettingsResetTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void confirmedResetClearsSettingsAndRestarts() {
        String cloudKey = RuntimeEnvironment.getApplication().getString(R.string.settings_map_cloud_key);
        // A value known to be present, so its absence afterwards shows the reset cleared the
        // store.
        PreferenceStore2.putValue(cloudKey, Boolean.TRUE);
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        RecyclerView list = hub.findViewById(R.id.list);
        // An exact 480x20000 layout makes the RecyclerView bind every row as a child, so
        // getChildAt(48) below exists. A screen-sized height would bind only the top rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        // The "other" group's factory defaults row.
        ListRows.clickArea(list.getChildAt(48)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Taken just before OK. idle() on the paused looper does not advance the clock, so the
        // scheduled time is exactly this value plus the delay.
        long confirmed = SystemClock.uptimeMillis();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        new File("internal").delete(); // the reset recreates AppSettings2.getStorageName() relative to the working dir
        assertFalse(PreferenceStore2.getPreferences().contains(cloudKey));
        // MapActivity.restartAfterDelay: the app is relaunched 1.5 s later (not run here: it ends the process).
        assertEquals(confirmed + 1500, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }
}
