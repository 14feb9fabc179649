/*
 * Supplies the RoutePlan that ComponentFactory5 builds from the given facade; a null result makes
 * Dagger's check throw.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RoutePlanProvider2 implements ObjectProvider<RoutePlan> {
   public static RoutePlan provideRoutePlan(MinSpeedSoundSetting minSpeedFacade) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.createRoutePlan(minSpeedFacade));
   }

}
