package pl.galnovex.common.settings.mapcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.preference.PreferenceManager;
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

/** Map Cloud settings: the favourites row opens its on/off choice; "off" is stored as the favourites sync setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapCloudSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            v.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(1600, EXACTLY));
            v.layout(0, 0, 480, 1600);
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void favouritesSyncCanBeSwitchedOff() {
        MapCloudSettingsActivity screen = Robolectric.buildActivity(MapCloudSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapCloudSettingsActivity.class)).setup().get();
        // Below the account header.
        ViewGroup favourites = (ViewGroup) list(screen.getWindow().getDecorView()).getChildAt(1);
        favourites.getChildAt(favourites.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingKey2.MAP_CLOUD_FAVORITES.getPosition(), details.getIntExtra("SettingsOption", -1));

        SettingsDetailsActivity page = Robolectric.buildActivity(SettingsDetailsActivity.class, details).setup().get();
        // Its values: off, on.
        list(page.getWindow().getDecorView()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean(screen.getString(R.string.settings_map_cloud_favorites_key), true));
    }
}
