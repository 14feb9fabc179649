/*
 * Robolectric test of the sound messages settings screen. It opens the activity and lays its list
 * out at a fixed size so the rows become child views. It checks the row count and that the last
 * row starts the choice screen for the road distance interval. It then switches navigation
 * messages off through the app's navigation settings and reopens the screen to see the count drop.
 */
package pl.galnovex.common.settings.sound.messages;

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
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import unnamed.MessagesState;
import unnamed.SettingKey2;

/** Sound messages page: the road distance rows are listed only while navigation messages are on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SoundMessagesSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * Builds and sets up a fresh activity on each call, so a screen opened after a settings change
     * reads the new state. The exact 480 by 4000 measure and layout turn every row into a child
     * view; without them getChildAt(12) would find nothing.
     */
    private static RecyclerView open() {
        RecyclerView list = Robolectric.buildActivity(SoundMessagesSettingsActivity.class).setup().get().findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void distanceRowsFollowNavigationMessages() {
        RecyclerView list = open();
        // With the default state 13 rows are listed, so the last row is child 12.
        assertEquals(13, list.getAdapter().getItemCount());
        // The last row, the interval between road distance messages, opens its choice.
        clickArea(list.getChildAt(12)).performClick();
        // Drains the main looper so work the click posts has run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The -1 default makes the check fail if the SettingsOption extra is absent.
        assertEquals(SettingKey2.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL.getPosition(), next.getIntExtra("SettingsOption", -1));

        // Sounds on, navigation messages off.
        AppBase.getAppComponent().getNavigationSettings().applyNavigationState(MessagesState.WARNING, true, false);
        // 13 rows minus the two road distance rows gives 11.
        assertEquals(11, open().getAdapter().getItemCount());
    }
}
