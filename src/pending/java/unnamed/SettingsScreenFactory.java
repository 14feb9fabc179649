package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsScreenFactory implements ObjectProvider<MaxVolumeSetting> {
  /**
   * Static factory that obtains the view model from ComponentFactory8 and passes it through
   * Providers.of.
   */
  public static MaxVolumeSetting create(SettingsActivity settingsActivity,
      RouteViewModelFactory5 viewModelFactory5) {
    return Providers.of(ComponentFactory8.getViewModel42(settingsActivity,
        viewModelFactory5));
  }
}
