/*
 * Provides a static create that forwards to the Companion singleton. Companion.create null-checks
 * all four dependencies and then constructs and returns a new NoOpCleaner on each call, whatever
 * the arguments hold.
 */
package unnamed;

import pl.galnovex.common.location.services.NmeaLocationService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationTrackerFactory {
    public static final Companion Companion = new Companion(null);

    public static final LocationTracker create(NmeaLocationService nmeaLocationService,
                                               UserTrackingIdProvider userTrackingIdProvider,
                                               LocationTrackingOption trackLocationRepository,
                                               ProviderRegistry appSchedulers)
    {
        return Companion.create(nmeaLocationService, userTrackingIdProvider, trackLocationRepository, appSchedulers);
    }

    public LocationTrackerFactory() {
    }
    public static final class Companion {
        public final LocationTracker create(NmeaLocationService nmeaLocationService,
                                            UserTrackingIdProvider userTrackingIdProvider,
                                            LocationTrackingOption trackLocationRepository,
                                            ProviderRegistry appSchedulers)
        {
            // Arguments are checked in parameter order, so the first null one is the one reported
            // through Intrinsics.
            Intrinsics.checkNotNullParameter(nmeaLocationService, "nmeaLocationService");
            Intrinsics.checkNotNullParameter(userTrackingIdProvider, "userTrackingIdProvider");
            Intrinsics.checkNotNullParameter(trackLocationRepository, "trackLocationRepository");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new NoOpCleaner();
        }

        public Companion() {
        }

        /**
         * The marker parameter only tells this constructor apart from the no-argument one; the
         * static field passes null and the value is never read.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
