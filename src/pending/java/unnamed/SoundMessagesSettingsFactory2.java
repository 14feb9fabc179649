/*
 * Supplies the SoundWelcomeSettingsItem for a SoundMessagesSettingsActivity by passing the
 * activity and view-model factory to SoundSettingsFactories. A null item throws a
 * NullPointerException instead of reaching the caller.
 */
package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import dagger.internal.Preconditions;

public final class SoundMessagesSettingsFactory2 implements ObjectProvider<SoundWelcomeSettingsItem> {

    /**
     * The item built by SoundSettingsFactories goes through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static SoundWelcomeSettingsItem create(final SoundMessagesSettingsActivity instance, final SoundViewModelFactory viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSoundWelcomeSettingsItem(instance, viewModelFactory));
    }
}
