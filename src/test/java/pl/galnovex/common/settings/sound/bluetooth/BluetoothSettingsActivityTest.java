/*
 * A Robolectric test that a value chosen on a details page shows on the Bluetooth page's row once
 * the user comes back. It opens the hub by Intent, reads the current label, clicks the second
 * row's click area and captures the Intent that click starts. The hub is then paused and stopped,
 * the details page is built from that Intent, an entry other than the current value is picked, and
 * the details page is destroyed. Restarting the hub then exercises its return path. The ListRows
 * helpers lay out lists, find click areas and collect texts.
 */
package pl.galnovex.common.settings.sound.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.galnovex.common.ListRows.clickArea;
import static pl.galnovex.common.ListRows.laidOut;
import static pl.galnovex.common.ListRows.texts;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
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
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;

/** Bluetooth page: a value picked on the details page a row opens shows on the row when the page comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class BluetoothSettingsActivityTest {

    /**
     * Applied around the test.
     */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();


    /**
     * The sound delay row is the second child, index 1, of the hub's list.
     */
    @Test
    public void delayPickedOnDetailsShowsOnReturn() {
        // Opened as SettingsNavigatorImpl.openSettingsScreen opens it.
        ActivityController<BluetoothSettingsActivity> hub = Robolectric.buildActivity(BluetoothSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothSettingsActivity.class)).setup();
        // The value before the change, used to pick a different entry and to prove the value
        // changed.
        String before = hub.get().preferences.label.getValue();
        // The sound delay row opens its details page.
        clickArea(laidOut(hub.get().findViewById(R.id.list)).getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Intent the row click started, reused to build the details page as the row opens it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Leaving the hub running would skip the restart path the test relies on.
        hub.pause().stop();

        ActivityController<SettingsDetailsActivity> details = Robolectric.buildActivity(SettingsDetailsActivity.class, next).setup();
        // The entries list is the root's fourth child.
        RecyclerView values = laidOut((RecyclerView) ((ViewGroup) details.get().detailsView.getRoot()).getChildAt(3));
        // If the first entry's texts contain the current value, entry 1 is taken, otherwise entry
        // 0; with the current value in entry 0, other is 1.
        int other = texts(values.getChildAt(0), new ArrayList<>()).contains(before) ? 1 : 0;
        // The entry's first text is taken as the value it stands for.
        String picked = texts(values.getChildAt(other), new ArrayList<>()).get(0);
        clickArea(values.getChildAt(other)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Destroyed before the hub returns, as when the user backs out of it.
        details.pause().stop().destroy();

        // restart() then resume() is the return to a stopped activity.
        hub.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Guards against a pick that equals the old value, which would let the checks below pass
        // unchanged.
        assertNotEquals(before, picked);
        assertEquals(picked, hub.get().preferences.label.getValue());
        // The second row's texts must now include the picked value.
        assertTrue(texts(laidOut(hub.get().findViewById(R.id.list)).getChildAt(1), new ArrayList<>()).contains(picked));
    }
}
