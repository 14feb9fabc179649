package unnamed;

public final class ClientFactory implements ObjectProvider<ViewModelFactory16> {
   /**
    * Builds the speed-exceeded view model factory; the result passes through
    * Providers.requireNonNull before being returned.
    */
   public static ViewModelFactory16 create(
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      SoundSpeedLimitSetting soundSpeedLimitSetting,
      SoundSpeedLimitWarningSetting soundSpeedLimitWarningSetting,
      ProviderRegistry providerRegistry
   ) {
      return Providers.requireNonNull(
         SpeedExceededModelFactory.createViewModelFactory(resourceAccessor, navigationActions, soundSpeedLimitSetting, soundSpeedLimitWarningSetting, providerRegistry)
      );
   }
}
