package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsFactory6 implements ObjectProvider<ScanSettings> {
  public static ScanSettings provideGeneralSettingsViewModel(SettingsActivity settingsActivity,
      ViewModelFactory38 viewModelFactory38) {
    // Gets the view model for this settings activity and wraps it with Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel55(settingsActivity, viewModelFactory38));
  }
}
