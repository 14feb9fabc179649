/*
 * Provider whose static create builds the SoundCornersItem for the sound messages settings
 * activity through SoundSettingsFactories, using Dagger's provides check to reject null.
 */
package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import dagger.internal.Preconditions;

public final class SoundMessagesSettingsFactory4 implements ObjectProvider<SoundCornersItem> {
    public static SoundCornersItem create(SoundMessagesSettingsActivity soundSettingsActivity, SoundMessagesSettings settings) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSoundCornersItem(soundSettingsActivity, settings));
    }
}
