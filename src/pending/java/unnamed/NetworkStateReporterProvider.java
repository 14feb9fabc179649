package unnamed;

import dagger.internal.Preconditions;

public final class NetworkStateReporterProvider implements ObjectProvider<NetworkStateReporter> {
    /**
     * The created reporter goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static NetworkStateReporter create(PrivacyStore store) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNetworkStateReporter(store));
    }
}
