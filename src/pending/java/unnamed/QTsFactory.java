package unnamed;

public final class QTsFactory implements ObjectProvider<ViewModelFactory32> {
    /**
     * Passes all four dependencies to the service factory and wraps the result with Providers.of.
     */
    public static ViewModelFactory32 create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, Auto3dSwitchSetting auto3dSwitchSetting,
                                            ProviderRegistry providerRegistry) {
        return Providers.of(
                ComponentFactory8.createService26(resourceAccessor, navigationActions, auto3dSwitchSetting, providerRegistry));
    }
}
