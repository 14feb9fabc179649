/*
 * Checks BatteryView against battery broadcasts sent through the application. The helper sends
 * ACTION_BATTERY_CHANGED with a level, a scale of 100 and a plug state, then idles the main looper
 * so the broadcast is delivered before the view is read. The view sits as the content of a bare
 * activity, and one test checks both the shown fraction and the hiding while plugged.
 */
package pl.galnovex.common.component.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** Location engine (battery-aware mode): the map's battery indicator follows the system battery broadcast and hides while charging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class BatteryViewTest {

    private void battery(int level, int plugged) {
        // With the scale fixed at 100, a level of 20 gives the fraction 20 / 100 = 0.2 asserted
        // below.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void levelIsShownOnBatteryAndHiddenWhileCharging() {
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        BatteryView view = new BatteryView(map);
        map.setContentView(view);

        // A plugged value of 0 means no power source, so the view stays visible.
        battery(20, 0);
        assertEquals(0.2f, view.batteryFraction, 0.001f);
        assertEquals(View.VISIBLE, view.getVisibility());

        // A USB source counts as charging and hides the view; the new level of 30 is not checked.
        battery(30, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals(View.GONE, view.getVisibility());
    }
}
