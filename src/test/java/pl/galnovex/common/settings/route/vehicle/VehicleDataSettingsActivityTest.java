/*
 * A single Robolectric test enters a truck length through the vehicle data page's UI and checks
 * both the stored value and the row's text. It opens the page, scrolls its RecyclerView to
 * position 3 and clicks the first clickable view in that row. In the input dialog, found by its
 * fragment tag, it types into the first EditText and presses the second visible button. The views
 * helper flattens a view tree and is used for both the row and the dialog window; the main looper
 * is idled after each step so queued UI work runs before the next lookup.
 */
package pl.galnovex.common.settings.route.vehicle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import unnamed.SettingsReader;

/** Vehicle data page: a truck length typed in the row's input is stored for the route and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class VehicleDataSettingsActivityTest {

    /**
     * Applied around the test.
     */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * Pre-order walk: each view is added before its children, so the last element is the last
     * descendant along the final child branch.
     */
    private static List<View> views(View v, List<View> out) {
        out.add(v);
        // Non-ViewGroups stop the loop at once and add only themselves.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void truckLengthIsStoredForTheRoute() {
        // As the hub's vehicle data row starts it (SettingsNavigatorImpl.onWarningShown).
        var page = Robolectric.buildActivity(VehicleDataSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleDataSettingsActivity.class)).setup();
        RecyclerView list = page.get().findViewById(R.id.list);
        // The page is expected to offer twelve rows.
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(3);
        // Lets the scroll lay out position 3 before its holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> row = views(list.findViewHolderForAdapterPosition(3).itemView, new ArrayList<>());
        // The first view with a click listener in pre-order; this can be the row view itself.
        row.stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is located by the tag it was shown under.
        DialogFragment input = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("INPUT_DIALOG");
        List<View> dialog = views(input.requireDialog().getWindow().getDecorView(), new ArrayList<>());
        ((EditText) dialog.stream().filter(v -> v instanceof EditText).findFirst().get()).setText("15");
        // isShown() drops hidden buttons; of the visible ones, the first in tree order is skipped
        // and the second is clicked.
        dialog.stream().filter(v -> v instanceof Button && v.isShown()).skip(1).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A zero delta demands the exact float.
        assertEquals(15f, SettingsReader.readTruckLength(), 0f);
        // The row's final view in pre-order is taken as the value text and must show the typed
        // length.
        assertEquals("15", ((TextView) row.get(row.size() - 1)).getText().toString());
        // Tears the page down so it does not outlive the test.
        page.pause().stop().destroy();
    }
}
