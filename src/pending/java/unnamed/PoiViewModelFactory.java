package unnamed;

public final class PoiViewModelFactory implements ObjectProvider<PoiScaleProvider> {
    /**
     * Creates the POI scale provider for the setting.
     */
    public static PoiScaleProvider create(PoiDriveScaleSetting poiDriveScaleSetting) {
        return Wrappers.requireNonNull(ComponentFactory5.providerOfPoiScale(poiDriveScaleSetting));
    }
}
