package unnamed;

public final class NetworkStateReporterProvider implements ObjectProvider<NetworkStateReporter> {
    /**
     * The created reporter goes through Providers.checkNotNull before it is returned.
     */
    public static NetworkStateReporter create(PrivacyStore store) {
        return Providers.checkNotNull(FeatureFactory.createNetworkStateReporter(store));
    }
}
