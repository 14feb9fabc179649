/*
 * Opens the live-drive question by class with a plain intent, ticks the traffic box and confirms.
 * It then reads the default shared preferences to check that the live-drive data key was stored as
 * true, and that the dialog closed.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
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
import pl.galnovex.common.settings.SettingsValues;

/** Live-drive question (opened by class, as LocalReceivers starts the one-shot dialogs): the answer is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LiveDriveWarningDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void confirmingWithTrafficOnStoresTheChoice() {
        // An explicit intent with no extras, as a start by class gives.
        LiveDriveWarningDialog dialog = Robolectric.buildActivity(LiveDriveWarningDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDriveWarningDialog.class)).setup().get();

        ((CheckBox) dialog.findViewById(R.id.checkbox_enable_traffic)).setChecked(true);
        // performClick returns true only when the confirm button has a click listener.
        assertTrue(dialog.findViewById(R.id.confirmButton).performClick());

        assertTrue(dialog.isFinishing());
        // The read defaults to false, so a missing key fails the check instead of passing it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(dialog)
                .getBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, false));
    }
}
