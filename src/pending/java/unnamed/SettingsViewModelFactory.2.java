package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {

  public static SettingsViewModel provide(SettingsActivity settingsActivity, SettingsDependencies dependencies) {
    // The created view model is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel10(settingsActivity, dependencies));
  }
}
