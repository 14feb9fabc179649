/*
 * A view model factory that builds only RouteViewModel from the three dependencies given at
 * construction plus the viewModel field it inherits. Any other requested class gets an
 * IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory27 extends AbstractViewModelFactory {
    public final SoundReaderSettings repository;
    public final NavigationActions preferences;
    public final ResourceAccessor navigator;

    public ViewModelFactory27(ProviderRegistry provider, SoundReaderSettings repository,
                              NavigationActions preferences, ResourceAccessor navigator) {
        super(provider);
        this.repository = repository;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself yields a
        // RouteViewModel too.
        if (modelClass.isAssignableFrom(RouteViewModel.class)) {
            return (T) new RouteViewModel(repository, navigator, viewModel, preferences);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}
