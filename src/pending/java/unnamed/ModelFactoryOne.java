package unnamed;

import dagger.internal.Preconditions;

public final class ModelFactoryOne implements ObjectProvider<ModelProvider> {
    /**
     * Wraps ComponentFactory5's provider for the given host as a ModelProvider.
     */
    public static ModelProvider create(SettingItemHost host) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfSettingItemHost(host));
    }
}
