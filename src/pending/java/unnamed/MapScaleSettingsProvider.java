package unnamed;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;

/**
 * Provides the scale Settings3 for MapScaleSettingsActivity, obtained from MapScaleViewModels with
 * the given factory.
 */
public final class MapScaleSettingsProvider implements ObjectProvider<Settings3> {
  public static Settings3 provideScaleModel(MapScaleSettingsActivity mapScaleSettingsActivity,
      ViewModelFactory22 factory) {
    // The view model is passed through ProvisionChecks.checkNotNull before it is returned.
    return ProvisionChecks.checkNotNull(MapScaleViewModels.getScaleCacheViewModel(mapScaleSettingsActivity, factory));
  }
}
