/*
 * Factory that builds Store view models from a resource accessor, a raw response source,
 * navigation actions and the inherited viewModel; any other requested class is refused with
 * IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class NavigationViewModelFactory3 extends AbstractViewModelFactory {
    public final ResourceAccessor routeRepository;
    public final RawResponse dataSource;
    public final NavigationActions mapSettings;

    public NavigationViewModelFactory3(
            ProviderRegistry viewModel,
            ResourceAccessor routeRepository,
            NavigationActions mapSettings,
            RawResponse dataSource
    ) {
        super(viewModel);
        this.routeRepository = routeRepository;
        this.mapSettings = mapSettings;
        this.dataSource = dataSource;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom passes for Store and for any of its supertypes, ViewModel included;
        // each call builds a new Store.
        if (modelClass.isAssignableFrom(Store.class)) {
            return (T) new Store(routeRepository, dataSource, viewModel, mapSettings);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
