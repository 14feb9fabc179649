package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsFactory6 implements ObjectProvider<ScanSettings> {
  public static ScanSettings provideGeneralSettingsViewModel(SettingsActivity settingsActivity,
      ViewModelFactory38 viewModelFactory38) {
    // Gets the view model for this settings activity and wraps it with Providers.wrap.
    return Providers.wrap(ComponentFactory8.getViewModel55(settingsActivity, viewModelFactory38));
  }
}
