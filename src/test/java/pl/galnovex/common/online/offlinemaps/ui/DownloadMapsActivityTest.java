package pl.galnovex.common.online.offlinemaps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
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
import pl.galnovex.enginestub.ShadowAutomapa;

/** Offline maps screen: the engine's countries are listed, a picked one is downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, DownloadMapsActivityTest.Engine.class})
public class DownloadMapsActivityTest {
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        static final StringBuilder calls = new StringBuilder();

        @Implementation
        protected static CountryDownloadStatusReport[] getCountryList() {
            return new CountryDownloadStatusReport[] {new CountryDownloadStatusReport(2, 21), new CountryDownloadStatusReport(1, 12)};
        }

        @Implementation
        protected static boolean enableCountryDownload(int id, boolean on) {
            calls.append(id).append(on);
            return true;
        }
    }

    @Test
    public void countriesAreListedAndAPickedOneDownloads() throws Exception {
        // as ApplicationNavigatorImpl.openOfflineMaps starts it
        DownloadMapsActivity screen = Robolectric.buildActivity(DownloadMapsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadMapsActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.download_maps);
        for (int n = 0; n < 200 && list.getAdapter().getItemCount() < 2; n++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        var first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("s country 12", first.<android.widget.TextView>findViewById(R.id.country_name).getText());

        first.findViewById(R.id.country_action).performClick();
        assertEquals("12true", Engine.calls.toString());
        assertEquals(OfflineMapDownloadListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
