package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public final class SoundMessagesViewModelProvider implements ObjectProvider<SoundNavigationCommandsViewModel> {
    /**
     * Gets the view model through the activity's scoped factory and returns it after
     * Providers.wrap.
     */
    public static SoundNavigationCommandsViewModel createSoundMessagesViewModel(SoundMessagesSettingsActivity activity, ScopedViewModelFactory factory) {
        return Providers.wrap(SoundSettingsFactories.provideSoundNavigationCommandsViewModel(activity, factory));
    }
}
