package unnamed;

public final class PoiDriveScaleSettingFactory implements ObjectProvider<PoiDriveScaleSetting> {
    /**
     * Delegates to ComponentFactory5 with both arguments and wraps the result through
     * Providers.of.
     */
    public static PoiDriveScaleSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        return Providers.of(ComponentFactory5.createPoiDriveScaleSetting(preferenceStore, resources));
    }
}
