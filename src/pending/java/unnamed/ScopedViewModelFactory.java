/*
 * Builds SoundNavigationCommandsViewModel from the dependencies inherited from BaseModelViewModel
 * together with two extra ones held here.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ScopedViewModelFactory extends BaseModelViewModel<SoundNavigationFirstOnlyPreference> {

    public final FirstCommandSoundSetting repository2;

    public final DecodedResult preferences;

    public ScopedViewModelFactory(ProviderRegistry provider, ResourceAccessor resourceProvider,
                                  NavigationActions vModelHelper,
                                  SoundNavigationFirstOnlyPreference repository, FirstCommandSoundSetting repository2,
                                  DecodedResult preferences) {
        super(provider, resourceProvider, vModelHelper, repository);
        this.repository2 = repository2;
        this.preferences = preferences;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Passes when the requested class is SoundNavigationCommandsViewModel or one of its
        // supertypes, such as ViewModel itself; any other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(SoundNavigationCommandsViewModel.class)) {
            //noinspection unchecked
            return (T) new SoundNavigationCommandsViewModel(resourceProvider, repository, model,
                    repository2, preferences, providerRegistry);
        } else {
            throw new IllegalArgumentException("Wrong view model");
        }
    }
}
