package unnamed;

import android.content.Intent;

import java.util.Collection;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.DownloadServiceState;

/**
 * Link between the download service and the screens: the service publishes its state, progress,
 * retry countdown and pending files here, and the screens observe them and send their requests
 * to the service.
 */
public class DownloadServiceRepository {
    public final BehaviorSubject<DownloadServiceState> serviceState = BehaviorSubject.create();
    /** -1 until the service counts down to a retry: the install page's combined state waits for a value from each source. */
    public final BehaviorSubject<Integer> retryCountdown = BehaviorSubject.createDefault(-1);
    /** The last progress, so a screen opened on a paused or running download reads it back at once. */
    public final BehaviorSubject<ProgressEvent> status = BehaviorSubject.create();
    public final BehaviorSubject<Collection<CountryDownload>> sizes = BehaviorSubject.create();

    /** A state other than the retry pause ends its countdown, so a screen opened later shows none. */
    public void notifyState(DownloadServiceState state) {
        if (state != DownloadServiceState.PAUSED_FOR_RETRY && retryCountdown.getValue() != -1) {
            retryCountdown.onNext(-1);
        }
        serviceState.onNext(state);
    }

    public void notifyRetryCountdown(int seconds) {
        retryCountdown.onNext(seconds);
    }

    /** Progress without a file yet (the service has not started a transfer) is not published. */
    public void notifyProgress(ProgressEvent event) {
        if (event.getInfo() != null && event.getTotal() != null) {
            status.onNext(event);
        }
    }

    public void notifyPendingItems(Collection<CountryDownload> items) {
        sizes.onNext(items);
    }

    public Observable<DownloadServiceState> observeServiceState() {
        return serviceState;
    }

    public Observable<Integer> observeRetryCountdown() {
        return retryCountdown;
    }

    public Observable<ProgressEvent> observeStatus() {
        return status;
    }

    public Observable<Collection<CountryDownload>> observeSizes() {
        return sizes;
    }

    /** Asks the running service to pause its transfers. */
    public void pauseDownload() {
        Intent intent = new Intent(AppBase.getAppCtx(), DownloadService.class);
        intent.putExtra(DownloadService.pauseCommandExtra, true);
        AppBase.getAppCtx().startService(intent);
    }

    /**
     * Asks the running service to start its queued files again. A service not running is started
     * plainly: its onCreate may stop it at once (Wi-Fi only, off Wi-Fi) with no queue for the extra.
     */
    public void resumeDownload() {
        Intent intent = new Intent(AppBase.getAppCtx(), DownloadService.class);
        if (DownloadService.isServiceRunning()) {
            intent.putExtra(DownloadService.resumeCommandExtra, true);
        }
        AppBase.getAppCtx().startService(intent);
    }

    /** Takes over a map already lying on a storage volume (copied there without a download). */
    public boolean importMaps() {
        return MapStorageScanner.hasAnyMap();
    }

    /** Drops the stored update list and its downloaded files. */
    public void clear() {
        UpdateFiles.resetUpdates(true);
    }
}
