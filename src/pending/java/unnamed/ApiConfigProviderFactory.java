package unnamed;

import dagger.internal.Preconditions;

public final class ApiConfigProviderFactory implements ObjectProvider<ApiConfigProvider> {
    /**
     * Returns what Preconditions.checkNotNullFromProvides yields for the provider built from isAutoComponent.
     */
    public static ApiConfigProvider create(ApiConfig2 isAutoComponent) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideApiConfigProvider(isAutoComponent));
    }
}
