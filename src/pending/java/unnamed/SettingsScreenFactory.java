package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsScreenFactory implements ObjectProvider<MaxVolumeSetting> {
  /**
   * Static factory that obtains the view model from ComponentFactory8 and passes it through
   * Preconditions.checkNotNullFromProvides.
   */
  public static MaxVolumeSetting create(SettingsActivity settingsActivity,
      RouteViewModelFactory5 viewModelFactory5) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel42(settingsActivity,
        viewModelFactory5));
  }
}
