/*
 * Gives the ViewModel machinery a factory for one model type, holding the values that model needs
 * until create is called.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Builds only SimpleViewModel. The inherited registry (viewModel) is passed on with the constructor
 * arguments.
 */
public class SimpleViewModelFactory extends AbstractViewModelFactory {
    public final ResourceAccessor repository;
    public final NavigationActions owner;
    public final int mode;
    public final SettingsParams settings;

    public SimpleViewModelFactory(ProviderRegistry registry, ResourceAccessor repository, NavigationActions owner, SettingsParams settings, int mode) {
        super(registry);
        this.repository = repository;
        this.owner = owner;
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> model) {
        // isAssignableFrom lets a request for SimpleViewModel, or for any supertype of it, get a
        // new SimpleViewModel; any other class gets IllegalArgumentException.
        if (model.isAssignableFrom(SimpleViewModel.class)) {
            return (T) new SimpleViewModel(repository, settings, viewModel, owner, mode);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}
