package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;

/**
 * The dialog fragments the app shows on its jobs' paths (nightly update success and error, the download's device
 * choice, the Map Cloud local-data question) inject themselves on attach and open with their view models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class InjectedDialogFragmentsTest {

    @Test
    public void dialogsOpenWithTheirInjectedMembers() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalDataDialogFragment localData = new LocalDataDialogFragment();
        Bundle extras = new Bundle(); // as the Map Cloud manager broadcasts it when favourites are to be merged
        extras.putBoolean("EXTRA_FAVORITES_OFF", true);
        localData.setArguments(extras);
        for (DialogFragment dialog : new DialogFragment[] {new NightlyUpdateSuccessDialog(), new NightlyUpdateErrorDialogFragment(),
                new ChooseDeviceDialogFragment(), localData}) {
            dialog.show(host.getSupportFragmentManager(), dialog.getClass().getSimpleName());
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(dialog.getClass().getSimpleName(), dialog.getView());
        }
    }

    private static <T extends DialogFragment> T shown(T dialog) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void nightlyUpdateSuccessNamesTheMapVersion() {
        // the loaded map's type, as LicenseManager stores it
        LicenseManager.getPreferences().edit().putString(LicenseManager.MAP_TYPE_KEY, "EU2406").commit();
        String message = shown(new NightlyUpdateSuccessDialog()).getNightlyUpdateSuccessViewModel().message.getValue();
        assertTrue(message, message.contains("24.06"));
    }

    @Test
    public void deviceChoiceNamesTheInstallFolderAndDevice() {
        ChooseDeviceViewModel model = shown(new ChooseDeviceDialogFragment()).chooseDeviceDialogFragmentViewModel;
        String info = model.deviceInfo.getValue();
        assertTrue(info, info.contains(model.diskSpaceWrapper.getFilesDirPath()) && info.contains(model.diskSpaceWrapper.getLabel()));
    }

    /** The device choice shows its folder and device in its info line, and its cancel row closes it. */
    @Test
    public void deviceChoiceShowsItsInfoAndCancelClosesIt() {
        ChooseDeviceDialogFragment dialog = shown(new ChooseDeviceDialogFragment());
        TextView cancel = dialog.getView().findViewById(R.id.device_cancel);
        assertEquals(dialog.chooseDeviceDialogFragmentViewModel.deviceInfo.getValue(),
                ((TextView) dialog.getView().findViewById(R.id.device_info)).getText().toString());
        assertEquals(dialog.getString(R.string.download_device_cancel), cancel.getText().toString());

        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
