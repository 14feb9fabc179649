package unnamed;

public final class SourceMapper implements ObjectProvider<QprProvider> {

    public static QprProvider mapSource(SpeedRoadCitySetting setting) {
        // checkNotNull makes a null provider from the factory fail here instead of later.
        return Providers.checkNotNull(ComponentFactory5.createProvider(setting));
    }
}
