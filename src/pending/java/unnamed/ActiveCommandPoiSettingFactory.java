package unnamed;

import dagger.internal.Preconditions;

public final class ActiveCommandPoiSettingFactory implements ObjectProvider<ActiveCommandPoiSetting> {
    /**
     * Each call builds the setting from the store and resources, then wraps it with
     * Preconditions.checkNotNullFromProvides.
     */
    public static ActiveCommandPoiSetting create(PreferenceStore4 store, ResourceAccessor resources) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideActiveCommandPoiSetting(store, resources));
    }
}
