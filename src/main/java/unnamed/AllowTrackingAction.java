/*
 * Requests tracking by handing enableTracking, which switches on tracking and GPS through
 * GpsStateAwareApplication, to runWhenGpsEnabled inherited from GpsGate, which is built on the
 * given TrackingConsentStore.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.GpsStateAwareApplication;

public final class AllowTrackingAction extends GpsGate {

    public AllowTrackingAction(TrackingConsentStore allowTrackingRepository) {
        super(allowTrackingRepository);
        // The null check runs only after super has already received the argument.
        Intrinsics.checkNotNullParameter(allowTrackingRepository, "allowTrackingRepository");
    }

    /**
     * Returns Unit.INSTANCE so it fits as the action given to runWhenGpsEnabled.
     */
    public static final Unit enableTracking() {
        GpsStateAwareApplication.enableTrackingAndGps();
        return Unit.INSTANCE;
    }

    public final void requestTracking() {
        runWhenGpsEnabled(AllowTrackingAction::enableTracking);
    }

}
