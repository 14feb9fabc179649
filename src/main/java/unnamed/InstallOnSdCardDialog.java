package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * Asks whether the selected maps go to the SD card, showing its free space; yes moves their
 * destinations to the card and starts the update.
 */
public class InstallOnSdCardDialog extends BrandedDialogFragment {
    public DeviceStorageInfo diskSpace;

    public final void setDiskSpace(DeviceStorageInfo diskSpace) {
        this.diskSpace = diskSpace;
    }

    @Override
    public String getTitle() {
        return getBrandResources().getString(R.string.download_install_on_sd_card_title);
    }

    @Override
    public String getMessage() {
        return String.format(getBrandResources().getString(R.string.download_install_on_sd_card_message),
                diskSpace.getLabel(), ExternalStorageUtil.formatSize(diskSpace.getFreeSpace()));
    }

    @Override
    public void onConfirm() {
        ((DownloadActivity) requireActivity()).getDownloadViewModel().onStoragePathChanged();
    }
}
