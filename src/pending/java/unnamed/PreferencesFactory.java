package unnamed;

import dagger.internal.Preconditions;

public final class PreferencesFactory implements ObjectProvider<SubscriptionProlongation> {
    /**
     * Builds the prolongation object from the store and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionProlongation providePreferences(PreferenceStore4 context) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createSubscriptionProlongation(context));
    }
}
