package unnamed;

public final class ProviderFactory implements ObjectProvider<RepositoryHolder> {
    public static RepositoryHolder get(VisibilityState module) {
        // The holder is created through CoreModule and returned after Providers.of.
        RepositoryHolder created = CoreModule.createRepositoryHolder(module);
        return Providers.of(created);
    }
}
