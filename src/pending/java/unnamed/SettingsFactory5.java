package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsFactory5 implements ObjectProvider<RoadOutlineThicknessItem> {
  public static RoadOutlineThicknessItem create(SettingsActivity activity,
      ViewModelFactory24 viewModelFactory) {
    // Obtained from ComponentFactory8 for the activity, then passed through
    // Providers.checkProvided.
    return Providers.checkProvided(ComponentFactory8.getViewModel32(activity, viewModelFactory));
  }
}
