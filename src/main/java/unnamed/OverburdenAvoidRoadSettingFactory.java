/*
 * Builds the setting through ComponentFactory5 and passes the result through Dagger's non-null
 * check, which throws if the factory returned null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class OverburdenAvoidRoadSettingFactory implements ObjectProvider<OverburdenAvoidRoadSetting> {
    public static OverburdenAvoidRoadSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createOverburdenAvoidRoadSetting(preferenceStore, resourceAccessor));
    }
}
