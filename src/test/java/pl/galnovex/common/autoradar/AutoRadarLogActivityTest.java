/*
 * Robolectric test that shadows the engine's log-history call with two HTML-styled entries, starts
 * the log activity, lays its RecyclerView out by hand, and checks the item count and the text of
 * the second row.
 */
package pl.galnovex.common.autoradar;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Speed-camera log: the engine's report history is listed, one styled line a report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, AutoRadarLogActivityTest.Engine.class})
public class AutoRadarLogActivityTest {

    /** The engine's report log. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Appends to the list the caller passes in, in order, so the second entry becomes row 1.
         */
        @Implementation
        protected static void native_obtainAutoradarLogHistory(List<String> history) {
            history.add("<b>12:30</b> speed camera confirmed");
            history.add("<b>12:45</b> speed camera reported");
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void reportsAreListed() {
        AutoRadarLogActivity log = Robolectric.buildActivity(AutoRadarLogActivity.class).setup().get();
        RecyclerView list = log.getRecyclerView();
        // measure with 0, 0 passes unspecified size specs; the layout into 480 by 800 makes the
        // adapter bind child views, without which getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getItemCount());
        // The bold tags are rendered as styling, so the view's plain text is "12:45 speed camera
        // reported", without them.
        assertEquals("12:45 speed camera reported", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
