package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsProviderFactory implements ObjectProvider<OptInOutItem> {
    /**
     * Each call asks ComponentFactory for the item and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static OptInOutItem create(SettingsActivity settingsActivity, OptInOutItemViewModelFactory viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory.getOptInOutItem(settingsActivity, viewModelFactory));
    }

    /**
     * Creates a SettingsService from the five dependencies in this order and wraps it via
     * Preconditions.checkNotNullFromProvides.
     */
    public static SettingsService create(ResourceAccessor sessionHolder, NavigationActions navigator, RouteAfterNavigationEndSetting routeAfterNavigationSetting, ProviderRegistry appSchedulers, RouteStepCounter globalStubController) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createSettingsService(sessionHolder, navigator, routeAfterNavigationSetting, appSchedulers, globalStubController));
    }
}
