package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory45Factory implements ObjectProvider<ViewModelFactory45> {

    /**
     * Forwards all three arguments to ViewModelFactories2 and returns its result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory45 create(ProviderRegistry carContextRegistry, ResourceAccessor resourceAccessor, LooperSource looperNativeSource) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createViewModelFactory45(carContextRegistry, resourceAccessor, looperNativeSource));
    }
}
