package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public final class SoundMessagesFactory implements ObjectProvider<PoiSoundSettingsItem> {
    /**
     * Passes the activity and view model factory to SoundSettingsFactories and wraps the result
     * through Providers.of.
     */
    public static PoiSoundSettingsItem create(SoundMessagesSettingsActivity activity, AutoViewModelFactory viewModelFactory) {
        return Providers.of(SoundSettingsFactories.providePoiSoundSettingsItem(activity, viewModelFactory));
    }
}
