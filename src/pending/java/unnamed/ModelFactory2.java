package unnamed;

public final class ModelFactory2 implements Provider2<UseCaseViewModelFactory> {
  /**
   * Builds the factory from the four collaborators and passes it through Wrappers.wrap.
   */
  public static UseCaseViewModelFactory create(ApplicationRef app, SensorManagerProvider sensorManager,
      VibrateController vibrateController, CaChangeController caChangeController) {
    return Wrappers.wrap(ViewModelFactories3.createUseCaseViewModelFactory(app, sensorManager, vibrateController, caChangeController));
  }
}
