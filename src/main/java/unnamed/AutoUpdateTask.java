/*
 * Drives the daily map-data update check. isUpdateDue gates the check on a stored
 * "updateAutoLastExecute" timestamp that is more than a day old. onResult consumes the outcome of
 * the check. A successful result stamps the current time, then either runs the update flow or
 * clears the map queued for update in the repository. runUpdate chooses between arming the alarm,
 * showing the update prompt or showing a recommendation, and then publishes the available map
 * version. Independently of the result, any inherited download items are flattened into update
 * infos, saved to the queue, and a download is started.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.preference.PreferenceManager;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.repository.MapUpdateRepository;

public class AutoUpdateTask extends AbstractTask {
    public static final String TAG = LogTags.of(AutoUpdateTask.class);
    public final DownloadAlarm updater;
    public final SoundPlayer2 eventBus;
    public final DownloadUtilWrapper downloadQueue;
    public final MapUpdateRepository navigator;
    public final AutoNightlyUpdatePreference mapFeatures;

    public AutoUpdateTask(DownloadAlarm updater, SoundPlayer2 eventBus, DownloadUtilWrapper downloadQueue, MapUpdateRepository navigator, AutoNightlyUpdatePreference mapFeatures) {
        this.updater = updater;
        this.eventBus = eventBus;
        this.downloadQueue = downloadQueue;
        this.navigator = navigator;
        this.mapFeatures = mapFeatures;
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static long getUpdateIntervalMs() {
        return 86400000L;
    }

    /**
     * Licensed installs are never reported as due here. Otherwise the check is due once strictly
     * more than one day has passed since the stored timestamp, which reads as 0 when missing.
     * Example: last run at 1,000 and now at 86,401,001 gives a difference of 86,400,001, so the
     * check is due; a difference of exactly 86,400,000 is not due.
     */
    public static boolean isUpdateDue() {
        var licenseManager = AppBase.getLicenseManager();
        if (licenseManager.isLicensed()) {
            return false;
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
            long now = System.currentTimeMillis();
            long lastExecute = preferences.getLong("updateAutoLastExecute", 0L);
            if (now - lastExecute > AutoUpdateTask.getUpdateIntervalMs()) {
                // Non-online builds are due as soon as the interval has elapsed; online builds
                // also need the nightly auto-update service to report that it is enabled.
                return !AppBase.isOnlineVersion()
                        ? true
                        : AppBase.getAppComponent().getUpdateNightMapDataService().isAutoNightlyUpdate();
            } else {
                return false;
            }
        }
    }

    /**
     * With the key removed, the next unlicensed isUpdateDue reads 0 and finds the interval
     * elapsed.
     */
    public static void resetLastExecute() {
        PreferenceStore2.removeValue("updateAutoLastExecute");
    }

    public final void notifyIfNeeded() {
        // Only map items push their data version label to the repository as the version available
        // for update.
        if (getDownloadItem().isMap()) {
            navigator.setAvailableVersionOfMapToUpdate(getDownloadItem().getDataVersionLabel());
        }

    }

    public final void runUpdate() {
        if (this.shouldUpdateOnline()) {
            // A pending check on the alarm clears its schedule and shows the update dialog;
            // otherwise the alarm is set up for auto-update.
            if (updater.getShouldCheckForUpdate()) {
                updater.clearSchedule();
                showMapUpdateDialog();
            } else {
                updater.setupAutoUpdate();
            }
        } else if (!AppConfig.isMapUpdateBlocked() && !AppConfig.getFeatureFlags().isMapUpdateEnabled()) {
            showMapUpdateRecommended();
        }

        // Runs on every path, including when no branch above acted.
        notifyIfNeeded();
    }

    public final void showMapUpdateRecommended() {
        AppBase.onMapUpdateRecommended();
    }

    public final void dismissDialog() {
        this.navigator.clearMapToUpdate();
    }

    public boolean shouldUpdateOnline() {
        return this.mapFeatures.isAutoNightlyUpdate();
    }

    /**
     * Gathers the update infos of every download item into one list; the download is started even
     * if that list ends up empty.
     */
    public final void enqueueDownloads() {
        List updates = new ArrayList<>();
        Iterator<DownloadItemWrapper> iterator = this.downloadItems.iterator();

        while(iterator.hasNext()) {
            DownloadItemWrapper item = iterator.next();
            updates.addAll(item.getUpdateInfos());
        }

        this.downloadQueue.saveUpdates(updates);
        this.eventBus.startDownload(new DownloadWrapperModel(false, true));
    }

    @Override
    public void onResult(UpdateResult.Result result) {
        // Result handling runs only in non-online builds; online builds go straight to enqueuing
        // downloads.
        if (!AppBase.isOnlineVersion()) {
            try {
                // Failures leave the stored timestamp unchanged.
                if (!result.isFailure()) {
                    if (result instanceof UpdateResult.Success) {
                        // The time is stamped before acting on the value, so a run that throws
                        // inside the branches below still counts as executed, and the catch
                        // discards the exception.
                        PreferenceStore2.putValue("updateAutoLastExecute", System.currentTimeMillis());
                        // The success value is a Boolean: true runs the update flow and false
                        // clears the map queued for update.
                        if (((Boolean)((UpdateResult.Success)result).getValue()).booleanValue()) {
                            runUpdate();
                        } else {
                            dismissDialog();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Runs whether or not the result was handled above.
        if (!downloadItems.isEmpty()) {
            enqueueDownloads();
        }

    }

    /**
     * Raises the same app-level callback as showMapUpdateRecommended.
     */
    public final void showMapUpdateDialog() {
        AppBase.onMapUpdateRecommended();
    }
}
