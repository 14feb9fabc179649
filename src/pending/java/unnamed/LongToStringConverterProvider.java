package unnamed;

public final class LongToStringConverterProvider implements ObjectProvider<LongToStringConverter> {
    /**
     * Nothing is cached here; every call goes through FeatureFactory.
     */
    public static LongToStringConverter provide() {
        return Providers.wrap(FeatureFactory.createLongToStringConverter());
    }
}
