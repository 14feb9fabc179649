package unnamed;

import dagger.internal.Preconditions;

public final class SourceProviderFactory implements Provider2<NavigationService> {

    /**
     * Resolves the service from the source, then wraps it through Preconditions.checkNotNullFromProvides.
     */
    public static NavigationService providerOfSource(ServiceSource source) {
        NavigationService service;
        service = ServiceResolver.providerOfSource(source);
        return Preconditions.checkNotNullFromProvides(service);
    }
}
