/*
 * Drives the first-run map choice screen through Robolectric in several ways: picking a map and
 * confirming, recreating the activity, feeding two storage panels directly through updatePanel,
 * and delivering a server map list through MapLoadTask's result step. Storage conditions are faked
 * with ShadowStatFs. The map list is rebuilt from a hand-written Parcel, so no network is used.
 * Outcomes are read from preferences, the next started intent, view visibility and the radio
 * label.
 */
package pl.galnovex.common.configuration.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.AppSettings2;
import unnamed.FeatureFlagChecker;
import unnamed.MapLoadTask;
import unnamed.PreferenceStore2;
import unnamed.StorageVolume;

/** First run: the user picks the Europe map and confirms; the choice is stored and the download starts behind the connection check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class WelcomeActivityTest {

    /**
     * As a JUnit rule it wraps every test in this class.
     */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void chosenMapIsStoredAndItsDownloadIsStarted() {
        // As WelcomeActivity.startWelcome opens it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup().get();

        // Checked before the clicks, so the later false result shows that the confirm clears the
        // need for the welcome, not the starting state.
        assertTrue(WelcomeActivity.shouldShowWelcome(null, new FeatureFlagChecker()));
        // The Europe option must be selected before confirm, because the stored directory asserted
        // below is "Europe".
        welcome.findViewById(R.id.map_eu_30_play).performClick();
        welcome.findViewById(R.id.confirm_btn).performClick();

        // The chosen directory name is read back from the shared preferences under the
        // "currentMapDir" key.
        assertEquals("Europe", PreferenceStore2.getPreferences().getString("currentMapDir", null));
        // The map in use for the map info, the choose-map mark and the start's map load.
        assertEquals(new File(AppSettings2.getMapsRoot(), "Europe"), AppSettings2.getMapDirectory());
        // The same query with the same arguments as before the clicks; it must flip from true to
        // false.
        assertFalse(WelcomeActivity.shouldShowWelcome(null, new FeatureFlagChecker()));
        // getNextStartedActivity takes the oldest unread started intent, so this is the first
        // activity the confirm launched.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(CheckInternetConnectionDialog.class.getName(), next.getComponent().getClassName());
        // The download screen is not started directly. Its class name rides as a string extra for
        // the connection check to launch later.
        assertEquals(DownloadActivity.class.getName(), next.getStringExtra("EXTRA_ACTIVITY_TO_RUN"));
        // Confirming also finishes the welcome screen.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void turningTheDeviceShowsNoNetworkErrorThatWasNotThere() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup();
        // Idling the main looper runs work posted during setup before the rotation, so the saved
        // state reflects the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        // A rotation: the screen saves whether its network panel shows and shows the error if so.
        welcome.recreate();
        // Runs work posted by the recreated activity, including any restored error display, before
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The panel was hidden before the rotation, so after the save and restore it must still be
        // GONE.
        assertEquals(View.GONE, welcome.get().findViewById(R.id.networkPanel).getVisibility());
    }

    @Test
    public void aStorageItCannotWriteToExplainsWithItsOkButtonOnly() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup().get();
        // Bare TextViews are passed in place of the panel's own, so the test can click them
        // without reaching into the layout.
        TextView size = new TextView(welcome);
        TextView caption = new TextView(welcome);
        // A storage panel whose volume the app cannot write on: its texts explain why when tapped.
        welcome.updatePanel(new LinearLayout(welcome), new StorageVolume("/no-such-card", "/no-such-card/card", true, false),
                0, size, caption);

        // performClick returns true only when a click listener is set, so this proves updatePanel
        // wired the caption.
        assertTrue(caption.performClick());
        // The explanation appears as a dialog, and the latest dialog is the one this click opened.
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, message.findViewById(R.id.dialogButtonOK).getVisibility());
        // Only the reject question shows a cancel button (and wires it).
        assertEquals(View.GONE, message.findViewById(R.id.dialogButtonCancel).getVisibility());
    }

    @Test
    public void aStorageWithLessFreeSpaceThanTheMapIsNotOffered() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup().get();
        // The app's files directory exists in Robolectric's file system, so the volume has a real
        // path whose free space can be faked.
        String card = welcome.getFilesDir().getPath();
        // A card of 1000 blocks with 300 free, and a map of 500 blocks.
        ShadowStatFs.registerStats(card, 1000, 300, 300);
        LinearLayout panel = new LinearLayout(welcome);
        // With a block size of b the map needs 500·b bytes while 300·b are free; since 500 > 300
        // the panel must be disabled.
        welcome.updatePanel(panel, new StorageVolume(card, card, true, false), 500L * ShadowStatFs.BLOCK_SIZE,
                new TextView(welcome), new TextView(welcome));

        assertFalse(panel.isEnabled());
    }

    @Test
    public void aServerMapThatIsNotOnDiskShowsItsSize() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup().get();
        // The server's list offers Poland (1.2 GB); no map is on disk.
        Parcel map = Parcel.obtain();
        // The values are written in the order DownloadMapWrapper's Parcel constructor reads them
        // back.
        map.writeList(new ArrayList<>());
        map.writeString("Polska 2403");
        map.writeString("");
        map.writeString("");
        map.writeInt(0);
        map.writeInt(1);
        map.writeInt(0);
        // 1200 << 20 is 1200 × 1,048,576 = 1,258,291,200 bytes, the size the radio label must end
        // with.
        map.writeLong(1200L << 20);
        map.writeInt(0);
        map.writeInt(0);
        map.writeString("MAP");
        map.writeString("Polska");
        map.writeString("2403");
        // Rewinding to position 0 lets the wrapper read from the first written value.
        map.setDataPosition(0);
        // The result step is fetched by reflection and opened with setAccessible, so it can run
        // directly without the background load.
        Method loaded = MapLoadTask.class.getDeclaredMethod("onPostExecute", List.class);
        loaded.setAccessible(true);
        MapLoadTask task = new MapLoadTask(welcome, welcome, false);
        // The welcome screen is registered as the listener, so the delivered list reaches its
        // radio buttons.
        task.setMapItemsListener(welcome);
        loaded.invoke(task, Collections.singletonList(new DownloadMapWrapper(map)));
        // Lets any work the listener posted update the views before the label is read.
        shadowOf(Looper.getMainLooper()).idle();

        String label = welcome.plRadio.getText().toString();
        // The suffix is built with the same formatter the screen uses, so units and locale cannot
        // cause a mismatch. The label itself is the failure message.
        assertTrue(label, label.endsWith(ExternalStorageUtil.formatSize(1200L << 20)));
    }
}
