/*
 * Supplies the RoadOutlineThicknessItem for a settings activity by asking ComponentFactory8 with
 * the given view model factory; a null result throws instead of being returned.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsFactory5 implements ObjectProvider<RoadOutlineThicknessItem> {
  public static RoadOutlineThicknessItem create(SettingsActivity activity,
      ViewModelFactory24 viewModelFactory) {
    // Obtained from ComponentFactory8 for the activity, then passed through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel32(activity, viewModelFactory));
  }
}
