/*
 * A static factory that builds a FavoritesChannelConfig from the activity, route, navigation, map
 * and event collaborators via ChannelRegistry. The result is passed through
 * ProvisionChecks.requireProvided before it is returned.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;

public final class FavoritesChannelConfigCreator implements ObjectProvider<FavoritesChannelConfig> {
  public static FavoritesChannelConfig create(final AMFlutterOnlyOneFragmentActivity activity,
      final RouteShownUseCase routeShownUseCase, final SearchNavigator mainScreenView,
      final AutoMapaWrapper autoMapaWrapper, final EventSubjects eventSubjects) {
    return ProvisionChecks.requireProvided(ChannelRegistry.createChannelConfig(activity,
        routeShownUseCase, mainScreenView, autoMapaWrapper, eventSubjects));
  }
}
