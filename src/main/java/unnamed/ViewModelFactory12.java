/*
 * Builds Settings2 view models from the presenter, navigator and repository it holds plus the
 * superclass's viewModel field, passed in that order. Any other requested class throws
 * IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory12  extends AbstractViewModelFactory {
    public final SlopeSettingsPresenter presenter;
    public final NavigationActions repository;
    public final ResourceAccessor navigator;

    public ViewModelFactory12(ProviderRegistry appSchedulers, SlopeSettingsPresenter presenter, NavigationActions repository, ResourceAccessor navigator) {
        super(appSchedulers);
        this.presenter = presenter;
        this.repository = repository;
        this.navigator = navigator;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> viewModelClass) {
        // The test passes when the requested class is Settings2 or any supertype of it, so asking
        // for ViewModel.class also yields a Settings2.
        if (viewModelClass.isAssignableFrom(Settings2.class)) {
            return (T) new Settings2(presenter, navigator, this.viewModel, repository);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}
