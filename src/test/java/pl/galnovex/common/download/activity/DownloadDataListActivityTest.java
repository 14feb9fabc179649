package pl.galnovex.common.download.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.R;

/** Download / update maps (update list): when the update server offers nothing, the list says there are no updates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class DownloadDataListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void anEmptyOfferShowsNoUpdates() {
        // started as the new-update question starts it (no extras)
        DownloadDataListActivity list = Robolectric.buildActivity(DownloadDataListActivity.class).setup().get();
        list.onItemsLoaded(new ArrayList<>()); // the load task's answer: no items
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(list.getString(R.string.s_loader_am_no_updates),
                ((TextView) list.findViewById(android.R.id.empty)).getText().toString());
    }

    @Test
    public void turningTheDeviceWhileLoadingKeepsTheSummaryHidden() {
        // started as the new-update question starts it; the list is still loading, nothing is chosen
        ActivityController<DownloadDataListActivity> list = Robolectric.buildActivity(DownloadDataListActivity.class).setup();
        int shown = list.get().findViewById(R.id.downloadSummaryPanel).getVisibility();

        list.recreate();

        assertEquals(View.GONE, shown);
        assertEquals(shown, list.get().findViewById(R.id.downloadSummaryPanel).getVisibility());
    }

    @Test
    public void turningTheDeviceWhileTheLoadFailsShowsTheErrorOnTheNewScreenOnly() throws Exception {
        AppBase.getAppComponent().getThemeViewModel(); // the dialog theme, as the injected map screen registers it
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add); // the loads wait until the device is turned
        ActivityController<DownloadDataListActivity> list = Robolectric.buildActivity(DownloadDataListActivity.class).setup();
        list.recreate();
        int shown = ShadowDialog.getShownDialogs().size();

        // the engine stub names no update server; with the base left empty each load fails as offline
        Field loaded = GpsStateAwareApplication.class.getDeclaredField("nativeLibLoaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, false);
        try {
            for (int i = 0; i < loads.size(); i++) {
                loads.get(i).run();
            }
        } finally {
            loaded.setBoolean(null, true);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, loads.size());
        // one error dialog, on the live screen (a dialog on the destroyed one is a BadTokenException on a device)
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
