package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class DebugPropertiesItemFactory implements Provider2<DebugPropertiesItem> {
  /**
   * Builds a new item through the module on each call, wrapped by Providers.of.
   */
  public static DebugPropertiesItem create(SettingsActivity activity,
      DebugPropertiesViewModelFactory factory) {
    return Providers.of(DebugPropertiesModule.provideDebugPropertiesItem(activity, factory));
  }
}
