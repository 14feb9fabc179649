package unnamed;

public final class SessionFactory implements ObjectProvider<Session> {
    public static Session create(AnalyticsWrapper analyticsWrapper, MapServiceWrapper mapServiceWrapper, SharedPrefSynchronizedWrapper preferenceStore) {
        // The session built by FeatureFactory is returned through Providers.wrap.
        return Providers.wrap(FeatureFactory.createSession(analyticsWrapper, mapServiceWrapper, preferenceStore));
    }
}
