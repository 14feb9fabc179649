package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class StreetsOnlyCitiesSettingProvider implements ObjectProvider<StreetsOnlyCitiesSetting> {
  /**
   * Gets the view model for the activity from the factory, then passes it through
   * Providers.provide.
   */
  public static StreetsOnlyCitiesSetting get(SettingsActivity settingsActivity,
      ViewModelFactory26 fragment00) {
    return Providers.provide(ComponentFactory8.getViewModel07(settingsActivity, fragment00));
  }
}
