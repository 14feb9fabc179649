package unnamed;

public final class ServiceFactory3 implements ObjectProvider<ViewModelFactory12> {
    /**
     * Builds the view model factory from the given dependencies, passed through Providers.wrap.
     */
    public static ViewModelFactory12 create(NavigationActions navigationActions, ResourceAccessor resourceAccessor, SlopeSettingsPresenter slopeSettingsPresenter, ProviderRegistry providerRegistry) {
        return Providers.wrap(ComponentFactory8.createViewModelFactory(navigationActions, resourceAccessor, slopeSettingsPresenter, providerRegistry));
    }
}
