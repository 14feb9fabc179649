/*
 * Supplies a GpsSoundCommandSetting built from the four values the base class holds, and refuses
 * any other requested class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class GpsSoundCommandSettingViewModelFactory extends BaseModelViewModel<Model> {
    public GpsSoundCommandSettingViewModelFactory(final ProviderRegistry resourceProvider, final ResourceAccessor repository,
                               final NavigationActions viewModel, final Model model) {
        super(resourceProvider, repository, viewModel, model);
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype, so requesting ViewModel.class itself yields
        // a new GpsSoundCommandSetting too.
        if (modelClass.isAssignableFrom(GpsSoundCommandSetting.class)) {
            //noinspection unchecked
            return (T) new GpsSoundCommandSetting(resourceProvider, repository, model, viewModel);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
