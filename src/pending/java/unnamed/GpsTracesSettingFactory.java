package unnamed;

import dagger.internal.Preconditions;

public final class GpsTracesSettingFactory implements ObjectProvider<GpsTracesSetting> {
    public static GpsTracesSetting create() {
        // Asks FeatureFactory on every call and wraps the result with Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createGpsTracesSetting());
    }
}
