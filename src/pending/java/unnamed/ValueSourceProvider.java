package unnamed;

public final class ValueSourceProvider implements ObjectProvider<ValueSource> {
    public static ValueSource provide() {
        // Each call asks FeatureFactory for the source and wraps it.
        return Providers.of(FeatureFactory.createValueSource());
    }
}
