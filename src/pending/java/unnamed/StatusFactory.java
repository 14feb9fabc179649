package unnamed;

public final class StatusFactory implements ObjectProvider<FirebaseAnalyticsTracker> {
    public static FirebaseAnalyticsTracker create() {
        return Providers.wrap(FeatureFactory.createFirebaseAnalyticsTracker());
    }
}
