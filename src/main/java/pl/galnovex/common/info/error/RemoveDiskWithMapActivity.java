/*
 * Full-screen question shown when the storage holding the maps is not available, with a message
 * naming the region of the main directory and of the active map directory. Confirming records the
 * choice in Analytics, clears the stored map location and base volume, opens the map list
 * configuration screen for a result, and closes this screen. Cancelling records the choice and
 * only closes the screen.
 */
package pl.galnovex.common.info.error;

import unnamed.AppSettings2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.ConfigurationMapListActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.StoragePath;

public class RemoveDiskWithMapActivity extends BaseActivity {
    @Override
    public String getSecondaryText() {
        return "Remove Disk With Map";
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base initialisation goes through initActivity instead of super.onCreate, hence the
        // suppressed MissingSuperCall lint; initViews must follow setContentView so the message
        // view exists.
        super.initActivity(savedInstanceState, false);
        setContentView(R.layout.question_dialog_full_screen);
        initViews();
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    public final void initViews() {
        StoragePath currentMapStorage = new StoragePath(AppSettings2.getActiveMapDirectory());
        StoragePath appStorage = new StoragePath(AppSettings2.getMainDirectory());
        // Argument order matters: the main directory's region fills the first placeholder and the
        // active map directory's region the second.
        String message = String.format(AppBase.getStringByResId(R.string.am_download_not_exist_devie_for_maps), appStorage.regionName(), currentMapStorage.regionName());
        TextView messageView = (TextView) this.findViewById(R.id.message);
        messageView.setText(message);
    }

    public void onCancelClick(View view) {
        Analytics.instance.trackRemoveDiskCancelled();
        finish();
    }

    public void onConfirmClick(View view) {
        Analytics.instance.trackRemoveDiskConfirmed();
        // The map location and base volume are cleared before the configuration screen is started,
        // so the reset has already happened when that screen starts.
        AppSettings2.resetMapsLocation();
        AppSettings2.clearBaseVolume();
        ActivityLauncher.startForResult(this, ConfigurationMapListActivity.class, 3);
        // Closing right after the launch keeps this question off the back stack.
        finish();
    }
}
