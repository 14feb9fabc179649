package unnamed;

import java.io.File;

import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * Checks that a download can start - storage mounted, download folder writable and not full, a
 * connection - and tells the listener the first thing missing, or the download folder.
 */
public class StorageDownloadStarter {

    private final DownloadStartListener listener;

    public StorageDownloadStarter(DownloadStartListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!ExternalStorageUtil.isExternalStorageMounted()) {
            listener.onStorageUnavailable();
            return;
        }
        File dir = new File(AppSettings2.getDownloadDirectory());
        if (!dir.canWrite()) {
            listener.onStorageNotWritable();
        } else if (dir.getUsableSpace() == 0) {
            listener.onNotEnoughSpace();
        } else if (!NetworkChecker.isConnected()) {
            listener.onNoConnection();
        } else {
            listener.onStorageReady(dir.getAbsolutePath());
        }
    }
}
