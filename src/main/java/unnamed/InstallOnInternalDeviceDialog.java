package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * Asks whether the selected maps go to the internal memory, showing its free space; yes moves their
 * destinations to the internal memory and starts the update.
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
        // The label and free space of diskSpace are the install target's, which is the SD card whenever this asks
        // (hasSpaceForSmall); getUsedSpace is the internal memory's free space.
        return String.format(getBrandResources().getString(R.string.download_install_on_internal_device_message),
                StorageVolume.getDefault().getDisplayName(), ExternalStorageUtil.formatSize(diskSpace.getUsedSpace()));
    }

    @Override
    public void onConfirm() {
        ((DownloadActivity) requireActivity()).getDownloadViewModel().onStorageChanged();
    }
}
