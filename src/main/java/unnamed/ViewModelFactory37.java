/*
 * Creates RouteAfterCreateOption view models from the resolver, route store, navigation actions
 * and mode held here, plus the viewModel field inherited from the base factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Factory for ViewModels
 */

public class ViewModelFactory37 extends AbstractViewModelFactory {

    public final NavigationActions lookupSource;
    public final RouteAfterCreatingPreference resolver;
    public final ResourceAccessor routeStore;
    public final int mode;

    public ViewModelFactory37(ProviderRegistry viewModelProvider, ResourceAccessor routeStore, NavigationActions activity,
                              RouteAfterCreatingPreference resolver, int mode) {
        super(viewModelProvider);

        this.routeStore = routeStore;
        this.lookupSource = activity;
        this.resolver = resolver;
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts RouteAfterCreateOption and any supertype of it, such as
        // ViewModel itself. Every other class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(RouteAfterCreateOption.class)) {
            return (T) new RouteAfterCreateOption(resolver, routeStore, viewModel, lookupSource, mode);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}
