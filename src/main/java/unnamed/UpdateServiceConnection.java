/*
 * Binds the update service for a screen that is both a Context and an UpdateProgressListener. Once
 * the service is bound, the screen becomes its listener, and the listener is cleared again on
 * unbind. startUpdate, setPaused, isPaused and cancel forward to the bound service, and do nothing
 * or return false while none is bound.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import pl.galnovex.common.util.kitkat.KitKatUpdateService;

/**
 * Binds KitKatUpdateService for a screen that shows its progress: once connected the screen is the
 * service's listener, and the update is started, paused and cancelled through here.
 */
public class UpdateServiceConnection extends ServiceBinder<KitKatUpdateService> {

    private final UpdateProgressListener listener;

    /**
     * The bound on L lets one object be both the Context the binder needs and the listener kept
     * here.
     */
    public <L extends Context & UpdateProgressListener> UpdateServiceConnection(L screen, Class<KitKatUpdateService> serviceClass) {
        super(screen, serviceClass);
        this.listener = screen;
    }

    @Override
    public void onBound(KitKatUpdateService service) {
        // onBound may be given null, and then no listener is set.
        if (service != null) {
            onServiceConnected(service);
        }
    }

    @Override
    public void onUnbound(KitKatUpdateService service) {
        if (service != null) {
            service.clearListener();
        }
    }

    /**
     * Makes the screen the service's listener; onBound calls this for each non-null service.
     */
    public void onServiceConnected(KitKatUpdateService service) {
        service.setListener(listener);
    }

    public boolean startUpdate(ArrayList<? extends UpdateItem<? extends MapSettings.Setting>> updateItems) {
        // The field is read once into a local, so the null check and the call see the same object.
        KitKatUpdateService service = this.service;
        return service != null && service.startUpdate(updateItems);
    }

    public void setPaused(boolean paused) {
        KitKatUpdateService service = this.service;
        if (service == null) {
            return;
        }
        // Pausing also tells the listener at once through onUpdateStopped; resuming sends no
        // listener call from here.
        if (paused) {
            service.pauseDownload();
            listener.onUpdateStopped();
        } else {
            service.resumeDownload();
        }
    }

    public boolean isPaused() {
        KitKatUpdateService service = this.service;
        return service != null && service.isPaused();
    }

    public void cancel() {
        KitKatUpdateService service = this.service;
        if (service != null) {
            service.cancelDownload();
        }
    }
}
