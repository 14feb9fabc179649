package unnamed;

public final class TripDataProvider implements ObjectProvider<Cleanable> {
    /**
     * Static factory whose result passes through Providers.nonNull.
     */
    public static Cleanable provide(PreferenceStore4 preferenceStore4) {
        return Providers.nonNull(FeatureFactory.createCleanable(preferenceStore4));
    }
}
