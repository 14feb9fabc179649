package unnamed;

public final class SafeResultProvider implements Provider2<StraightAheadSoundSetting> {
   /**
    * Builds the setting from both arguments, then passes it through Wrappers.wrap.
    */
   public static StraightAheadSoundSetting get(Bundle2 res, ResourceProvider provider) {
      return Wrappers.wrap(SoundSettingResolver.createSetting(res, provider));
   }

}
