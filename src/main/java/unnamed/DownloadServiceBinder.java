package unnamed;

import android.content.Context;

import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.DownloadServiceState;

/**
 * A screen's binding to the running DownloadService: while bound, the service reports its state,
 * progress and retry countdown to the screen (ListenerCallback), and the screen's commands go to
 * the service's queue.
 */
public class DownloadServiceBinder extends ServiceBinder<DownloadService> {

    private final ListenerCallback listener;

    public <S extends Context & ListenerCallback> DownloadServiceBinder(S screen, Class<DownloadService> serviceClass) {
        super(screen, serviceClass);
        this.listener = screen;
    }

    @Override
    public void onBound(DownloadService service) {
        if (service != null) {
            service.setStateListener(listener);
        }
    }

    @Override
    public void onUnbound(DownloadService service) {
        if (service != null) {
            service.setStateListener(null);
        }
    }

    public DownloadService getService() {
        return service;
    }

    public void cancel() {
        service.sendCancelMessage();
    }

    public void pause() {
        service.sendPauseMessage();
    }

    public void retry() {
        service.sendResumeMessage();
    }

    /** The Wi-Fi-only choice changed: the service closes its transfers and starts them again. */
    public void onWifiOnlyChanged() {
        service.sendRestartMessage();
    }

    /** The service is downloading now. */
    public boolean isActive() {
        return DownloadService.getServiceState(service) == DownloadServiceState.STARTED;
    }
}
