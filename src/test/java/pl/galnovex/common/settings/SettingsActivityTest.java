package pl.galnovex.common.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.galnovex.common.ListRows.clickArea;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import java.util.ArrayList;
import java.util.List;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import unnamed.SettingKey2;

/** Settings hub: one list of all options; a row opens its option's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The hub opened with a plain intent, its list laid out whole. */
    private static RecyclerView openedHubList() {
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        RecyclerView list = hub.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    @Test
    public void rowOpensItsOption() {
        // ApplicationNavigatorImpl.openSettings starts the hub with a plain intent when the redesign is declared.
        RecyclerView list = openedHubList();
        // Group titles and rows: appearance, sound, route, GPS and other.
        assertEquals(50, list.getAdapter().getItemCount());

        // The route group's "avoid crossing borders" row.
        clickArea(list.getChildAt(30)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SettingKey2.AVOID_CROSSING_BORDERS.getPosition(), next.getIntExtra("SettingsOption", -1));
    }

    @Test
    public void visitingTheHubKeepsTheMapCloudSyncChoices() {
        ActivityController<SettingsActivity> hub = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
        // onResume refreshes the rows from the stored settings
        shadowOf(Looper.getMainLooper()).idle();
        String favoritesSync = hub.get().getString(R.string.settings_map_cloud_favorites_key);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(hub.get()).getBoolean(favoritesSync, true));
    }

    @Test
    public void dirtRoadsRowShowsItsDetourAsItsSiblingsDo() {
        // The U-turn and border rows show their stored detour; the dirt-road row picks over OverburdenAvoidRoadSetting too.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.settings_route_overburden_to_avoid_road_key), "300").commit();
        RecyclerView list = openedHubList();
        List<String> shown = ListRows.texts(list.getChildAt(29), new ArrayList<>());
        assertTrue(shown.toString(), shown.get(0).startsWith("300 "));
    }

    @Test
    public void appearanceTitleIsAGroupTitleAsItsSiblings() {
        // AppearanceSettingsItem is the appearance group's title, as the sound group's title row 13.
        RecyclerView list = openedHubList();
        assertEquals(list.getChildViewHolder(list.getChildAt(13)).getItemViewType(), list.getChildViewHolder(list.getChildAt(0)).getItemViewType());
        assertEquals(List.of(RuntimeEnvironment.getApplication().getString(R.string.settings_appearance_title)), ListRows.texts(list.getChildAt(0), new ArrayList<>()));
    }
}
