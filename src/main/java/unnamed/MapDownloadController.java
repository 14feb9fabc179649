/*
 * Adapts the app's static map download helpers to the DownloadUtilWrapper interface. Download
 * service control goes through AppBase and its app component. Stored update entries are read and
 * written through UpdateFiles, and map versions come from MapFileUtils. Several methods work on
 * the stored update list: markAllDone strips the auto parameter from each entry and saves the list
 * back, while hasAllUpdatesReady and isBlocked scan it. The class keeps no instance fields, so
 * each call reads the current storage.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.DownloadWorker;
import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.download.model.UpdateInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapDownloadController implements DownloadUtilWrapper {
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;

    @Override
    public boolean isDownloadRunning() {
        return DownloadWorker.helper.isRunning();
    }

    @Override
    public int getCurrentMapFormat() {
        return MapFileUtils.readCurrentMapVersion();
    }

    @Override
    public boolean isProtected() {
        return UpdateFiles.hasUpdateFile();
    }

    @Override
    public MapRepository.MapType getMapFormatType() {
        try {
            MapRepository.MapType mapRegion = MapFileUtils.getMapRegion();
            // A null region fails here instead of reaching callers as a value typed non-null.
            Intrinsics.checkNotNullExpressionValue(mapRegion, "getMapRegion(...)");
            return mapRegion;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, including checked exceptions
            // this method does not declare. The throw keyword only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void refreshUpdates() {
        AppBase.getAppComponent().getDownloadService().refresh();
    }

    @Override
    public void refreshServices() {
        AppBase.getAppComponent().getDownloadService().startDownloads();
    }

    @Override
    public void restartDownloads() {
        AppBase.getAppComponent().getDownloadService().restart();
    }

    @Override
    public void setDownloadEnabled() {
        UpdateFiles.resetUpdates(true);
    }

    @Override
    public List<UpdateInfo> restoreUpdates2() {
        ArrayList<UpdateInfo> readUpdateList = UpdateFiles.readUpdateList();
        Intrinsics.checkNotNullExpressionValue(readUpdateList, "readUpdateList(...)");
        return readUpdateList;
    }

    @Override
    public String verifyFile(File file) throws FileNotFoundException, DownloadException {
        Intrinsics.checkNotNullParameter(file, "file");
        return UpdateFiles.computeFileMd5(file);
    }

    @Override
    public void stopService() {
        AppBase.stopDownloadService();
    }

    @Override
    public void resetState() {
        UpdateFiles.prepareStorageDir();
    }

    @Override
    public void markAllDone() {
        // saveUpdates runs on every call, even when the list read back is empty.
        ArrayList<UpdateInfo> readUpdateList = UpdateFiles.readUpdateList();
        Intrinsics.checkNotNull(readUpdateList);
        for (UpdateInfo updateInfo : readUpdateList) {
            updateInfo.removeAutoParam();
        }
        saveUpdates(readUpdateList);
    }

    @Override
    public boolean hasFreeSpace() {
        return UpdateFiles.allUpdatesReady();
    }

    @Override
    public void startService() {
        AppBase.startDownloadService();
    }

    @Override
    public boolean hasAllUpdatesReady() {
        ArrayList<UpdateInfo> readUpdateList = UpdateFiles.readUpdateList();
        // An empty list counts as not ready. Otherwise every entry must carry the auto parameter,
        // and the first entry without it ends the scan with false.
        if (readUpdateList.isEmpty()) {
            return false;
        }
        Intrinsics.checkNotNull(readUpdateList);
        for (UpdateInfo updateInfo : readUpdateList) {
            if (!updateInfo.hasAutoParam()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isMapFormatReady() {
        int currentMapFormat = getCurrentMapFormat();
        MapFileUtils.MapVersion2 installedMapInfo = MapFileUtils.getInstalledMapInfo();
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("downloadMapFitToEngine downloadMapFormat " + currentMapFormat + ", getCurrentMapFormat: " + installedMapInfo.getEdition());
        }
        // A format of -1 is accepted whatever map is installed. Otherwise the two values must
        // match: 7 against edition 7 gives true, and 7 against 6 gives false.
        if (currentMapFormat == -1 || currentMapFormat == installedMapInfo.getEdition()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isBlocked() {
        // True when a stored update is blocked (ignored), as the download service skips it.
        for (UpdateInfo updateInfo : UpdateFiles.readUpdateList()) {
            // The scan stops at the first ignored entry, and an empty list gives false.
            if (updateInfo.isIgnored()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveUpdates(List<? extends UpdateInfo> updates) {
        Intrinsics.checkNotNullParameter(updates, "updates");
        // The raw cast lets a list typed with a wildcard be passed to saveUpdates as the same
        // object.
        UpdateFiles.saveUpdates((List) updates);
    }

    // Rethrows any throwable without requiring a checked-exception declaration
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler demands no throws
        // clause, while the object thrown keeps its real type.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
