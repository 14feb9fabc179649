package unnamed;

public final class AutoMapaControllerFactory implements Factory<AutoMapaController> {
  /**
   * Passes the newly created controller through Providers.of before returning it.
   */
  public static AutoMapaController provideAutoMapaController(AutoMapaWrapper autoMapaWrapper) {
    return Providers.of(
        FeatureFactory.createAutoMapaController(
            autoMapaWrapper));
  }
}
