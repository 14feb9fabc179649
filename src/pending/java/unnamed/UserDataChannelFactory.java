/*
 * Builds a UserDataChannel for a map activity by handing the consent manager, search navigator,
 * points filter, location feed and file source to MapChannelFactory.Companion, then passes the
 * result through ProvisionChecks.checkProvided.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;

public final class UserDataChannelFactory implements ObjectProvider<UserDataChannel> {
  public static UserDataChannel create(MapActivity mapActivity,
      UserConsentManager consentManager, SearchNavigator userFiltersPresenter,
      BundleFilter pointsFilter, LocationFeed locationSource, FileSource fileSource) {
    return ProvisionChecks.checkProvided(MapChannelFactory.Companion.createUserDataChannel(mapActivity, consentManager, userFiltersPresenter, pointsFilter, locationSource, fileSource));
  }
}
