package unnamed;

import pl.galnovex.common.location.services.NmeaLocationService;

public final class NmeaLocationProvider implements ObjectProvider<LocationTracker> {

    /**
     * Builds the tracker from the four dependencies and returns it wrapped by Providers.wrap.
     */
    public static LocationTracker createProvider(final NmeaLocationService locationService, final UserTrackingIdProvider idProvider, final LocationTrackingOption trackingOption, final ProviderRegistry providerRegistry) {
        return Providers.wrap(LocationTrackerFactory.create(locationService, idProvider, trackingOption, providerRegistry));
    }
}
