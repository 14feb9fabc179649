package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * Asks whether the selected maps go to the internal memory, showing its free space; yes starts the update.
 */
public class InstallOnInternalDeviceDialog extends BrandedDialogFragment {
    public DeviceStorageInfo diskSpace;

    public final void setDiskSpace(DeviceStorageInfo diskSpace) {
        this.diskSpace = diskSpace;
    }

    @Override
    public String getTitle() {
        return getBrandResources().getString(R.string.download_install_on_internal_device_title);
    }

    @Override
    public String getMessage() {
        return String.format(getBrandResources().getString(R.string.download_install_on_internal_device_message),
                diskSpace.getLabel(), ExternalStorageUtil.formatSize(diskSpace.getFreeSpace()));
    }

    @Override
    public void onConfirm() {
        ((DownloadActivity) requireActivity()).startUpdate();
    }
}
