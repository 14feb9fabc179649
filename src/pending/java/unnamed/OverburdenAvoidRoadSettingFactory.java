package unnamed;

import dagger.internal.Preconditions;

public final class OverburdenAvoidRoadSettingFactory implements ObjectProvider<OverburdenAvoidRoadSetting> {
    /**
     * Builds the setting from the store and resources through UncalledComponentProviders, wrapped by
     * Providers.
     */
    public static OverburdenAvoidRoadSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(UncalledComponentProviders.createOverburdenAvoidRoadSetting(preferenceStore, resourceAccessor));
    }
}
