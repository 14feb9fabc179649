package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

public final class ZoomUpdater extends ActionTask {
    public float zoomLevel;

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
        applyStrategy(context, listener, delayProvider);
    }

    public ZoomUpdater(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * The car session is read again at send time and skipped if it is null.
     */
    public final void sendZoom() {
        if (AutoMapaCarAppService.Companion.getSession() != null) {
            AutoMapaCarAppService.Companion.getSession().setMapScale(this.zoomLevel);
        }
    }

    @Override
    public void runInNativeThread() {
        // The car auto-drive flag is reset on the calling thread, and the zoom is sent later on the
        // main loop handler.
        AutoMapaCarAppService.Companion.resetAutoDriveFlag();
        final ZoomUpdater pw = this;
        GpsStateAwareApplication.mainloopHandler.post(new Runnable() {
            public final void run() {
                pw.sendZoom();
            }
        });
    }
}
