package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public final class SoundMessagesSettingsFactory4 implements ObjectProvider<SoundCornersItem> {
    public static SoundCornersItem create(SoundMessagesSettingsActivity soundSettingsActivity, SoundMessagesSettings settings) {
        return Providers.wrap(SoundSettingsFactories.provideSoundCornersItem(soundSettingsActivity, settings));
    }
}
