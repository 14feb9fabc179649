package unnamed;

import dagger.internal.Preconditions;

public final class ModelFactoryOne implements ObjectProvider<ModelProvider> {
    /**
     * Wraps UncalledComponentProviders' provider for the given host as a ModelProvider.
     */
    public static ModelProvider create(SettingItemHost host) {
        return Preconditions.checkNotNullFromProvides(UncalledComponentProviders.providerOfSettingItemHost(host));
    }
}
