package pl.galnovex.common.settings.sound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.ListView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.MapConfigurationCounter;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;
import pl.galnovex.common.settings.SettingsValues.SoundSettings;

/** Active commands and straight-ahead screens (from the sound screen's rows): a list starts at the value the engine reads; the value chosen in its dialog reaches the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, SoundActiveCommandsPreferenceActivityTest.Engine.class})
public class SoundActiveCommandsPreferenceActivityTest {

    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class Engine extends MapConfigurationCounter {
        static final java.util.List<Integer> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_toFinishMessageFreq(int toFinishMessageFreq) {
            sent.add(toFinishMessageFreq);
        }

        @Implementation
        protected static void native_minDistanceToChangeToStraight(int meters) {
            sent.add(meters);
        }

        @Implementation
        protected static void native_straightenSlightsFilterLevel(int level) {
            sent.add(level);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    // Started as the sound screen's row <intent> starts it; the list row with this key is tapped.
    private static ListPreference tap(Class<? extends PreferenceActivity> screen, String key) throws InterruptedException {
        PreferenceActivity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        ListPreference row = (ListPreference) activity.findPreference(key);
        ListView list = activity.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == row) list.performItemClick(null, i, i);
        }
        return row;
    }

    @Test
    public void gpsOnOffMessageStartsFromItsDefault() throws InterruptedException {
        assertEquals(SoundSettings.activeCommandGpsOnOffDefault,
                tap(SoundActiveCommandsPreferenceActivity.class, SoundSettings.activeCommandGpsOnOffKey).getValue());
    }

    @Test
    public void straightAheadListsStartFromTheirDefaults() throws InterruptedException {
        // "0" is the entry the screen adds as its default (addDefaultEntry).
        assertEquals("0", tap(NavigationCommandsStraightAheadPreferenceActivity.class, SoundSettings.activeCommandStraightAheadKey).getValue());
        assertEquals(SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreDefault,
                tap(NavigationCommandsStraightAheadPreferenceActivity.class, SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreKey).getValue());
    }

    @Test
    public void gpsOnOffMessageTurnedOffInTheOldBooleanFormStaysOff() throws InterruptedException {
        // An older version stored this setting as a boolean; the next configuration build (as
        // SettingsSource2 builds it) converts it, and the screen then shows the converted mode.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove(SoundSettings.activeCommandGpsOnOffKey).putBoolean(SoundSettings.activeCommandGpsOnOffKey, false).commit();
        new MapConfigurationBuilder().buildMapConfiguration();
        assertEquals("FALSE", tap(SoundActiveCommandsPreferenceActivity.class, SoundSettings.activeCommandGpsOnOffKey).getValue());
    }

    // The tapped list's dialog: the entry at this position is chosen; the value the engine gets last is returned.
    private static int choose(ListPreference row, int position, int expected) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(position), position, position);
        ListRows.await(() -> Engine.sent.contains(expected) ? true : null); // the dialog's dismissal, then the engine thread
        assertEquals(String.valueOf(expected), row.getValue());
        return Engine.sent.get(Engine.sent.size() - 1);
    }

    /** The route distance interval chosen in its list's dialog is the interval the engine gets. */
    @Test
    public void routeDistanceIntervalChosenReachesTheEngine() throws InterruptedException {
        ListPreference interval = tap(SoundActiveCommandsPreferenceActivity.class, SoundSettings.activeCommandRouteDistanceIntervalKey);
        assertEquals(10, choose(interval, 2, 10));
    }

    /** The straight-ahead distance chosen in its list's dialog is the distance the engine gets. */
    @Test
    public void straightAheadDistanceChosenReachesTheEngine() throws InterruptedException {
        ListPreference straight = tap(NavigationCommandsStraightAheadPreferenceActivity.class, SoundSettings.activeCommandStraightAheadKey);
        int last = straight.getEntryValues().length - 1;
        int meters = Integer.parseInt(straight.getEntryValues()[last].toString());
        assertEquals(meters, choose(straight, last, meters));
    }

    /** The skipped corners list starts at the level each configuration gives the engine (2); the level chosen in its dialog is the level the engine gets. */
    @Test
    public void skipCornersLevelChosenReachesTheEngine() throws InterruptedException {
        ListPreference skip = tap(SoundActiveCommandsPreferenceActivity.class, SoundSettings.activeCommandSkipCornersKey);
        assertEquals("2", skip.getValue());
        assertEquals(3, choose(skip, 3, 3));
    }
}
