/*
 * ViewModel factory that builds a RouteViewModel from the resource provider, repository, navigator
 * and model held by BaseModelViewModel. It also offers a static provider method for LimitsExtras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public class RouteViewModelFactory extends BaseModelViewModel<DecodedResult> {
    public RouteViewModelFactory(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, NavigationActions navigationActions, DecodedResult routeModel) {
        super(providerRegistry, resourceAccessor, navigationActions, routeModel);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts RouteViewModel and any supertype of it, such as ViewModel
        // itself; every other class throws.
        if (cls.isAssignableFrom(RouteViewModel.class)) {
            return (T) new RouteViewModel(this.resourceProvider, this.repository, this.navigator, this.model);
        }
        throw new IllegalArgumentException("Wrong view model");
    }

    public static LimitsExtras create(ScreenLifecycle screenLifecycle, CrossCountryRoadSpeedItem speedItem, ThemeViewModel themeViewModel) {
        // If createLimitsExtras returns null, checkNotNullFromProvides throws instead of returning
        // it.
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createLimitsExtras(screenLifecycle, speedItem, themeViewModel));
    }
}
