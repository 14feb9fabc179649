package unnamed;

public final class ResultMapper implements ObjectProvider<DeepLinkStore> {
    /**
     * Builds a DeepLinkStore from the holder, then unwraps it through Providers.
     */
    public static DeepLinkStore mapResult(RepositoryHolder4 holder) {
        return Providers.unwrap(UiModelsFactory_Factory.createDeepLinkStore(holder));
    }
}
