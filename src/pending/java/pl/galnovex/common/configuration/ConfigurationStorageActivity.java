/*
 * Lets the user choose device memory or the SD card as the download target for the map updates
 * passed in the intent. onCreate binds views and reads the UpdateInfo list and storage volumes,
 * then updateStorageInfo fills the required-space line and assigns each volume to at most one of
 * two rows. A row that is unwritable or too small is disabled, and its texts instead show a toast
 * or an error dialog. Clicking an enabled row queues the target, rewrites the update destinations
 * and opens the connection-check dialog, which carries the next activity's class name. Back clears
 * pending map settings and opens the welcome screen.
 */
package pl.galnovex.common.configuration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.dialog.CheckInternetConnectionDialog;
import pl.galnovex.common.download.activity.DownloadStatsSimpleActivity;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.AppResources;
import unnamed.StorageAccess;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.StorageVolume;
import unnamed.StorageSelectedEvent;
import unnamed.ActivityLauncher;
import unnamed.InstallQueue;
import unnamed.ActionBarHelper;
import unnamed.StorageSpaceCalculator;
import unnamed.MapSettings;

public class ConfigurationStorageActivity extends BaseActivity {

    private TextView deviceMemorySizeText;

    protected TextView storageRequestSpace;
    protected View deviceMemoryRow;
    protected View deviceSdRow;
    private TextView deviceMemoryDesc;
    /** Opis SD */
    private TextView deviceSdDesc;
    private TextView deviceSdSize;

    private TextView updateLocationText;

    /**
     * Built per row in updateStorageInfo and read by the matching click listener.
     */
    StorageSelectedEvent deviceMemoryDownload;
    StorageSelectedEvent sdCardDownload;
    /**
     * Comes from the intent and is sent on unchanged in startDownload, except that
     * applyStoragePath rewrites destinations in place.
     */
    private ArrayList<UpdateInfo> updateInfos;

    Collection<StorageVolume> storageOptions;
    Collection<DownloadMapWrapper> downloadMaps = new ArrayList<DownloadMapWrapper>();
    private StorageSpaceCalculator spaceCalculator;

    /**
     * Text for dialog id 1, set when a row fails the write check. The last failing row overwrites
     * it.
     */
    private String sdErrorMessage;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.setupActivity(savedInstanceState, true, true);
        setContentView(pl.galnovex.automapa.R.layout.configuration_device);

        ActionBarHelper toolbarHelper = super.getToolbarHelper();
        if (toolbarHelper != null) {
            configureToolbar(toolbarHelper);
        }

        MapSettings.init();

        // Views must be bound and loadUpdateInfo must fill spaceCalculator and storageOptions
        // before updateStorageInfo uses them.
        bindViews();
        loadUpdateInfo();
        updateStorageInfo();
    }

    protected void configureToolbar(final ActionBarHelper toolbarHelper) {
        toolbarHelper.setTitle(R.string.am_download_common_title);
    }

    private void loadUpdateInfo() {
        // Same key that startDownload writes, so the list passes from screen to screen.
        updateInfos = getIntent().getParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD");

        spaceCalculator = new StorageSpaceCalculator(updateInfos);
        storageOptions = ExternalStorageUtil.getStorageVolumes();
    }

    protected void bindViews() {
        updateLocationText = findViewById(R.id.update_location);

        storageRequestSpace = findViewById(R.id.storage_request_space);
        deviceMemoryRow = findViewById(R.id.device_memory);
        deviceMemoryDesc = findViewById(R.id.device_memory_desc);
        deviceMemorySizeText = findViewById(R.id.device_memory_size);
        deviceSdRow = findViewById(R.id.device_sd);
        deviceSdDesc = findViewById(R.id.device_sd_desc);
        deviceSdSize = findViewById(R.id.device_sd_size);
    }

    protected void updateStorageInfo() {
        // need free space /required space/
        String needPlace = getString(R.string.am_config_configuration_storage_need_free_space);
        needPlace += " " + ExternalStorageUtil.formatSize(spaceCalculator.getRequiredSpace());

        final SpannableString content = new SpannableString(needPlace);
        // Bold starts at the label's length, so only the appended size and its leading space are
        // bold.
        content.setSpan(new StyleSpan(Typeface.BOLD), getString(R.string.am_config_configuration_storage_need_free_space).length(), content.length(), 0);
        storageRequestSpace.setText(content);

        StringBuffer sb = new StringBuffer(this.getString(R.string.s_m_toolbar_options));
        sb.append("|");
        sb.append(this.getString(R.string.s_loader_settings_updatebtn));
        updateLocationText.setText(sb);

        // GONE marks a row as free. updateStorageRow claims a row only while it is GONE, so each
        // row takes the first volume that qualifies.
        deviceMemoryRow.setVisibility(View.GONE);
        deviceSdRow.setVisibility(View.GONE);

        for (final StorageVolume volume : storageOptions) {
            // From HONEYCOMB on, the flag is true for unmounted volumes, and below it for writable
            // ones. A true flag tries the memory row and a false flag the SD row. Example: one
            // mounted volume gives false and fills the SD row. A volume whose row is already taken
            // is dropped.
            boolean rowOneAlreadyChecked = !volume.isMounted();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
                rowOneAlreadyChecked = volume.isWritable();
            }
            if (updateStorageRow(volume, rowOneAlreadyChecked, deviceMemoryRow, deviceMemorySizeText, deviceMemoryDesc)) {
                deviceMemoryDownload = new StorageSelectedEvent(volume, false);
                deviceMemoryRow.setOnClickListener(deviceMemoryClickListener);
            } else if (updateStorageRow(volume, !rowOneAlreadyChecked, deviceSdRow, deviceSdSize, deviceSdDesc)) {
                sdCardDownload = new StorageSelectedEvent(volume, false);
                deviceSdRow.setOnClickListener(sdCardClickListener);
            }
        }
    }

    /**
     * Returns true only when it claims the row, even if it then disables it.
     */
    private boolean updateStorageRow(final StorageVolume volume, final boolean checked, final View containerView, final TextView textView, final TextView descView) {
        if (containerView.getVisibility() == View.GONE && checked) {
            containerView.setVisibility(View.VISIBLE);

            boolean canWriteToSDCard = StorageAccess.canWrite(AppBase.getAppCtx(), volume);

            String freeSpaceStr = AppResources.getString(R.string.am_download_free_space);

            final SpannableString content = new SpannableString(freeSpaceStr + " " + ExternalStorageUtil.getFreeSpaceFormatted(volume.getPath()));
            content.setSpan(new StyleSpan(Typeface.BOLD), freeSpaceStr.length(), content.length(), 0);
            textView.setText(content);

            final long requiredSpace = spaceCalculator.getRequiredSpace();
            long requiredSpaceToCheck = requiredSpace;
            if (AppBase.isOnlineVersion()) {
                // Online builds also reserve the configured minimum in MB, converted to bytes.
                // Example: 100 MB adds 104857600.
                requiredSpaceToCheck += AppBase.getAutoMapa().getOnlineMinAvailableSpaceToAllowDownloadsMB() * 1024 * 1024;
            }
            final boolean notEnoughSpace = volume.getAvailableBytes() < requiredSpaceToCheck;

            if (!canWriteToSDCard || notEnoughSpace) {
                // The container is disabled, so the texts get their own listeners to explain why.
                // Lack of space takes precedence over the write error.
                containerView.setEnabled(false);

                if (notEnoughSpace) {
                    textView.setOnClickListener(notEnoughSpaceListener);
                    descView.setOnClickListener(notEnoughSpaceListener);
                } else {
                    sdErrorMessage = AppResources.getString(R.string.can_write_to_sdcard_msg);
                    String sdPath;
                    sdPath = volume.getPath().replace(volume.getPath(), "");
                    if (sdPath.startsWith("/")) {
                        sdPath = sdPath.substring(1);
                    }
                    // Fills the format placeholder in the resource text with sdPath.
                    sdErrorMessage = String.format(sdErrorMessage, sdPath);
                    final OnClickListener sdError = new OnClickListener() {
                        public void onClick(View v) {
                            showDialog(1);
                        }
                    };

                    textView.setOnClickListener(sdError);
                    descView.setOnClickListener(sdError);
                }
            }

            return true;
        }
        return false;
    }

    private void applyStoragePath(final StorageSelectedEvent installTarget) {
        final String basePath = installTarget.getVolume().getPath();
        for (final UpdateInfo info : updateInfos) {
            // From KITKAT on, a non-writable volume only takes the infos flagged
            // ReturnAndSynchronized or ReturnAndProtected, and the rest keep their destination.
            // Below KITKAT every info is redirected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !installTarget.getVolume().isWritable() && !info.isReturnAndSynchronized() && !info.isReturnAndProtected()) {
                continue;
            }
            info.updateDestination(basePath);
        }
    }

    /**
     * Has the public (View) signature that an XML onClick attribute requires.
     */
    public void reject(final View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Skips super. It clears pending map settings, persists them and then starts the welcome
        // screen.
        resetDownloadState();
        WelcomeActivity.start(this);
    }

    private void resetDownloadState() {
        MapSettings.clearPending();
        MapSettings.saveState();
    }

    private final OnClickListener deviceMemoryClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            startDownload(deviceMemoryDownload);
        }
    };

    private final OnClickListener sdCardClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            startDownload(sdCardDownload);
        }
    };

    /**
     * Subclasses override this. Its class name travels in EXTRA_ACTIVITY_TO_RUN.
     */
    protected Class<?> getNextActivityClass() {
        return DownloadStatsSimpleActivity.class;
    }

    private void startDownload(final StorageSelectedEvent target) {
        InstallQueue.enqueue(target);
        // Destinations are rewritten before the list is bundled, so the next screen gets the new
        // paths. The launch flags keep the dialog out of history and clear activities above its
        // target.
        applyStoragePath(target);

        final Bundle extras = new Bundle();
        extras.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", updateInfos);
        extras.putString("EXTRA_ACTIVITY_TO_RUN", getNextActivityClass().getName());
        ActivityLauncher.launch(this, CheckInternetConnectionDialog.class, true, extras,
                Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private final OnClickListener notEnoughSpaceListener = new OnClickListener() {

        public void onClick(final View v) {
            // the listener sits on the size and description texts of a row
            final boolean deviceMemoryClicked = v == deviceMemoryRow || v == deviceMemorySizeText || v == deviceMemoryDesc;
            // Any view other than the memory row or its texts gets the memory-card wording.
            final String selected = deviceMemoryClicked ?
                    getString(R.string.am_config_configuration_storage_device_memory) :
                    getString(R.string.am_config_configuration_storage_memory_card);
            final String message = String.format(getString(R.string.s_loader_error_not_enough_space), selected);

            Toast.makeText(ConfigurationStorageActivity.this, message, Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected Dialog onCreateDialog(final int id) {
        // Only id 1 is built and other ids return null. Managed dialogs are created once per id
        // and reused, so the text is read from sdErrorMessage on the first showDialog(1).
        switch (id) {
            case 1: {
                final Dialog dialog = new Dialog(this);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(pl.galnovex.automapa.R.layout.info_dlg);

                final Button btn = dialog.findViewById(R.id.dialogButtonOK);
                final TextView dialogGpsLabel = dialog.findViewById(R.id.text);
                dialogGpsLabel.setText(sdErrorMessage);

                btn.setOnClickListener(new OnClickListener() {

                    public void onClick(final View v) {
                        dismissErrorDialog();
                    }

                });

                dialog.setOnCancelListener(new OnCancelListener() {

                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        dismissErrorDialog();
                    }

                });

                return dialog;
            }
        }
        return null;
    }

    private void dismissErrorDialog() {
        // dismissDialog hides the dialog but keeps it cached for later showDialog(1) calls.
        dismissDialog(1);
    }

    @Override
    public String getSecondaryText() {
        return "Configuration Storage";
    }

    @Override
    public String getHeaderText() {
        return null;
    }
}
