/*
 * A static factory that obtains a Screen from Builder.createUseCase47 using the lifecycle owner,
 * route settings item and theme view model. The result is checked by
 * ProvisionChecks.requireProvided.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class ScreenCreator implements ObjectProvider<Screen> {
  public static Screen create(final LifecycleOwner owner, final RouteSettingsItem routeSettingsItem,
      final ThemeViewModel themeViewModel) {
    return ProvisionChecks.requireProvided(
        Builder.createUseCase47(owner, routeSettingsItem, themeViewModel));
  }
}
