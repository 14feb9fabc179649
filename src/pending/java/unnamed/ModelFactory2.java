package unnamed;

import dagger.internal.Preconditions;

public final class ModelFactory2 implements Provider2<UseCaseViewModelFactory> {
  /**
   * Builds the factory from the four collaborators and passes it through Preconditions.checkNotNullFromProvides.
   */
  public static UseCaseViewModelFactory create(ApplicationRef app, SensorManagerProvider sensorManager,
      VibrateController vibrateController, CaChangeController caChangeController) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactories3.createUseCaseViewModelFactory(app, sensorManager, vibrateController, caChangeController));
  }
}
