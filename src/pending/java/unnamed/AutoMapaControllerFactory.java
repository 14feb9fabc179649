package unnamed;

import dagger.internal.Preconditions;

public final class AutoMapaControllerFactory implements Factory<AutoMapaController> {
  /**
   * Passes the newly created controller through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static AutoMapaController provideAutoMapaController(AutoMapaWrapper autoMapaWrapper) {
    return Preconditions.checkNotNullFromProvides(
        FeatureFactory.createAutoMapaController(
            autoMapaWrapper));
  }
}
