package pl.galnovex.common.download.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.download.activity.DownloadDataListActivity;
import pl.galnovex.common.download.model.UpdateInfo;
import unnamed.NetworkChecker;
import unnamed.PreferenceStore2;

/** Download / update maps (new update question): "yes" accepts the update, drops the old queue and opens the update list; "no" keeps the queue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class})
public class DownloadNewUpdateDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static View button(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void yesAcceptsAndOpensTheUpdateListNoKeepsTheQueue() throws Exception {
        NetworkChecker.setUpdates(List.of(new UpdateInfo("PL.map", "/sd/AutoMapa/Maps/Polska", 3, "a1",
                new URL("https://maps.example/pl/"), false, "26.1", "", "")));
        NetworkChecker.prepareDownload();
        assertTrue(NetworkChecker.hasPendingDownloads());

        DownloadNewUpdateDialog ask = Robolectric.buildActivity(DownloadNewUpdateDialog.class).setup().get();
        button(ask, "no").performClick();
        assertTrue(ask.isFinishing());
        assertTrue(NetworkChecker.hasPendingDownloads());

        ask = Robolectric.buildActivity(DownloadNewUpdateDialog.class).setup().get();
        button(ask, "yes").performClick();
        assertTrue(PreferenceStore2.getPreferences().getBoolean(NetworkChecker.UPDATE_ACCEPTED, false));
        assertFalse(NetworkChecker.hasPendingDownloads());
        assertEquals(DownloadDataListActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ask.isFinishing());
    }
}
