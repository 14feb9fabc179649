package unnamed;

import dagger.internal.Preconditions;

public final class ReportFactory2 implements ObjectProvider<HighwaySpeedSetting> {
    /**
     * Construction is delegated to ComponentFactory5, and the result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static HighwaySpeedSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resources, NavigationCallback navigationCallback) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createHighwaySpeedSetting(preferenceStore, resources, navigationCallback));
    }
}
