package unnamed;

/**
 * Starts the map download service for a download request (DefaultDownloadServiceWrapper).
 */
public interface SoundPlayer2 {

    void startDownload(DownloadWrapperModel downloadServiceWrapperModel);
}
