package unnamed;

public final class ViewModelFactory23Factory implements ObjectProvider<ViewModelFactory23> {
    /**
     * Passes all four arguments to ComponentFactory3 and returns the result through Providers.of.
     */
    public static ViewModelFactory23 create(ResourceAccessor resources, NavigationActions navigationActions, ProviderRegistry registry, GoogleAdTargetingSetting adTargetingSetting) {
        return Providers.of(ComponentFactory3.createViewModelFactory(resources, navigationActions, registry, adTargetingSetting));
    }
}
