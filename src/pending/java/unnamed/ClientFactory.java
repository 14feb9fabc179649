/*
 * Dagger-style provider factory that forwards five settings and services to
 * SpeedExceededModelFactory.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ClientFactory implements ObjectProvider<ViewModelFactory16> {
   /**
    * Builds the speed-exceeded view model factory; the result passes through
    * Preconditions.checkNotNullFromProvides before being returned.
    */
   public static ViewModelFactory16 create(
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      SoundSpeedLimitSetting soundSpeedLimitSetting,
      SoundSpeedLimitWarningSetting soundSpeedLimitWarningSetting,
      ProviderRegistry providerRegistry
   ) {
      // Dagger's checkNotNullFromProvides throws NullPointerException if the model factory returns
      // null, so a null never reaches the caller.
      return Preconditions.checkNotNullFromProvides(
         SpeedExceededModelFactory.createViewModelFactory(resourceAccessor, navigationActions, soundSpeedLimitSetting, soundSpeedLimitWarningSetting, providerRegistry)
      );
   }
}
