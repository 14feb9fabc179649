/*
 * Declares the map download operations: control of the download service, the stored update list,
 * file verification, free space, and the state of the downloaded map format.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.download.model.UpdateInfo;

/**
 * Map download state and actions: the download service, the stored update list and the
 * downloaded map format.
 */
public interface DownloadUtilWrapper {

    boolean isDownloadRunning();

    int getCurrentMapFormat();

    boolean isProtected();

    MapRepository.MapType getMapFormatType();

    void refreshUpdates();

    void refreshServices();

    void restartDownloads();

    void setDownloadEnabled();

    /**
     * Returns the stored update list. DownloadServiceItems keys it by each entry's file name and
     * pairs it with the service's pending files, dropping files with no matching entry.
     */
    List<UpdateInfo> restoreUpdates2();

    String verifyFile(File file) throws FileNotFoundException, DownloadException;

    void stopService();

    void resetState();

    void markAllDone();

    boolean hasFreeSpace();

    void startService();

    boolean hasAllUpdatesReady();

    boolean isMapFormatReady();

    boolean isBlocked();

    void saveUpdates(List<? extends UpdateInfo> updates);
}
