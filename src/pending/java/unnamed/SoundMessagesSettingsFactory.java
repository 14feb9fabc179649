package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import dagger.internal.Preconditions;

/**
 * Static entry point that returns the setting built by SoundMessagesBuilder, passed through
 * Preconditions.checkNotNullFromProvides.
 */
public final class SoundMessagesSettingsFactory implements Provider2<SoundCommandsSetting> {
  public static SoundCommandsSetting create(SoundMessagesSettingsActivity activity,
      SoundSettingsSource source) {
    return Preconditions.checkNotNullFromProvides(SoundMessagesBuilder.provideSoundCommandsSetting(activity, source));
  }
}
