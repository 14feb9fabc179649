package unnamed;

public final class RouteStepCounterFactory implements ObjectProvider<RouteStepCounter> {
  public static RouteStepCounter create(SoundReaderSettings settingsModel) {
    // Built by ViewModelFactories, then passed through Providers.checkProvided.
    return Providers.checkProvided(ViewModelFactories.createBundle(settingsModel));
  }
}
