/*
 * Dagger-style factory for CloudMapStrategy. It holds one provider per dependency, and each get
 * pulls a value from every provider and passes them in constructor order to newInstance.
 */
package unnamed;

import java.util.concurrent.Executor;
import dagger.internal.Provider;

public final class PointsProviderFactory implements InstanceFactory<CloudMapStrategy> {
    public final Provider<Executor> executorProvider;

    public final Provider<NamedLookup> namedLookupProvider;

    public final Provider<PointStore> pointStoreProvider;

    public final Provider<SpecDao> specDaoProvider;

    public final Provider<ValueResolver> valueResolverProvider;

    public PointsProviderFactory(Provider<Executor> executorProvider,
                                 Provider<NamedLookup> namedLookupProvider, Provider<PointStore> pointStoreProvider,
                                 Provider<SpecDao> specDaoProvider,
                                 Provider<ValueResolver> valueResolverProvider) {
        this.executorProvider = executorProvider;
        this.namedLookupProvider = namedLookupProvider;
        this.pointStoreProvider = pointStoreProvider;
        this.specDaoProvider = specDaoProvider;
        this.valueResolverProvider = valueResolverProvider;
    }

    @Override
    public CloudMapStrategy get() {
        // Each call queries every provider again and builds a new CloudMapStrategy; nothing is
        // cached here, so any sharing of instances depends on the providers.
        return newInstance(executorProvider.get(), namedLookupProvider.get(), pointStoreProvider.get(), specDaoProvider.get(), valueResolverProvider.get());
    }

    /**
     * Static entry point that only stores the providers; nothing is resolved until get is called.
     */
    public static PointsProviderFactory create(Provider<Executor> executorProvider,
                                               Provider<NamedLookup> namedLookupProvider, Provider<PointStore> pointStoreProvider,
                                               Provider<SpecDao> specDaoProvider,
                                               Provider<ValueResolver> valueResolverProvider) {
        return new PointsProviderFactory(executorProvider, namedLookupProvider, pointStoreProvider, specDaoProvider, valueResolverProvider);
    }

    /**
     * Builds the strategy from values that are already resolved, without the providers; the
     * argument order must match the CloudMapStrategy constructor, with the ValueResolver given as
     * projectionCache.
     */
    public static CloudMapStrategy newInstance(
            Executor executor, NamedLookup namedLookup, PointStore pointStore, SpecDao dao,
            ValueResolver projectionCache) {
        return new CloudMapStrategy(executor, namedLookup, pointStore, dao, projectionCache);
    }
}
