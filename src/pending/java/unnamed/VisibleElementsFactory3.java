package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import dagger.internal.Preconditions;

public final class VisibleElementsFactory3 implements Provider2<CompassSettingsItem> {
  /**
   * Static factory; the item comes from ViewModelFactories3 and is passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static CompassSettingsItem create(
      VisibleElementsSettingsActivity activity,
      PlaceViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactories3.provideCompassSettingsItem(activity, viewModelFactory));
  }
}
