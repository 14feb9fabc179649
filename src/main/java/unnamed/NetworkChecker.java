package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.model.UpdateInfo;

/**
 * Network side of the legacy download screens: connectivity, the Wi-Fi-only choice, the update
 * list waiting for the download service and the user's answers to the download prompts, kept in
 * the app preferences.
 */
public final class NetworkChecker {
    public static final String WIFI_ONLY = "downloadOnlyWifi";
    public static final String DOWNLOAD_SCHEDULED = "downloadScheduled";
    public static final String DOWNLOAD_CANCELLED = "downloadCancelled";
    public static final String DOWNLOAD_BLOCKED = "downloadBlocked";
    public static final String UPDATE_ACCEPTED = "downloadUpdateAccepted";
    public static final String CHECK_REQUIRED = "downloadInternetCheckRequired";

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    public static boolean isWifiOnly() {
        return PreferenceStore2.getPreferences().getBoolean(WIFI_ONLY, false);
    }

    public static void setWifiOnly(boolean wifiOnly) {
        PreferenceStore2.putValue(WIFI_ONLY, wifiOnly);
    }

    public static boolean isDownloadRunning() {
        return DownloadService.isServiceRunning();
    }

    /** Stores the updates the download service will fetch. */
    public static void setUpdates(List<UpdateInfo> updates) {
        UpdateFiles.saveUpdates(updates);
    }

    public static ArrayList<UpdateInfo> getPendingUpdates() {
        return UpdateFiles.readUpdateList();
    }

    /** Marks the stored updates as handed to the download service. */
    public static void prepareDownload() {
        PreferenceStore2.putValue(DOWNLOAD_SCHEDULED, true);
    }

    public static boolean hasPendingDownloads() {
        return PreferenceStore2.getPreferences().getBoolean(DOWNLOAD_SCHEDULED, false) && UpdateFiles.hasUpdateFile();
    }

    /** Drops the stored updates with their downloaded files. */
    public static void clearPendingUpdates() {
        PreferenceStore2.putValue(DOWNLOAD_SCHEDULED, false);
        UpdateFiles.resetUpdates(true);
    }

    public static void setCancelled(boolean cancelled) {
        PreferenceStore2.putValue(DOWNLOAD_CANCELLED, cancelled);
    }

    public static void setDownloadBlocked(boolean blocked) {
        PreferenceStore2.putValue(DOWNLOAD_BLOCKED, blocked);
    }

    public static void setUpdateAccepted(boolean accepted) {
        PreferenceStore2.putValue(UPDATE_ACCEPTED, accepted);
    }

    public static void setCheckRequired(boolean required) {
        PreferenceStore2.putValue(CHECK_REQUIRED, required);
    }
}
