/*
 * Drives the offline maps screen and the download list against an Engine shadow that keeps its
 * country state in static fields. It lists two countries, 21 and 12. A country becomes active once
 * enableCountryDownload is called for it, and from then on its report carries the permille
 * progress, so a test starts a download by clicking a row and moves it forward by changing
 * permille. @Before resets all three fields because they are static and shared by every test. Each
 * test fills the list by idling the main looper and sleeping, then lays the RecyclerView out by
 * hand so that view holders exist.
 */
package pl.galnovex.common.online.offlinemaps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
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
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.online.OfflineMapDownloadListActivity;
import pl.galnovex.common.online.download.OnlineDownloadService;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Offline maps screen: the engine's countries are listed, a picked one is downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, DownloadMapsActivityTest.Engine.class})
public class DownloadMapsActivityTest {
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Appends the id and the flag for each enable call, so a single request for 12 reads
         * "12true".
         */
        static final StringBuilder calls = new StringBuilder();

        /**
         * -1 means no country is downloading. The field is volatile since other threads may read
         * it while the test thread writes it.
         */
        static volatile int downloading = -1;
        /**
         * Progress out of 1000 reported for the active country: 420 by default, raised to 700 in
         * the progress test.
         */
        static volatile int permille = 420;

        static CountryDownloadStatusReport report(int id) {
            // Only the country that matches downloading is active. The others get 0 progress and
            // -1 as the last value.
            boolean active = id == downloading;
            // The first value is id minus 10, for example 2 for country 12 and 11 for country 21.
            // Every flag that varies follows active.
            return new CountryDownloadStatusReport(id - 10, active ? permille : 0, 1000, id, false, active, true, false, active, false, active, active ? 0 : -1);
        }

        @Implementation
        protected static CountryDownloadStatusReport[] getCountryList() {
            // Returned as 21 then 12, yet row 0 on the screen shows country 12, so the rows are
            // not kept in this order.
            return new CountryDownloadStatusReport[] {report(21), report(12)};
        }

        @Implementation
        protected static boolean enableCountryDownload(int id, boolean on) {
            // Records the request before marking the country active.
            calls.append(id).append(on);
            // From here on, getDownloadingCountryId and the reports treat this country as
            // downloading, whatever the value of on.
            downloading = id;
            return true;
        }

        @Implementation
        protected static int getDownloadingCountryId() {
            return downloading;
        }

        @Implementation
        protected static CountryDownloadStatusReport getCoutryDownloadStatusReport(int id) {
            // Gives the same report as the list does, so list rows and status queries agree.
            return report(id);
        }
    }

    @Before
    public void noDownload() {
        // The fields are static, so each test starts with no recorded calls, no active download
        // and 420 permille.
        Engine.calls.setLength(0);
        Engine.downloading = -1;
        Engine.permille = 420;
    }

    @Test
    public void countriesAreListedAndAPickedOneDownloads() throws Exception {
        // as ApplicationNavigatorImpl.openOfflineMaps starts it
        DownloadMapsActivity screen = Robolectric.buildActivity(DownloadMapsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadMapsActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.download_maps);
        // Waits up to 200 rounds of 10 ms for both countries to arrive, idling the main looper
        // each round.
        for (int n = 0; n < 200 && list.getAdapter().getItemCount() < 2; n++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out by hand at 480 by 800 creates view holders, so
        // findViewHolderForAdapterPosition has a row to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        var first = list.findViewHolderForAdapterPosition(0).itemView;
        // Country 12 comes first even though the engine lists it second.
        assertEquals("s country 12", first.<android.widget.TextView>findViewById(R.id.country_name).getText());

        // The row's action asks the engine to enable country 12.
        first.findViewById(R.id.country_action).performClick();
        assertEquals("12true", Engine.calls.toString());
        // The same pick also starts the download list.
        assertEquals(OfflineMapDownloadListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCountryAskedForBeforeTheServiceConnectsIsDownloaded() throws Exception {
        // the download list's fail-safe asks its new connector at once, before the service connects
        OfflineMapDownloadListActivity downloads = Robolectric.buildActivity(OfflineMapDownloadListActivity.class).setup().get();
        RecyclerView list = downloads.getListView();
        // Same fill wait as above. The click below follows right after it.
        for (int n = 0; n < 200 && list.getAdapter().getItemCount() < 2; n++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country_action).performClick();
        // No service binder is handed to Robolectric in this test, so the bind never connects. The
        // enable request still arrives, exactly once.
        assertEquals("12true", Engine.calls.toString());
    }

    @Test
    public void aTurnedDownloadListShowsNoLoadingSpinner() throws Exception {
        // a turned (restored) list keeps its saved countries and loads nothing, so nothing would hide a shown spinner
        var controller = Robolectric.buildActivity(OfflineMapDownloadListActivity.class).setup();
        RecyclerView list = controller.get().getListView();
        // Waits for the first instance to fill before recreating it, so there are countries to
        // save.
        for (int n = 0; n < 200 && list.getAdapter().getItemCount() < 2; n++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        // recreate() runs the save-and-restore path that a rotation takes.
        OfflineMapDownloadListActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both rows come back from the saved state.
        assertEquals(2, turned.getListView().getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, turned.findViewById(pl.galnovex.common.R.id.progress_bar).getVisibility());
    }

    @Test
    public void aPickedCountrysProgressReachesTheDownloadList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the download list binds the service (Robolectric binds only a service handed to it)
        OnlineDownloadService service = Robolectric.buildService(OnlineDownloadService.class).create().get();
        // From here on, any bindService call for OnlineDownloadService connects to this instance's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OnlineDownloadService.class), service.onBind(null));
        DownloadMapsActivity screen = Robolectric.buildActivity(DownloadMapsActivity.class, new Intent(app, DownloadMapsActivity.class)).setup().get();
        RecyclerView maps = screen.findViewById(R.id.download_maps);
        for (int n = 0; n < 200 && maps.getAdapter().getItemCount() < 2; n++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        maps.measure(0, 0);
        maps.layout(0, 0, 480, 800);
        // Starts country 12, which makes it active in every later report.
        maps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country_action).performClick();

        // the download list the pick opens shows the engine's progress as it moves on
        OfflineMapDownloadListActivity downloads = Robolectric.buildActivity(OfflineMapDownloadListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The download list was started with the exact intent the pick produced.
        RecyclerView list = downloads.getListView();
        for (int n = 0; n < 200 && list.getAdapter().getItemCount() < 2; n++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        // Raising progress to 700 of 1000 should appear in the row as "70 %".
        Engine.permille = 700;
        TextView status = null;
        // Up to 500 rounds of 10 ms. Each round idles the looper, lays the list out again and
        // fetches the holder afresh, since a rebind may replace the row's view.
        for (int n = 0; n < 500 && (status == null || !"70 %".contentEquals(status.getText())); n++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country_status);
        }
        // read before the download ends: the row's last report (its size) may rebind the same view
        String shown = status.getText().toString();
        // With no country active, the loop below waits up to 300 rounds of 10 ms for the service's
        // worker to stop before the test ends.
        Engine.downloading = -1;
        for (int n = 0; n < 300 && service.isWorkerRunning(); n++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        // Compared against the text captured while the download was still active.
        assertEquals("70 %", shown);
    }
}
