/*
 * Full-screen question screen that lists, by display name, the volumes that the map storage scan
 * reports as holding maps. The message is built once in onCreate. Confirm resets, flushes and
 * syncs the storage setting and clears stored map info. It then opens the map list screen if any
 * map is still found, or the storage list screen if not. Cancel only calls its DialogLauncher
 * method and closes the screen.
 */
package pl.galnovex.common.info.error;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.ConfigurationMapListActivity;
import pl.galnovex.common.configuration.ConfigurationStorageListActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.AppSettings2;
import unnamed.DialogLauncher;
import unnamed.LicenseManager;
import unnamed.MapStorageScanner;
import unnamed.StorageSelectedEvent;

public class RemoveDiskWithMainDirActivity extends BaseActivity {

    private void showRemovedDisksMessage() {
        ArrayList<StorageSelectedEvent> maps = MapStorageScanner.getAvailableMaps();

        String participantsString = "";
        // Joins the names with ", ", so volumes named "SD" and "USB" give "SD, USB"; with no maps
        // an empty string is put into the message.
        for (StorageSelectedEvent map : maps) {
            // The separator is added before every name except the first, detected by the joined
            // string still being empty.
            if (!TextUtils.isEmpty(participantsString)) {
                participantsString += ", ";
            }
            participantsString += map.getVolume().getDisplayName();
        }
        String message = String.format(AppBase.getStringByResId(R.string.am_config_device_with_am_was_removed), participantsString);
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    @Override
    public boolean isMapRequired() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Remove Disk With Main Dir";
    }

    public void onCancelClick(View v) {
        DialogLauncher.INSTANCE.showRemoveDiskWithMainDir();
        finish();
    }

    public void onConfirmClick(View v) {
        DialogLauncher.INSTANCE.showRemoveDiskWithMainDir2();
        // Storage is reset and written out, and map info cleared, before the next screen is
        // picked, so hasAnyMap sees the state left after clearing.
        AppSettings2.resetStorage();
        AppSettings2.flushStorage();
        AppSettings2.syncStorage();
        LicenseManager.clearStoredMapInfo();

        if (MapStorageScanner.hasAnyMap()) {
            startActivityForResult(new Intent(this, ConfigurationMapListActivity.class), 3);
        } else {
            startActivityForResult(new Intent(this, ConfigurationStorageListActivity.class), 3);
        }
        // Closing right after launching removes this screen, so the user does not come back to it
        // from the next one.
        finish();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initActivity takes the place of super.onCreate, which is why the missing-super-call lint
        // warning is suppressed.
        super.initActivity(savedInstanceState, false);
        setContentView(R.layout.question_dialog_full_screen);

        showRemovedDisksMessage();
    }
}
