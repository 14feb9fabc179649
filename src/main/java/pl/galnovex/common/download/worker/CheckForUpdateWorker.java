/*
 * A WorkManager task that makes sure the native map engine is loaded and then either queues a
 * nightly map upgrade job or runs an update check, queuing a download job when the check reports
 * new updates. doWork reloads the engine under the library lock only when it was loaded and later
 * destroyed. Its finally block releases that engine again unless a map is busy. A static counter,
 * raised at the start of doWork and lowered in its finally block, backs isWorkRunning. The nested
 * listener handles an update result, compares the fetched update infos with the stored ones, saves
 * them and marks the map release to update.
 */
package pl.galnovex.common.download.worker;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.download.DownloadWorker;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.download.repository.MapUpdateRepository;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.online.services.nightlyupgrade.NightlyUpgradeMapWorker;

import unnamed.Presenter2;
import unnamed.PreferenceStore2;
import unnamed.MapSettings;
import unnamed.DebugLog3;
import unnamed.DownloadUtilWrapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.Logger5;
import unnamed.UpdateResult;
import unnamed.UpdateListenerBase;

public final class CheckForUpdateWorker extends Worker {

    public static final CheckForUpdateWorker.Companion Companion = new CheckForUpdateWorker.Companion(null);

    // Logging is disabled, the logger is always null.
    public static final Logger5 logger = null;

    /**
     * Resolves the config wrapper from the app component on first use, so constructing the worker
     * does not touch the app component.
     */
    public final Lazy appComponentLazy;
    /**
     * Shared by every instance and run. A value above zero means some doWork call has raised it
     * and not yet reached its decrement in the finally block.
     */
    public static final AtomicInteger workCounter = new AtomicInteger();

    public final Presenter2 getAppComponent() {
        return (Presenter2) appComponentLazy.getValue();
    }

    public static final Presenter2 appComponentLazy$lambda$0() {
        return AppBase.getAppComponent().getConfigWrapper();
    }

    public static final AtomicInteger getWorkCounter() {
        return workCounter;
    }

    public static final Logger5 getLogger() {
        return logger;
    }

    /**
     * True while at least one run is counted in workCounter.
     */
    public static final boolean isWorkRunning() {
        return Companion.isWorkRunning();
    }

    public CheckForUpdateWorker(Context context, WorkerParameters params) {
        super(context, params);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        this.appComponentLazy = LazyKt.lazy(() -> CheckForUpdateWorker.appComponentLazy$lambda$0());
    }

    /**
     * Both follow-up jobs use these constraints, so WorkManager holds them until the network is
     * unmetered and neither battery nor storage is low.
     */
    public final Constraints buildWorkConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build();
    }

    public final void enqueueDownloadWorker() {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class).addTag("ScheduledDownload").setConstraints(buildWorkConstraints()).build();
        if (logger != null) {
            logger.info("Start download worker");
        }
        Context it = AppBase.getAppCtx();
        Intrinsics.checkNotNullExpressionValue(it, "ctx(...)");
        // Unique work named "DownloadWorker" with REPLACE cancels any queued or running job of
        // that name, so repeated positive checks leave one download job rather than several.
        WorkManager.getInstance(it).enqueueUniqueWork("DownloadWorker", ExistingWorkPolicy.REPLACE, workRequest);
    }

    public final void enqueueAirUpgradeWorker() {
        OneTimeWorkRequest workRequest = (new OneTimeWorkRequest.Builder(NightlyUpgradeMapWorker.class)).addTag("NightlyUpgradeMapWorker").setConstraints(buildWorkConstraints()).build();
        if (logger != null) {
            logger.info("Start air upgrade worker");
        }
        Context it = AppBase.getAppCtx();
        Intrinsics.checkNotNullExpressionValue(it, "ctx(...)");
        // Plain enqueue, not unique work, so each call adds another upgrade job even if one is
        // already queued.
        WorkManager.getInstance(it).enqueue(workRequest);
    }

    /**
     * Reports success as soon as the upgrade job is queued, so the upgrade's own outcome never
     * affects this run's result.
     */
    public final ListenableWorker.Result runAirUpgrade() {
        this.enqueueAirUpgradeWorker();
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success(...)");
        return success;
    }

    /**
     * Runs an update check synchronously on the worker thread and uses its result only to decide
     * between queuing a download and resetting auto update.
     */
    public final ListenableWorker.Result doWorkForClassic() {
        UpdateResult.Result result = new CheckForUpdateWorker.UpdateCheckListener().checkForUpdates();
        Logger5 log = logger;
        if (log != null) {
            String simpleName = result.getClass().getSimpleName();
            log.info("doWorkForClassic(): result=" + result + " @" + simpleName);
        }

        if (result.isFailure()) {
            if (log != null) {
                log.verbose("error: " + result.getError());
            }
        } else if (result instanceof UpdateResult.Success && ((UpdateResult.Success) result).getValue().booleanValue()) {
            this.enqueueDownloadWorker();
        } else if (log != null) {
            log.warn("unknown result " + result);
        }

        // Auto update is reset for every result except Success(true). Examples: a failure resets
        // it, Success(false) resets it, and Success(true) queues the download and skips the reset.
        if (!(result instanceof UpdateResult.Success) || !((Boolean) ((UpdateResult.Success) result).getValue())) {
            AppBase.getAppComponent().getDownloadAlarm().setupAutoUpdate();
        }

        // Success is returned whatever the check gave, so WorkManager never retries a failed
        // check; a failure only leads to setupAutoUpdate above.
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success(...)");
        return success;
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            // wn is the counter value after this run's increment and only tags this run's log
            // lines, so overlapping runs can be told apart.
            int wn = workCounter.incrementAndGet();
            Logger5 log = logger;
            if (log != null) {
                log.info("doWork() started, wn=" + wn);
            }

            GpsStateAwareApplication app = AppBase.getAppBase();
            boolean dl = false;
            try {
                // The loaded/destroyed check and the reload happen under one hold of the library
                // lock, so other holders of that lock cannot act between the check and the reload.
                GpsStateAwareApplication.getAutoMapa().getLibraryLock().lock();
                try {
                    // Reloads only an engine that was loaded once and has since been destroyed. dl
                    // records that this run started it, so the finally block knows it may release
                    // it. If the library was never loaded, nothing is loaded here and the check
                    // below throws.
                    if (GpsStateAwareApplication.isNativeLibLoaded() && GpsStateAwareApplication.isNativeLibDestroyed()) {
                        dl = true;
                        app.loadAndInitNativeLibrary();
                    }
                } finally {
                    GpsStateAwareApplication.getAutoMapa().getLibraryLock().unlock();
                }

                if (log != null) {
                    log.info("doWork() initializedEngineFromWithinTask=" + dl + ", wn=" + wn);
                }

                // Still not loaded means the run cannot continue. The error is sent to the
                // Firebase debug log and thrown, the finally block still runs, and WorkManager
                // sees the run fail.
                if (!GpsStateAwareApplication.isNativeLibLoaded()) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    Intrinsics.checkNotNullExpressionValue(firebaseApp, "getInstance(...)");
                    DebugLog3.logDebug(firebaseApp, "Can't load native library");
                    throw new Exception("Can't load native library");
                }

                // The config component's isVisible() picks the path: the air upgrade job when
                // true, the classic update check otherwise.
                return this.getAppComponent().isVisible() ? this.runAirUpgrade() : this.doWorkForClassic();
            } finally {
                // An engine started by this task is released again unless a map is loaded or reloading
                boolean mapBusy = AppBase.mapLoadedAtomic.get() || AmRoute.isMapReloadInProgress();
                if (log != null) {
                    log.info("doWork() finally dl = " + dl + " && !" + mapBusy + ", wn=" + wn);
                }

                GpsStateAwareApplication.getAutoMapa().getLibraryLock().lock();
                try {
                    // The engine is destroyed only if this run loaded it and no map needs it.
                    // Example: dl true with a map loaded leaves the engine running. The counter
                    // drops under the same lock, so isWorkRunning turns false only after any
                    // destroy.
                    if (dl && !mapBusy) {
                        GpsStateAwareApplication.getAutoMapa().destroyLibrary();
                    }
                    workCounter.decrementAndGet();
                } finally {
                    GpsStateAwareApplication.getAutoMapa().getLibraryLock().unlock();
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked Exception thrown above, leaves doWork unchanged
            // and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, since doWork() declares no checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so no cast happens and the original
        // throwable propagates as is.
        throw (T) thrown;
    }

    /**
     * Handles an update check result for doWorkForClassic. downloadItem and downloadItems are not
     * declared here, so they come from UpdateListenerBase.
     */
    public static final class UpdateCheckListener extends UpdateListenerBase {
        /**
         * Set to true in the only constructor, so checkForNewVersion always adds the auto
         * parameter to changed updates.
         */
        public final boolean updateAutomatically;
        public final Lazy updateStoreLazy;
        public final Lazy mapRepositoryLazy;
        public final Lazy releaseRepositoryLazy;

        public final DownloadUtilWrapper getUpdateStore() {
            return (DownloadUtilWrapper) this.updateStoreLazy.getValue();
        }

        public static final DownloadUtilWrapper updateStoreLazy$lambda$0() {
            return AppBase.getAppComponent().getDownloadUtilWrapper();
        }

        public static final MapSettings mapRepositoryLazy$lambda$1() {
            return AppBase.getAppComponent().getMapSettings();
        }

        public final MapUpdateRepository getReleaseRepository() {
            return (MapUpdateRepository) this.releaseRepositoryLazy.getValue();
        }

        public static final MapUpdateRepository releaseRepositoryLazy$lambda$2() {
            return AppBase.getAppComponent().getReleaseRepository();
        }

        /**
         * Called for Success(false) in offline builds; it drops any map release previously marked
         * for update.
         */
        private final void actionForNoUpdates() {
            Logger5 logger = CheckForUpdateWorker.getLogger();
            if (logger != null) {
                logger.info("actionForNoUpdates()");
            }

            this.getReleaseRepository().clearMapToUpdate();
        }

        private final void actionForNewUpdates() {
            Logger5 logger = CheckForUpdateWorker.getLogger();
            if (logger != null) {
                logger.info("actionForNewUpdates()");
            }

            this.updateRepositoryIfMapUpdateAvailable();
        }

        /**
         * Only map items mark a release. The item's data version label becomes the available
         * version of the map to update.
         */
        private final void updateRepositoryIfMapUpdateAvailable() {
            Logger5 logger = CheckForUpdateWorker.getLogger();
            if (logger != null) {
                logger.info("updateRepositoryIfMapUpdateAvailable(isMap=" + this.downloadItem.isMap() + ")");
            }

            if (this.downloadItem.isMap()) {
                MapUpdateRepository repository = this.getReleaseRepository();
                String release = this.downloadItem.getDataVersionLabel();
                Intrinsics.checkNotNullExpressionValue(release, "getDataVersionLabel(...)");
                repository.setAvailableVersionOfMapToUpdate(release);
            }
        }

        /**
         * Compares the stored update list with the current item's list by index. Different sizes
         * mean changed. With equal sizes, only a pair with the same file name and a different
         * version counts. Examples: stored [a v1] against fetched [a v2] gives true; stored [a v1]
         * against fetched [b v9] gives false; two empty lists give false. It needs a non-null
         * downloadItem, which checkForNewVersion ensures.
         */
        public final boolean hasUpdatesChanged() {
            List updatesFromPrefs = (List) this.getUpdateStore().restoreUpdates2();
            if (this.downloadItem.getUpdateInfos().size() != updatesFromPrefs.size()) {
                return true;
            } else {
                if (!updatesFromPrefs.isEmpty()) {
                    int i = 0;

                    for (int size = updatesFromPrefs.size(); i < size; ++i) {
                        if (Intrinsics.areEqual(((UpdateInfo) updatesFromPrefs.get(i)).getFileName(), ((UpdateInfo) this.downloadItem.getUpdateInfos().get(i)).getFileName()) && !Intrinsics.areEqual(((UpdateInfo) updatesFromPrefs.get(i)).getVersion(), ((UpdateInfo) this.downloadItem.getUpdateInfos().get(i)).getVersion())) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        /**
         * Does nothing without a download item. On a change it enables downloading, marks the
         * infos automatic and saves them, so the next comparison runs against this list. With no
         * change it marks everything done.
         */
        public final void checkForNewVersion() {
            if (this.downloadItem != null) {
                if (this.hasUpdatesChanged()) {
                    Logger5 logger = CheckForUpdateWorker.getLogger();
                    if (logger != null) {
                        logger.info("there is new version of update");
                    }

                    this.getUpdateStore().setDownloadEnabled();
                    if (this.updateAutomatically) {
                        // Runs before saveUpdates, on the same list object that is then saved.
                        this.processUpdateInfos();
                    }

                    DownloadUtilWrapper updateStore = this.getUpdateStore();
                    ArrayList<UpdateInfo> updateInfos = this.downloadItem.getUpdateInfos();
                    Intrinsics.checkNotNullExpressionValue(updateInfos, "getUpdateInfos(...)");
                    updateStore.saveUpdates((List) updateInfos);
                } else {
                    this.getUpdateStore().markAllDone();
                    Logger5 logger = CheckForUpdateWorker.getLogger();
                    if (logger != null) {
                        logger.info("there isn't new version of update");
                    }
                }
            }

        }

        /**
         * Calls addAutoParam on each info of the current item, in place in its list.
         */
        public final void processUpdateInfos() {
            ArrayList<UpdateInfo> updateInfos = this.downloadItem.getUpdateInfos();
            Intrinsics.checkNotNullExpressionValue(updateInfos, "getUpdateInfos(...)");
            int size = updateInfos.size();
            for (int i = 0; i < size; i++) {
                updateInfos.get(i).addAutoParam();
            }

        }

        @Override
        public void onUpdateInfoAvailable(UpdateResult.Result result) {
            Logger5 log = CheckForUpdateWorker.getLogger();
            if (log != null) {
                log.info("onUpdateInfoAvailable(" + result + ")");
            }

            if (!AppBase.isOnlineVersion()) {
                try {
                    Intrinsics.checkNotNull(result);
                    if (result.isFailure()) {
                        Logger5 failureLog = CheckForUpdateWorker.getLogger();
                        if (failureLog != null) {
                            failureLog.warn("Problem during update checking: " + result.getError());
                        }
                    } else if (result instanceof UpdateResult.Success) {
                        // Stored as epoch milliseconds, and only after a successful check, whether
                        // or not it found updates.
                        PreferenceStore2.putValue("updateAutoLastExecute", System.currentTimeMillis());
                        if (((Boolean) ((UpdateResult.Success) result).getValue()).booleanValue()) {
                            this.actionForNewUpdates();
                        } else {
                            this.actionForNoUpdates();
                        }
                    }
                } catch (Exception e) {
                    Logger5 errorLog = CheckForUpdateWorker.getLogger();
                    if (errorLog != null) {
                        errorLog.wtf(e, "Problem during executing method on listener.");
                    }
                }
            }

            // Runs before checkForNewVersion, so the combined infos of all items are saved before
            // the single-item comparison.
            if (!this.downloadItems.isEmpty()) {
                this.collectUpdateInfos();
            }

            Logger5 availabilityLog = CheckForUpdateWorker.getLogger();
            if (availabilityLog != null) {
                availabilityLog.info("update info is available, update is possible = " + (this.downloadItem != null));
            }

            this.checkForNewVersion();
        }

        public UpdateCheckListener() {
            this.updateAutomatically = true;
            this.updateStoreLazy = LazyKt.lazy(() -> CheckForUpdateWorker.UpdateCheckListener.updateStoreLazy$lambda$0());
            this.mapRepositoryLazy = LazyKt.lazy(() -> CheckForUpdateWorker.UpdateCheckListener.mapRepositoryLazy$lambda$1());
            this.releaseRepositoryLazy = LazyKt.lazy(() -> CheckForUpdateWorker.UpdateCheckListener.releaseRepositoryLazy$lambda$2());
        }

        /**
         * Concatenates the update infos of every download item in iteration order and saves them
         * in one call.
         */
        private final void collectUpdateInfos() {
            List updateInfos = new ArrayList<>();
            for (DownloadItemWrapper wrapper : this.downloadItems) {
                updateInfos.addAll(wrapper.getUpdateInfos());
            }

            this.getUpdateStore().saveUpdates(updateInfos);
        }
    }

    public static final class Companion {
        public final boolean isWorkRunning() {
            // Reads the shared counter; the count itself is kept by doWork, never by this class.
            return CheckForUpdateWorker.getWorkCounter().get() > 0;
        }

        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
