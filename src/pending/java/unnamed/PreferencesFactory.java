package unnamed;

public final class PreferencesFactory implements ObjectProvider<SubscriptionProlongation> {
    /**
     * Builds the prolongation object from the store and wraps it with Providers.of.
     */
    public static SubscriptionProlongation providePreferences(PreferenceStore4 context) {
        return Providers.of(FeatureFactory.createSubscriptionProlongation(context));
    }
}
