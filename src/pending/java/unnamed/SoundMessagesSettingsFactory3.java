package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public final class SoundMessagesSettingsFactory3 implements ObjectProvider<SoundMessagesModel> {
    /**
     * Passes the activity and settings factory to SoundSettingsFactories and returns the result
     * through Providers.wrap.
     */
    public static SoundMessagesModel create(SoundMessagesSettingsActivity soundMessagesSettingsActivity, SettingsViewModelFactory2 settingsViewModelFactory2) {
        return Providers.wrap(SoundSettingsFactories.provideSoundMessagesModel(soundMessagesSettingsActivity, settingsViewModelFactory2));
    }
}
