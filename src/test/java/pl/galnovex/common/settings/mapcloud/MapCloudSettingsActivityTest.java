/*
 * Drives the Map Cloud settings and details screens through their RecyclerView rows, as a user
 * would. The list helper searches the view tree for the first RecyclerView and lays it out so that
 * its rows exist to click. The first test follows the favourites row to the details page it
 * starts, then picks "off" and reads the stored preference. The second test replaces the engine's
 * sync client and favourites with shadows, signs out from the Map Cloud details page, and then
 * drains the GUI, sync and map executors before checking that the token is cleared and that no
 * favourites were removed.
 */
package pl.galnovex.common.settings.mapcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.EnumSet;
import java.util.HashMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import unnamed.AutoMapaWrapper;
import unnamed.EventBus2;
import unnamed.MapCloudSettings;
import unnamed.PreferenceStore2;
import unnamed.SettingKey2;

/** Map Cloud settings: the favourites row opens its on/off choice; "off" is stored as the favourites sync setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapCloudSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * This is a depth-first search that returns the first RecyclerView found, or null if there is
     * none. The match is measured and laid out at an exact 480 × 1600, because a RecyclerView
     * creates its row views only during layout; before that, getChildAt returns null. Every call
     * lays the list out again.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            v.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(1600, EXACTLY));
            v.layout(0, 0, 480, 1600);
            return (RecyclerView) v;
        }
        // A view that is not a ViewGroup ends the loop at once, so leaves return null.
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
        // The click goes to the last child of the favourites row, which is the part of the row
        // that reacts to a tap.
        favourites.getChildAt(favourites.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The page is started from the application, so the started intent is read from the
        // application's shadow.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The details page learns which setting it shows from the "SettingsOption" extra. The
        // default of -1 makes a missing extra fail the comparison.
        assertEquals(SettingKey2.MAP_CLOUD_FAVORITES.getPosition(), details.getIntExtra("SettingsOption", -1));

        // Building the page from the captured intent opens it exactly as the row did.
        SettingsDetailsActivity page = Robolectric.buildActivity(SettingsDetailsActivity.class, details).setup().get();
        // Its values: off, on.
        list(page.getWindow().getDecorView()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true means a value that was never stored fails the check, just as a
        // stored "on" would.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean(screen.getString(R.string.settings_map_cloud_favorites_key), true));
    }

    /** The engine's Map Cloud client: each sync request answers "done". */
    @Implements(className = "pl.galnovex.common.jni.MapCloud", isInAndroidSdk = false)
    public static class AnsweringMapCloud {
        @Implementation
        protected static HashMap mapCloudSyncServer(AutoMapaWrapper.SyncMode mode,
                EnumSet<AutoMapaWrapper.SearchScope> syncFlags, String uuToken, String deviceId) {
            // Every request gets the same fixed answer, whatever its mode, flags, token or device.
            HashMap<String, String> answer = new HashMap<>();
            answer.put("code", "0");
            answer.put("request_was_ok", "1");
            return answer;
        }
    }

    /** The engine's favourites: counts their removal. */
    @Implements(className = "pl.galnovex.common.jni.AmFavorites", isInAndroidSdk = false)
    public static class CountedFavorites {
        /**
         * This is static and survives between tests, so the test that uses it resets it first.
         */
        static int removals;

        @Implementation
        protected static void removeAllFavorites() {
            removals++;
        }
    }

    @Test
    @Config(shadows = {AnsweringMapCloud.class, CountedFavorites.class})
    public void signingOutKeepsTheFavouritesThatAreNotSynced() throws Exception {
        CountedFavorites.removals = 0;
        // The sync executor must exist before it is drained further down, where
        // getExecutor().submit is called.
        GpsStateAwareApplication.getMapCloudSyncLogic().createExecutor(); // as the start does
        // Together with the next two lines, this sets up a signed-in user with Map Cloud on and
        // favourites sync off.
        MapCloudSettings.Companion.getInstance().setUuToken("token");
        PreferenceStore2.putValue(RuntimeEnvironment.getApplication().getString(R.string.settings_map_cloud_key), true);
        PreferenceStore2.putValue(RuntimeEnvironment.getApplication().getString(R.string.settings_map_cloud_favorites_key), false);

        // The Map Cloud details page is opened directly, carrying that setting's position in the
        // extra the page reads.
        SettingsDetailsActivity page = Robolectric.buildActivity(SettingsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsDetailsActivity.class)
                        .putExtra("SettingsOption", SettingKey2.MAP_CLOUD.getPosition())).setup().get();
        // Its values: off, on.
        list(page.getWindow().getDecorView()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each empty task is waited on with get(), on the GUI, sync and map executors in turn, so
        // that work queued earlier on those executors gets its turn before the checks. The get()
        // calls also rethrow any failure or interruption.
        EventBus2.getInstance().post(() -> { }, EventBus2.ExecutorType.GUI).get();
        GpsStateAwareApplication.getMapCloudSyncLogic().getExecutor().submit(() -> { }).get();
        EventBus2.getInstance().post(() -> { }, EventBus2.ExecutorType.MAP).get();

        // An empty token means the sign-out took place.
        assertTrue(MapCloudSettings.Companion.getInstance().getUuToken().isEmpty());
        // Zero means the engine's remove-all call never ran, so the favourites that are not synced
        // were kept.
        assertEquals(0, CountedFavorites.removals);
    }
}
