package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;

public final class VisibleElementsFactory3 implements Provider2<CompassSettingsItem> {
  /**
   * Static factory; the item comes from ViewModelFactories3 and is passed through
   * Wrappers.provide.
   */
  public static CompassSettingsItem create(
      VisibleElementsSettingsActivity activity,
      PlaceViewModelFactory viewModelFactory) {
    return Wrappers.provide(ViewModelFactories3.provideCompassSettingsItem(activity, viewModelFactory));
  }
}
