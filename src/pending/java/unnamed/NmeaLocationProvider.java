package unnamed;

import pl.galnovex.common.location.services.NmeaLocationService;
import dagger.internal.Preconditions;

public final class NmeaLocationProvider implements ObjectProvider<LocationTracker> {

    /**
     * Builds the tracker from the four dependencies and returns it wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static LocationTracker createProvider(final NmeaLocationService locationService, final UserTrackingIdProvider idProvider, final LocationTrackingOption trackingOption, final ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(LocationTrackerFactory.create(locationService, idProvider, trackingOption, providerRegistry));
    }
}
