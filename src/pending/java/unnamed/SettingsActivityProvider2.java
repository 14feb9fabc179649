/*
 * Provider that gets the settings defaults view model from ComponentFactory8 for the activity and
 * throws if the result is null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsActivityProvider2 implements ObjectProvider<SettingsDefaultsItem> {
   public static SettingsDefaultsItem create(SettingsActivity activity, SettingsViewModelFactory9 viewModelFactory) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel48(activity, viewModelFactory));
   }
}
