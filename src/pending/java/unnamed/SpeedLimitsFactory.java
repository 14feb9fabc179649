package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import dagger.internal.Preconditions;

public final class SpeedLimitsFactory implements Apq<HighwaySpeedItem> {

    public static HighwaySpeedItem create(VehicleDataSpeedLimitsSettingsActivity activity, ViewModelFactory15 factory) {
        // Builds the highway speed item for this activity and factory, wrapped by Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.getHighwaySpeedItem(activity, factory));
    }
}
