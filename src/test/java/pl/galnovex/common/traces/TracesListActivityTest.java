/*
 * Robolectric test of the traces list screen's record action. Location is enabled through the
 * shadow LocationManager, the action button reads save track, and a click opens a dialog whose
 * EditText suggests a .gps name. Confirming a typed name broadcasts the enable trace save action
 * with that name in TRACE_FILE_NAME and starts MapActivity.
 */
package pl.galnovex.common.traces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import java.util.List;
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
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys;

/** Trace recording: with GPS on and nothing recording, "save track" asks a name and asks the location service to record under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class TracesListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void saveTrackRecordsUnderTheGivenNameAndReturnsToTheMap() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so the screen sees location on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        TracesListActivity traces = Robolectric.buildActivity(TracesListActivity.class).setup().get();
        assertEquals(app.getString(R.string.s_m_save_track), traces.actionButton.getText().toString());
        assertTrue(traces.actionButton.isEnabled());

        traces.actionButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's whole view is the name field.
        EditText name = (EditText) shadowOf(ask).getView();
        assertTrue(name.getText().toString().endsWith(".gps"));
        name.setText("drive1.gps");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the broadcast and the start of MapActivity have happened
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Takes the first broadcast with the enable trace save action; get() throws if none was
        // sent.
        Intent record = sent.stream().filter(i -> PrefKeys.IntentActions.enableGpsTraceSaveAction.equals(i.getAction()))
                .findFirst().get();
        assertEquals("drive1.gps", record.getStringExtra("TRACE_FILE_NAME"));
        // The map screen is the activity started after the name is confirmed.
        assertEquals(MapActivity.class.getName(), shadowOf(traces).getNextStartedActivity().getComponent().getClassName());
    }
}
