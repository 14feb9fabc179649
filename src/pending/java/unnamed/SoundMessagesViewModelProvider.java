package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import dagger.internal.Preconditions;

public final class SoundMessagesViewModelProvider implements ObjectProvider<SoundNavigationCommandsViewModel> {
    /**
     * Gets the view model through the activity's scoped factory and returns it after
     * Preconditions.checkNotNullFromProvides.
     */
    public static SoundNavigationCommandsViewModel createSoundMessagesViewModel(SoundMessagesSettingsActivity activity, ScopedViewModelFactory factory) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSoundNavigationCommandsViewModel(activity, factory));
    }
}
