package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class StreetsOnlyCitiesSettingProvider implements ObjectProvider<StreetsOnlyCitiesSetting> {
  /**
   * Gets the view model for the activity from the factory, then passes it through
   * Preconditions.checkNotNullFromProvides.
   */
  public static StreetsOnlyCitiesSetting get(SettingsActivity settingsActivity,
      ViewModelFactory26 fragment00) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel07(settingsActivity, fragment00));
  }
}
