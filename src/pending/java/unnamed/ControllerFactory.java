/*
 * Dagger provider method that builds the HdsViewModelFactory through SoundSettingsFactories from
 * four injected dependencies; checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<HdsViewModelFactory> {
  public static HdsViewModelFactory provideHdsViewModelFactory(
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      SettingsSource settingsSource,
      ProviderRegistry providerRegistry) {
    return Preconditions.checkNotNullFromProvides(
        SoundSettingsFactories.createHdsViewModelFactory(resourceAccessor, navigationActions, settingsSource, providerRegistry));
  }
}
