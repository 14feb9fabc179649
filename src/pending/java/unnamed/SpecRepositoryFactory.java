/*
 * Dependency factory that builds a SpecRepository from four providers. The constructor or create
 * stores the providers, and each get() call asks every provider for a value and passes the four
 * values to newInstance, which calls the SpecRepository constructor. newInstance can also be
 * called directly with ready objects, bypassing the providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SpecRepositoryFactory implements DependencyFactory<SpecRepository> {

    public SpecRepositoryFactory(DependencyProvider<Executor> executorProvider,
                                 DependencyProvider<SpecDao> specDaoProvider,
                                 DependencyProvider<SpecSource> specSourceProvider,
                                 DependencyProvider<ValueResolver> valueResolverProvider) {
        this.executorProvider = executorProvider;
        this.specDaoProvider = specDaoProvider;
        this.specSourceProvider = specSourceProvider;
        this.valueResolverProvider = valueResolverProvider;
    }

    /**
     * Static counterpart to the constructor; it only forwards its arguments to it.
     */
    public static SpecRepositoryFactory create(DependencyProvider<Executor> executorProvider,
                                               DependencyProvider<SpecDao> specDaoProvider,
                                               DependencyProvider<SpecSource> specSourceProvider,
                                               DependencyProvider<ValueResolver> valueResolverProvider) {
        return new SpecRepositoryFactory(executorProvider, specDaoProvider, specSourceProvider, valueResolverProvider);
    }

    /**
     * Argument order must match the SpecRepository constructor: executor, local dao, remote
     * source, then resolver.
     */
    public static SpecRepository newInstance(Executor executor,
                                             SpecDao specLocalDatasource,
                                             SpecSource specRemoteDatasource,
                                             ValueResolver progressCalculator) {
        return new SpecRepository(executor, specLocalDatasource, specRemoteDatasource, progressCalculator);
    }

    @Override
    public SpecRepository get() {
        // The providers are queried in field order on every call, and the factory keeps no
        // repository, so each get() returns a newly constructed SpecRepository.
        return newInstance(
                this.executorProvider.get(),
                this.specDaoProvider.get(),
                this.specSourceProvider.get(),
                this.valueResolverProvider.get());
    }


    /**
     * Set once in the constructor without null checks, so a null provider fails only when get()
     * runs.
     */
    public final DependencyProvider<Executor> executorProvider;
    public final DependencyProvider<SpecDao> specDaoProvider;
    public final DependencyProvider<SpecSource> specSourceProvider;
    public final DependencyProvider<ValueResolver> valueResolverProvider;

}
