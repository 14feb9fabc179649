/*
 * Supplies the SettingsViewModel obtained through Builder.getViewModel44 for the activity and
 * factory; Dagger's precondition throws if it is null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsStateFactory implements ObjectProvider<SettingsViewModel> {
  public static SettingsViewModel createSettingsViewModel(SettingsActivity activity,
      ViewModelFactory18 cn) {
    return Preconditions.checkNotNullFromProvides(Builder.getViewModel44(activity, cn));
  }
}
