/*
 * Static factory that creates a LocalDataUserAskModel through FeatureFactory and throws if the
 * result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LocalDataUserAskModelProvider implements ObjectProvider<LocalDataUserAskModel> {

    public static LocalDataUserAskModel get(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createLocalDataUserAskModel(resourceAccessor, providerRegistry));
    }
}
