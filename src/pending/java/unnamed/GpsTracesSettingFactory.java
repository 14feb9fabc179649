package unnamed;

public final class GpsTracesSettingFactory implements ObjectProvider<GpsTracesSetting> {
    public static GpsTracesSetting create() {
        // Asks FeatureFactory on every call and wraps the result with Providers.of.
        return Providers.of(FeatureFactory.createGpsTracesSetting());
    }
}
