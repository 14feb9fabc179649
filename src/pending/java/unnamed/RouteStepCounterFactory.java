/*
 * Supplies a RouteStepCounter for dependency injection from a SoundReaderSettings model; a null
 * result throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteStepCounterFactory implements ObjectProvider<RouteStepCounter> {
  public static RouteStepCounter create(SoundReaderSettings settingsModel) {
    // Built by ViewModelFactories, then passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ViewModelFactories.createBundle(settingsModel));
  }
}
