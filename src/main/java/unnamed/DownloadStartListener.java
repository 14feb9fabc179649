package unnamed;

/**
 * Screen side of StorageDownloadStarter: why a download cannot start, or the download folder once
 * it can.
 */
public interface DownloadStartListener {

    void onStorageUnavailable();

    void onNotEnoughSpace();

    void onStorageNotWritable();

    void onNoConnection();

    void onStorageReady(String downloadDir);
}
