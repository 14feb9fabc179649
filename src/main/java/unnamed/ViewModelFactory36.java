/*
 * Creates the Handler2 view model from the injected setting, navigator, resource accessor and
 * mode, together with viewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory36 extends AbstractViewModelFactory {
    public final TurnDownMusicSetting repository;
    public final NavigationActions navigator;
    public final ResourceAccessor settings;
    public final int mode;

    public ViewModelFactory36(ProviderRegistry viewModels, TurnDownMusicSetting repository, NavigationActions navigator, ResourceAccessor settings, int mode) {
        super(viewModels);
        this.repository = repository;
        this.navigator = navigator;
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only Handler2 or one of its supertypes is accepted, and any other class ends in
        // IllegalArgumentException. The unchecked cast holds because the object created is a
        // Handler2.
        if (modelClass.isAssignableFrom(Handler2.class)) {
            return (T) new Handler2(repository, settings, viewModel, navigator, mode);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }

}
