/*
 * Gets the controller from the module for the owner, option and theme model, and returns it
 * through ProvisionChecks.requireProvided.
 */
package unnamed;

public final class BaseDslControllerProvider implements ObjectProvider<BaseDslController> {
  public static BaseDslController create(ScreenOwner owner,
      SpeedLimitRepeatOption option, ThemeViewModel themeModel) {
    return ProvisionChecks.requireProvided(
        DslControllerModule.provideBaseDslController(owner, option, themeModel));
  }
}
