package unnamed;

/**
 * Returns the factory's activity callback after passing it through Providers.checkProvided.
 */
public final class ActivityCallbackProvider implements ObjectProvider<ActivityCallback> {
    public static ActivityCallback provide() {
        return Providers.checkProvided(FeatureFactory.createActivityCallback());
    }
}
