/*
 * Static provider that builds NavigationActions for the opt-in/out settings activity through
 * ComponentFactory3 and passes the result through ProvisionChecks.checkNotNull.
 */
package unnamed;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

public final class OptInOutConverter implements ObjectProvider<NavigationActions> {
   public static NavigationActions create(OptInOutSettingsActivity activity, ResourceAccessor repository, MapCloudSession settingsItem) {
      return ProvisionChecks.checkNotNull(ComponentFactory3.optInOutActivityContextModule(activity, repository, settingsItem));
   }
}
