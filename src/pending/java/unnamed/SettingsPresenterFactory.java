/*
 * Provider that obtains a CloudLicensesItem from ComponentFactory8 for the settings activity and
 * scope; a null result makes checkNotNullFromProvides throw.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsPresenterFactory implements ObjectProvider<CloudLicensesItem> {
   public static CloudLicensesItem create(SettingsActivity activity, SettingsScope scope) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel28(activity, scope));
   }
}
