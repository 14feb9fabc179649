package unnamed;

import dagger.internal.Preconditions;

public final class SafeResultProvider implements Provider2<StraightAheadSoundSetting> {
   /**
    * Builds the setting from both arguments, then passes it through Preconditions.checkNotNullFromProvides.
    */
   public static StraightAheadSoundSetting get(PreferenceStore4 res, ResourceAccessor provider) {
      return Preconditions.checkNotNullFromProvides(SoundSettingResolver.createSetting(res, provider));
   }

}
