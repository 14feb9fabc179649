/*
 * Static provider that gets a NavigationService for the speed setting from ComponentFactory5, and
 * throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RepositoryFactory implements Provider2<NavigationService> {
   public static NavigationService provideNavigationService(EstateNumerationSpeedSetting speedSetting) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideSpeedSettingNavigationService(speedSetting));
   }
}
