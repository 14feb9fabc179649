/*
 * Robolectric test of the traffic statistics screen, with the engine shadowed to return two errors
 * stamped 12:01 and 12:05. It waits for the list to fill, lays the list out and reads the second
 * row's two text lines, the time on the first and the message on the second.
 */
package pl.galnovex.common.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.traffic.TrafficStatisticsItem;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Traffic statistics: the traffic errors screen lists the engine's errors, time above text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, StatisticsListActivityTest.Engine.class})
public class StatisticsListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's traffic error list. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        @Implementation
        protected static TrafficStatisticsItem[] getTrafficErrors() {
            // Returned in this order, so adapter position 1 is the 12:05 entry.
            return new TrafficStatisticsItem[] {new TrafficStatisticsItem("12:01", "Server not reachable"),
                    new TrafficStatisticsItem("12:05", "Bad licence")};
        }
    }

    @Test
    public void listsTheEnginesTrafficErrors() throws Exception {
        StatisticsListActivity screen = Robolectric.buildActivity(StatisticsListActivity.class).setup().get();
        RecyclerView list = screen.getListView();
        // The list fills after setup, so the test sleeps and drains the main looper up to 300
        // times, about 3 seconds in all, until two rows are there. The assertion that follows
        // fails if they never arrive.
        for (int n = 0; n < 300 && list.getAdapter().getItemCount() < 2; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // A zero spec means UNSPECIFIED; the layout at 480 by 800 creates the view holders that
        // findViewHolderForAdapterPosition reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView time = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.statistics_list_first_line);
        TextView text = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.statistics_list_second_line);
        assertEquals("12:05", time.getText().toString());
        assertEquals("Bad licence", text.getText().toString());
    }
}
