/*
 * An invisible license hand-off activity that sends the user either to automatic assignment of a
 * license to this device or to the license settings screen, and closes when that screen returns. A
 * static flag keeps a second instance from doing this work at the same time: onCreate claims the
 * flag and releaseGuard clears it. Intent extras choose the path, either an early exit when a
 * valid non-trial license exists or auto-acceptance of a given license number. A result that is
 * not OK may lead to the license-expired dialog, while an OK result schedules a map cloud sync.
 */
package pl.galnovex.common.mapcloud.activites.licenselistforward.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.dialog.AssignToDeviceDialog;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ActivityLauncher;
import unnamed.ExitHandler;
import unnamed.LicenseExpiredDialogGate;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.LicenseSyncTask;
import unnamed.LibCore;
import unnamed.SettingKey2;

public class LicenseListForwardDialog extends OnlyOneDialog {

    /**
     * The flag is shared by all instances and is true while one of them holds the guard. Because
     * onCreate claims it with getAndSet, only one of two racing launches goes on.
     */
    public static AtomicBoolean running = new AtomicBoolean(false);

    public static boolean isRunning(){
        return running.get();
    }

    public final void autoAcceptLicense() {
        String licenseNumberToAccept = getIntent().getStringExtra("INTENT_AUTO_ACCEPT_LICENSE_NUMBER");

        Bundle data = new Bundle();
        data.putString(AssignToDeviceDialog.extraLicenseNumberToVerify, licenseNumberToAccept);
        data.putString(AssignToDeviceDialog.extraLicenseGuid, AppBase.getAutomapaDeviceId());
        data.putBoolean(AssignToDeviceDialog.extraExitToMap, false);

        // The flag is cleared on the live intent, so when assignment returns a result that is not
        // OK, checkLicenseExpired does not show the expired-license dialog.
        getIntent().putExtra("INTENT_TRY_SHOW_LICENSE_EXPIRED_DIALOG", false);

        ActivityLauncher.startForResult(this, AssignToDeviceDialog.class, 0, data);
    }

    @Override
    public String getPrimaryText() {
        return "";
    }

    @Override
    public String getSecondaryText() {
        return "";
    }

    public final void checkLicenseExpired(){
        LicenseInfo license = AppBase.getLicenseManager().getLicense();

        // A null license counts as not expired, so no dialog appears when no license is stored.
        boolean licenseExpired = license != null && !license.isValid();

        if (licenseExpired && getIntent().getBooleanExtra("INTENT_TRY_SHOW_LICENSE_EXPIRED_DIALOG", false)){
            LicenseExpiredDialogGate.tryShowDialog(getIntent().getBooleanExtra(PrefKeys.IntentActions.showLicenseExpiredForcedAction, false));
        }
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guard is released and the activity finishes before the result is checked, so every
        // returned result closes this screen.
        releaseGuard();
        finish();

        if (resultCode != RESULT_OK) {
            checkLicenseExpired();
            return;
        }

        // The map cloud sync is posted with a delay of 10000 ms, that is ten seconds after the
        // result arrives.
        LibCore.postMainDelayed(LicenseSyncTask::syncMapCloud, 10000L);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before super.onCreate
        // sets up the window.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);

        // If another instance already holds the flag, this one returns without opening anything
        // and without calling releaseGuard.
        if(running.getAndSet(true)){
            return;
        }

        if (getIntent().getBooleanExtra("INTENT_EXIT_IF_LICENSE_VALID", false)) {
            LicenseInfo license = AppBase.getLicenseManager().getLicense();
            if ((license != null) && license.isValid() && !license.isTrial()) {
                releaseGuard();
                finish();
                return;
            }
        }

        // When the map cloud sync logic has no items there is nothing to choose from, so the
        // screen closes at once.
        if (!LibCore.getInstance().getMapCloudSyncLogic().hasItems()) {
            releaseGuard();
            finish();
            return;
        }

        if (getIntent().getBooleanExtra("INTENT_AUTO_ACCEPT_FIRST_ONE", false)) {
            AppBase.setLicenseEmailBasedOnMapCloudEmail();

            autoAcceptLicense();
        } else {
            openLicenseSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (ExitHandler.isExiting()) {
            finish();
        }
    }

    public final void openLicenseSettings(){
        Bundle data = new Bundle();
        SettingKey2 settingKey = SettingKey2.LICENSE;

        data.putInt("SettingsOption", settingKey.getPosition());
        data.putString("SettingsOptionTitle", getString(R.string.settings_map_cloud_licenses));

        ActivityLauncher.startForResult(this, SettingsDetailsActivity.class, 0, data);
    }

    @Override
    public void releaseGuard(){
        super.releaseGuard();
        running.set(false);
    }
}
