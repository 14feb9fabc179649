package pl.galnovex.common.download.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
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
}
