package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import dagger.internal.Preconditions;

public final class SoundMessagesFactory implements ObjectProvider<PoiSoundSettingsItem> {
    /**
     * Passes the activity and view model factory to SoundSettingsFactories and wraps the result
     * through Preconditions.checkNotNullFromProvides.
     */
    public static PoiSoundSettingsItem create(SoundMessagesSettingsActivity activity, AutoViewModelFactory viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.providePoiSoundSettingsItem(activity, viewModelFactory));
    }
}
