/*
 * Static provision method that builds a remote config feature builder via FeatureFactory and
 * returns it after a not-null check.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ListenerFactory implements ObjectProvider<RemoteConfigFeature.Builder> {

    public static RemoteConfigFeature.Builder provide(RemoteConfigRepository repository, CoroutineDispatcher dispatcher) {
        return ProvisionChecks.checkNotNullFromProvides(FeatureFactory.createRemoteConfigFeatureBuilder(repository, dispatcher));
    }
}
