package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory implements ObjectProvider<RepositoryHolder> {
    public static RepositoryHolder get(VisibilityState module) {
        // The holder is created through CoreModule and returned after Preconditions.checkNotNullFromProvides.
        RepositoryHolder created = CoreModule.createRepositoryHolder(module);
        return Preconditions.checkNotNullFromProvides(created);
    }
}
