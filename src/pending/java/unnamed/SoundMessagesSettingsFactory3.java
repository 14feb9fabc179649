package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import dagger.internal.Preconditions;

public final class SoundMessagesSettingsFactory3 implements ObjectProvider<SoundMessagesModel> {
    /**
     * Passes the activity and settings factory to SoundSettingsFactories and returns the result
     * through Preconditions.checkNotNullFromProvides.
     */
    public static SoundMessagesModel create(SoundMessagesSettingsActivity soundMessagesSettingsActivity, SettingsViewModelFactory2 settingsViewModelFactory2) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSoundMessagesModel(soundMessagesSettingsActivity, settingsViewModelFactory2));
    }
}
