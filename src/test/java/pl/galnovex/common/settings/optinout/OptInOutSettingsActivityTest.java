/*
 * Opens the privacy consents screen, checks that it lists three rows, and clicks the second one.
 * It then checks that the started intent opens the details page for the app analytics setting. The
 * list has to be measured and laid out by hand, because its row views exist only after layout.
 */
package pl.galnovex.common.settings.optinout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.galnovex.common.ListRows.clickArea;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import unnamed.SettingKey2;

/** Privacy opt-in/out: the consents screen lists the analytics switches; a row opens its consent choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OptInOutSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void appAnalyticsRowOpensItsConsentChoice() {
        OptInOutSettingsActivity screen = Robolectric.buildActivity(OptInOutSettingsActivity.class).setup().get();
        // The list is measured and laid out at an exact 480 × 1600 so that the RecyclerView
        // creates its row views. Without this, getChildAt would return null.
        RecyclerView list = screen.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The adapter's count is checked, not the views, so this holds however many rows fit on
        // screen.
        assertEquals(3, list.getAdapter().getItemCount());

        // Idling runs any work the layout posted to the main thread before a row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows in setting order: Firebase analytics, app analytics, external analytics.
        clickArea(list.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The details page is started from the application, so the intent is taken from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The page is told which setting to show by the key's position in "SettingsOption". The
        // default of -1 makes a missing extra fail.
        assertEquals(SettingKey2.OPTINOUT_AUTOMAPA_ANALYTICS.getPosition(), next.getIntExtra("SettingsOption", -1));
    }
}
