package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public final class AllowTrackingAction extends GpsGate {

    public AllowTrackingAction(TrackingConsentStore allowTrackingRepository) {
        super(allowTrackingRepository);
        RuntimeChecks.checkNotNull(allowTrackingRepository, "allowTrackingRepository");
    }

    /**
     * Returns UnitValue.INSTANCE so it fits as the action given to runWhenGpsEnabled.
     */
    public static final UnitValue enableTracking() {
        GpsStateAwareApplication.enableTrackingAndGps();
        return UnitValue.INSTANCE;
    }

    /**
     * Enabling is handed to runWhenGpsEnabled instead of being run directly.
     */
    public final void requestTracking() {
        runWhenGpsEnabled(AllowTrackingAction::enableTracking);
    }

}
