/*
 * Checks the route summary dialog against a route engine whose summary call returns a fixed array
 * of twelve strings. Each test builds the dialog with Robolectric and polls the main looper until
 * the progress bar stops being visible. Only then does it read any view: the first test checks the
 * fixed value views, the list model and the close button, and the second lays out the list to
 * inspect its first row.
 */
package pl.galnovex.common.route.routesummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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
import pl.galnovex.enginestub.ShadowAmRoute;

/** Route summary opened from the map after a calculation: the engine's summary fills the fixed rows and the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class,
        shadows = {ShadowFacebookSdk.class, RouteSummaryListActivityDialogTest.CalculatedRoute.class})
public class RouteSummaryListActivityDialogTest {

    /** The route engine with a calculated route: first lines, then second lines, then third values. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class CalculatedRoute extends ShadowAmRoute {
        /**
         * The class-level Config installs this shadow, so every test here gets this array in place
         * of the native call.
         */
        @Implementation
        protected static String[] native_getRouteSummary() {
            // Three groups of four, read by column: index 3 "Tolls" pairs with index 7 "none", the
            // two lines the second test expects in its row, and index 2 "Fuel" is the label the
            // first test expects in the fuel view.
            return new String[] {"Length", "Time", "Fuel", "Tolls", "12 km", "15 min", "1 l", "none", "", "", "", ""};
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void summaryOfTheCalculatedRouteIsShown() throws InterruptedException {
        // As ApplicationNavigatorImpl.openRouteSummary launches it.
        RouteSummaryListActivityDialog summary = Robolectric.buildActivity(RouteSummaryListActivityDialog.class).setup().get();
        // Allows up to 100 rounds of idling plus a 20 ms sleep, about 2 s; if the bar is still
        // visible after that, the assertions below fail instead of the test hanging.
        for (int i = 0; i < 100 && summary.progressBar.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, summary.mainPanel.getVisibility());
        assertEquals("12 km", summary.routeLengthValueView.getText().toString());
        assertEquals("15 min", summary.routeTimeValueView.getText().toString());
        assertEquals("Fuel", summary.gasConsumptionDescView.getText().toString());
        // Of the four labels, only "Tolls" reaches the list, so the adapter holds exactly one row.
        assertEquals("Tolls", summary.routeItems.get(0).firstLine());
        assertEquals(1, summary.adapter.getItemCount());

        // performClick runs the listener synchronously, so the finishing state can be checked
        // right after.
        summary.closeButton.performClick();
        assertTrue(summary.isFinishing());
    }

    /** A list row shows the engine's label and value, and no check box (nothing reads one in a summary). */
    @Test
    public void summaryListRowShowsNoCheckBox() throws InterruptedException {
        RouteSummaryListActivityDialog summary = Robolectric.buildActivity(RouteSummaryListActivityDialog.class).setup().get();
        for (int i = 0; i < 100 && summary.progressBar.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecyclerView list = summary.getRecyclerView();
        // RecyclerView creates child rows only during layout, so without this measure and layout
        // at 1080x1920, getChildAt(0) below would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View row = list.getChildAt(0);
        assertEquals("Tolls", ((TextView) row.findViewById(R.id.filterable_first_line)).getText().toString());
        assertEquals("none", ((TextView) row.findViewById(R.id.filterable_second_line)).getText().toString());
        // Passes for both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.checkbox).getVisibility());
    }
}
