package unnamed;

public final class SourceProviderFactory implements Provider2<NavigationService> {

    /**
     * Resolves the service from the source, then wraps it through Wrappers.wrap.
     */
    public static NavigationService providerOfSource(ServiceSource source) {
        NavigationService service;
        service = ServiceResolver.providerOfSource(source);
        return Wrappers.wrap(service);
    }
}
