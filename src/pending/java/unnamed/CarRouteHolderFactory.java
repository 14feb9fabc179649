/*
 * Static factory that builds a CarRouteHolder from the next-maneuvers use case and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CarRouteHolderFactory implements Provider2<CarRouteHolder> {

  public static CarRouteHolder create(NextManeuversUseCase nextManeuversUseCase) {
    return Preconditions.checkNotNullFromProvides(AppHelper.createCarRouteHolder(nextManeuversUseCase));
  }
}
