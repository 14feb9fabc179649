package unnamed;

import android.content.Context;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.online.download.OnlineDownloadService;

/**
 * A screen's binding to OnlineDownloadService (offline country maps): while connected, the
 * service's progress reports go to the screen, and countries are queued for download through it.
 */
public class OnlineDownloadConnector extends ServiceConnector<OnlineDownloadService> {

    private final ProgressCallback callback;

    public <S extends Context & ProgressCallback> OnlineDownloadConnector(S screen) {
        super(screen, OnlineDownloadService.class);
        this.callback = screen;
    }

    @Override
    public void onConnected(OnlineDownloadService service) {
        if (service != null) {
            service.setProgressCallback(callback);
            // A download the engine already runs (picked on the offline maps screen) is tracked too.
            int downloading = Automapa.getDownloadingCountryId();
            if (downloading != -1) {
                service.queueCountry(downloading);
            }
        }
    }

    @Override
    public void onDisconnected(OnlineDownloadService service) {
        service.clearProgressCallback();
    }

    public boolean isConnected() {
        return service != null;
    }

    /** A country is being downloaded now; false while not connected. */
    public boolean isDownloading() {
        return service != null && service.isWorkerRunning();
    }

    /**
     * Has the engine download the country and the service report its progress; asked before the
     * service connects (the list's fail-safe), onConnected queues it as the engine's download.
     */
    public void startDownload(int countryId) {
        Automapa.enableCountryDownload(countryId, true);
        if (service != null) {
            service.queueCountry(countryId);
        }
    }
}
