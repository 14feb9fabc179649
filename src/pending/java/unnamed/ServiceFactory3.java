package unnamed;

import dagger.internal.Preconditions;

public final class ServiceFactory3 implements ObjectProvider<ViewModelFactory12> {
    /**
     * Builds the view model factory from the given dependencies, passed through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory12 create(NavigationActions navigationActions, ResourceAccessor resourceAccessor, SlopeSettingsPresenter slopeSettingsPresenter, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createViewModelFactory(navigationActions, resourceAccessor, slopeSettingsPresenter, providerRegistry));
    }
}
