/*
 * Opens the route parameters screen in the mode the route editor uses, taps its Ready button, and
 * picks entries in the dialogs that follow. The openAndTapReady helper sets the editor's extras,
 * finds the button as the last view beside the list, and clicks it. The tests then check whether
 * the screen finishes and which result code it returns: 102 after item 1 with start and stop set,
 * and 103 after item 2 once no stop is set.
 */
package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;

/** Plan / edit a route: the route parameters screen as the route editor opens it (openAcceptPreferences) ends with the chosen action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RouteParametersPreferenceWithButtonActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static RouteParametersPreferenceWithButtonActivity openAndTapReady(boolean startAndStop, boolean anyPoint) {
        // The two booleans fill the route editor's extras. "NO_BOTTOM_BAR" is set to true each
        // time.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RouteParametersPreferenceWithButtonActivity.class)
                .putExtra("NO_BOTTOM_BAR", true).putExtra("START_AND_STOP_SET", startAndStop)
                .putExtra("ARE_THERE_ANY_NOT_NULL_ROUTE_POINTS_ON_THE_LIST", anyPoint);
        RouteParametersPreferenceWithButtonActivity screen =
                Robolectric.buildActivity(RouteParametersPreferenceWithButtonActivity.class, i).setup().get();
        // The button is looked up as the last child of the list's parent, not by id.
        ViewGroup container = (ViewGroup) screen.getListView().getParent();
        Button ready = (Button) container.getChildAt(container.getChildCount() - 1);
        // Checking the label makes the test fail here if that last child is not the Ready button,
        // rather than clicking some other view.
        assertEquals(screen.getString(R.string.ready), ready.getText().toString());
        ready.performClick();
        return screen;
    }

    @Test
    public void navigateWithStartAndStopReturnsTheNavigationResult() {
        RouteParametersPreferenceWithButtonActivity screen = openAndTapReady(true, true);
        // Tapping Ready shows a dialog, and item 1 of it is picked.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);

        assertTrue(screen.isFinishing());
        // 102 is the result code this choice must return to the route editor.
        assertEquals(102, shadowOf(screen).getResultCode());
    }

    @Test
    public void withoutStopOnlySavingEndsTheScreen() {
        RouteParametersPreferenceWithButtonActivity screen = openAndTapReady(false, true);
        // With no stop set, item 0 of the first dialog must leave the screen open.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        assertFalse(screen.isFinishing());

        // This acts on whichever dialog is the latest after item 0, and picks its item 2.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        assertTrue(screen.isFinishing());
        // 103 is the result code the route editor gets when the screen ends this way.
        assertEquals(103, shadowOf(screen).getResultCode());
    }
}
