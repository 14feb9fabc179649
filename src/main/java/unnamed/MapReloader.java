package unnamed;

import android.content.Context;
import android.os.Bundle;

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.jni.LoadError;
import unnamed.LicenseManager.LicenseInfo;

/**
 * Loads (or reloads) the map for the splash and the map install channel, never throwing: a failed
 * load gives a LoadError (the map loader publishes its results to the LoadMapRepository; a load
 * that threw is published here). After a successful
 * load the licence's remaining days go to the progress callback (the splash warns about an expiry
 * within 3 days) and maps that the nightly service downloaded count as installed.
 */
public class MapReloader {

    public interface ProgressCallback {
        void onProgress(int progress);
    }

    public interface MessageSender {
        void send(int what, Bundle data);
    }

    /** Message what of a notification event, as SplashScreenController.handleMessage reads it. */
    public static final int MESSAGE_NOTIFICATION_EVENT = 0;

    public final LicenseManagerWrapper licenseManagerWrapper;
    public final LoadMapRepository loadMapRepository;
    public final NightlyUpdateDownloadStatus nightlyDownloadStatus;
    public final MapLoader mapLoader;

    private UpdateInstaller.ProgressListener updateListener;
    private boolean autoRefresh;
    private ProgressCallback progressCallback;
    private MessageSender messageSender;
    private Context context;
    private long lastSyncMillis;

    public MapReloader(LicenseManagerWrapper licenseManagerWrapper, LoadMapRepository loadMapRepository,
            NightlyUpdateDownloadStatus nightlyDownloadStatus, MapLoader mapLoader) {
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.loadMapRepository = loadMapRepository;
        this.nightlyDownloadStatus = nightlyDownloadStatus;
        this.mapLoader = mapLoader;
    }

    public void setUpdateListener(UpdateInstaller.ProgressListener updateListener) {
        this.updateListener = updateListener;
    }

    /** With auto refresh on, the first load also reloads a map that is already loaded. */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setMessageSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** How long the last load took, in ms (0 before any load). */
    public long getLastSyncMillis() {
        return lastSyncMillis;
    }

    public LoadError loadMapSafely(boolean showError, boolean showProgress) {
        return load(showError, showProgress, autoRefresh);
    }

    public LoadError reloadMapSafely() {
        return load(true, true, true);
    }

    private LoadError load(boolean showError, boolean showProgress, boolean forceReload) {
        final long start = System.currentTimeMillis();
        LoadError result;
        try {
            if (updateListener != null) {
                updateListener.onProgress(0);
            }
            result = mapLoader.loadMap(showError, showProgress, forceReload);
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            result = LoadError.CANT_ACCESS_MAP_DATA;
            loadMapRepository.setLoadError(result);
        }
        lastSyncMillis = System.currentTimeMillis() - start;
        if (result == LoadError.NO_ERROR) {
            onLoaded();
        }
        return result;
    }

    private void onLoaded() {
        if (updateListener != null) {
            updateListener.onProgress(100);
        }
        final LicenseInfo licenseInfo = context != null ? licenseManagerWrapper.getLicense(context) : licenseManagerWrapper.getLicense();
        if (licenseInfo != null && progressCallback != null) {
            progressCallback.onProgress(licenseInfo.getRemainingDays());
        }
        if (nightlyDownloadStatus.isDownloadCompletedByService()) {
            nightlyDownloadStatus.setInstalledMaps();
            if (messageSender != null) {
                final Bundle data = new Bundle();
                data.putString(NotificationEvent.EXTRA_EVENT_NAME, "nightly_update_installed");
                messageSender.send(MESSAGE_NOTIFICATION_EVENT, data);
            }
        }
    }
}
