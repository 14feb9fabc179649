package unnamed;

import dagger.internal.Preconditions;

public final class RouteSortOnInsertSettingProvider implements ObjectProvider<RouteSortOnInsertSetting> {
    /**
     * Each call builds the setting through ComponentFactory5 and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static RouteSortOnInsertSetting provide(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createRouteSortOnInsertSetting(preferenceStore4, resourceAccessor));
    }
}
