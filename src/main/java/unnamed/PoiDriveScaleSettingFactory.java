package unnamed;

import dagger.internal.Preconditions;

public final class PoiDriveScaleSettingFactory implements ObjectProvider<PoiDriveScaleSetting> {
    /**
     * Delegates to ComponentFactory5 with both arguments and wraps the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static PoiDriveScaleSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createPoiDriveScaleSetting(preferenceStore, resources));
    }
}
