package unnamed;

import dagger.internal.Preconditions;

public final class UserConsentManagerFactory implements ObjectProvider<UserConsentManager> {
    public static UserConsentManager create(PreferenceStore4 activity) {
        // Delegates creation to FeatureFactory, then passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createUserConsentManager(activity));
    }
}
