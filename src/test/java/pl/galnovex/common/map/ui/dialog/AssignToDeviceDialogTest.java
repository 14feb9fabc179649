/*
 * Builds the licence-assignment dialog from an intent carrying only a number to verify and the
 * exit-to-map flag, then checks the radio group it lays out. The SD-card choice carries its string
 * but is disabled. The device choice carries its string and is the checked one. Robolectric's
 * setup() runs create, start and resume, so the checks see the dialog as it stands once shown.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** Assigning a licence to the device, as the SMS order opens it (number, no GUID): the dialog shows its choices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AssignToDeviceDialogTest {

    @Test
    public void theChoicesAreNamedAndTheDeviceOneIsTaken() {
        // The number is any fixed string; nothing in the test reads a value back from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignToDeviceDialog.class)
                .putExtra(AssignToDeviceDialog.extraLicenseNumberToVerify, "A1234567890")
                .putExtra(AssignToDeviceDialog.extraExitToMap, true);
        AssignToDeviceDialog dialog = Robolectric.buildActivity(AssignToDeviceDialog.class, intent).setup().get();

        // sdCardRadio and assignToGroup are read as fields, so the test relies on them being
        // visible from this package; the device radio has no such field and is found by id.
        assertEquals(dialog.getString(R.string.s_mapregister_dlg_regtype_sdcard), dialog.sdCardRadio.getText().toString());
        assertFalse(dialog.sdCardRadio.isEnabled());
        RadioButton device = dialog.findViewById(R.id.radioAssignToDevice);
        assertEquals(dialog.getString(R.string.s_mapregister_dlg_regtype_device), device.getText().toString());
        // With the SD card disabled, the check falls on the device radio, the only choice left
        // that can be taken.
        assertEquals(R.id.radioAssignToDevice, dialog.assignToGroup.getCheckedRadioButtonId());
    }
}
