package unnamed;

public final class UserConsentManagerFactory implements ObjectProvider<UserConsentManager> {
    public static UserConsentManager create(PreferenceStore4 activity) {
        // Delegates creation to FeatureFactory, then passes the result through Providers.wrap.
        return Providers.wrap(FeatureFactory.createUserConsentManager(activity));
    }
}
