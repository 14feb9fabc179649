package unnamed;

public final class RouteResultProvider implements InstanceProvider<ConfigurableDsl> {

  /**
   * Builds the configurable DSL from the given inputs, then wraps it.
   */
  public static ConfigurableDsl create(LifecycleHost context, CompassSettingsItem compassSettingsItem, ThemeViewModel themeViewModel) {
    return Wrappers.wrap(DslFactories.createConfigurableDsl(context, compassSettingsItem, themeViewModel));
  }

}
