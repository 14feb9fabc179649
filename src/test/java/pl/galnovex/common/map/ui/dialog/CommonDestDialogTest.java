/*
 * Shadows the engine's best-routes lookup so every request returns the same routes and records the
 * destination type it was asked for. The test opens the dialog and waits until the first lookup is
 * recorded and the progress bar is gone. It then checks the title suffix, the second row's value
 * and the hidden third row. Clicking the second row makes the dialog ask again with type 2, which
 * waitFor catches the same way. The recorded list is static and never cleared, so its size counts
 * asks across the class.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
import pl.galnovex.common.component.DoubleTextWidgetView;
import pl.galnovex.common.jni.recentlocations.bestroutes.BestRoute;
import pl.galnovex.common.jni.recentlocations.bestroutes.BestRoutesInfo;

/** Best routes to a destination type: the engine's routes fill the rows; a row picked goes to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, CommonDestDialogTest.Engine.class})
public class CommonDestDialogTest {

    /** The engine knows two routes home; it records each request's type. */
    @Implements(className = "pl.galnovex.common.jni.RecentLocations", isInAndroidSdk = false)
    public static class Engine {
        /**
         * A copy-on-write list lets lookups be recorded on another thread while the test thread
         * reads the list.
         */
        static final List<Integer> asked = new CopyOnWriteArrayList<>();

        @Implementation
        protected static BestRoutesInfo getBestRoutesInfo(int type) {
            // Recorded before returning, so waitFor counts the call even while its answer is still
            // being shown.
            asked.add(type);
            // The final null leaves a third route out; the test expects the third row to be
            // invisible.
            return new BestRoutesInfo("Home", 2, new BestRoute("12 min", "A2"), new BestRoute("15 min", "S8"), null);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    // Waits until at least asks lookups are recorded and the progress bar is not shown. It tries
    // up to 300 rounds of 10 ms, idling the main looper each round so results posted there are
    // applied. On timeout it returns quietly and the asserts that follow fail.
    private static void waitFor(CommonDestDialog d, int asks) throws Exception {
        for (int i = 0; i < 300 && (Engine.asked.size() < asks || d.findViewById(R.id.progressBar).isShown()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void routesFillTheRowsAndAPickedRowGoesToTheEngine() throws Exception {
        // Nothing in the tree starts it; it reads no extras: the plain intent to it.
        CommonDestDialog dialog = Robolectric.buildActivity(CommonDestDialog.class).setup().get();
        waitFor(dialog, 1);

        // On opening, the dialog makes exactly one request, with type 1, without reading any
        // extras.
        assertEquals(List.of(1), Engine.asked);
        assertTrue(((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString().endsWith(" (Home)"));
        DoubleTextWidgetView second = dialog.findViewById(R.id.secoundBestRoutesInfo);
        assertEquals("15 min", second.valueView.getText().toString());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.thirdBestRoutesInfo).getVisibility());

        // performClick returns true only when the row has a click listener.
        assertTrue(second.performClick());
        waitFor(dialog, 2);
        // Picking the second row led to one more request, with type 2.
        assertEquals(List.of(1, 2), Engine.asked);
    }
}
