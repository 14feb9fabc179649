/*
 * A state task that addAttachMapState posts onto a MapStateService. When it runs, it logs the
 * inherited trackingEnabled flag if a logger is present. It then registers a new PopupHandler with
 * the same service, built from the controller's GpsDelegate and the controller itself.
 */
package unnamed;

import pl.galnovex.common.map.MapStateService;

public final class PopupController$TrackingStateTask extends MapStateService.StateTask {
    public final MapStateService mapStateService;
    public final PopupController controller;

    public PopupController$TrackingStateTask(MapStateService mapStateService, PopupController controller) {
        this.mapStateService = mapStateService;
        this.controller = controller;
    }

    @Override
    public void run() {
        Logger4 logger = PopupController.getLogger();
        if(logger != null) {
            logger.info("jdoe TrackingStateHelper %b", this.trackingEnabled);
        }
        this.mapStateService.addHandler(new PopupHandler(this.controller.getMapLayers(), this.controller));
    }
}
