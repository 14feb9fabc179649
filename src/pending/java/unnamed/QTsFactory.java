package unnamed;

import dagger.internal.Preconditions;

public final class QTsFactory implements ObjectProvider<ViewModelFactory32> {
    /**
     * Passes all four dependencies to the service factory and wraps the result with Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory32 create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, Auto3dSwitchSetting auto3dSwitchSetting,
                                            ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory8.createService26(resourceAccessor, navigationActions, auto3dSwitchSetting, providerRegistry));
    }
}
