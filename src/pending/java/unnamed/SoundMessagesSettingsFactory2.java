package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public final class SoundMessagesSettingsFactory2 implements ObjectProvider<SoundWelcomeSettingsItem> {

    /**
     * The item built by SoundSettingsFactories goes through Wrappers.requireNonNull before being
     * returned.
     */
    public static SoundWelcomeSettingsItem create(final SoundMessagesSettingsActivity instance, final SoundViewModelFactory viewModelFactory) {
        return Wrappers.requireNonNull(SoundSettingsFactories.provideSoundWelcomeSettingsItem(instance, viewModelFactory));
    }
}
