package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

/**
 * Static entry point that returns the setting built by SoundMessagesBuilder, passed through
 * Wrappers.wrap.
 */
public final class SoundMessagesSettingsFactory implements Provider2<SoundCommandsSetting> {
  public static SoundCommandsSetting create(SoundMessagesSettingsActivity activity,
      SoundSettingsSource source) {
    return Wrappers.wrap(SoundMessagesBuilder.provideSoundCommandsSetting(activity, source));
  }
}
