/*
 * Builds SoundStraightAheadSetting view models from state held by its base class, which receives
 * the registry, resource accessor, navigation actions and setting repository.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class SoundStraightAheadSettingViewModelFactory extends BaseModelViewModel<StraightAheadSoundSetting> {

    public SoundStraightAheadSettingViewModelFactory( ProviderRegistry providerRegistry,  ResourceAccessor sourceWrapper,  NavigationActions navigationActions,  StraightAheadSoundSetting repository) {
        super(providerRegistry, sourceWrapper, navigationActions, repository);
    }

    @Override
    public <T extends ViewModel> T create( Class<T> tClazz) {
        // Matches when the requested class is SoundStraightAheadSetting or a supertype such as
        // ViewModel; any other class throws IllegalArgumentException.
        if (tClazz.isAssignableFrom(SoundStraightAheadSetting.class)) {
            return (T) new SoundStraightAheadSetting(resourceProvider, repository, model, providerRegistry);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
