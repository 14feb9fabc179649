/*
 * A factory over an Options model that builds SoundWelcomeSettingsItem from its inherited
 * resourceProvider, repository, model and navigationActions, and throws IllegalArgumentException
 * for any other requested class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class HdsViewModelFactory extends BaseModelViewModel<Options> {
    public HdsViewModelFactory(ProviderRegistry providerRegistry, ResourceAccessor resourceProvider, NavigationActions navigationActions, Options model) {
        super(providerRegistry, resourceProvider, navigationActions, model);
    }

    @Override
    public <T extends ViewModel> T viewModel(Class<T> t) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and that request
        // still receives a SoundWelcomeSettingsItem.
        if (t.isAssignableFrom(SoundWelcomeSettingsItem.class)) {
            return (T) new SoundWelcomeSettingsItem(resourceProvider, repository, model, navigationActions);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
