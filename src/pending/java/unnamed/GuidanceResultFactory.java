package unnamed;

import dagger.internal.Preconditions;

/**
 * Provider hook that builds a SettingsViewModelFactory5 and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class GuidanceResultFactory implements ObjectProvider<SettingsViewModelFactory5> {
    public static SettingsViewModelFactory5 create(ResourceAccessor accessor, NavigationActions navigationActions, ProviderRegistry registry, RouteStepCounter counter) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService16(accessor, navigationActions, registry, counter));
    }
}
