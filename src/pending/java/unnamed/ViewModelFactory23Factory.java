package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory23Factory implements ObjectProvider<ViewModelFactory23> {
    /**
     * Passes all four arguments to ComponentFactory3 and returns the result through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory23 create(ResourceAccessor resources, NavigationActions navigationActions, ProviderRegistry registry, GoogleAdTargetingSetting adTargetingSetting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory3.createViewModelFactory(resources, navigationActions, registry, adTargetingSetting));
    }
}
