/*
 * Builds a FavoritesChannelConfig for the map screen through MapChannelFactory.Companion from the
 * activity, route-shown use case, search navigator, AutoMapaWrapper and event subjects; a null
 * result makes checkNotNullFromProvides throw.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class FavoritesChannelConfigProvider implements ObjectProvider<FavoritesChannelConfig> {
  public static FavoritesChannelConfig create(MapActivity mapActivity, RouteShownUseCase routeShownUseCase, SearchNavigator mainScreenView, AutoMapaWrapper autoMapaWrapper, EventSubjects eventSubjects) {
    return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createFavoritesChannelConfig(mapActivity, routeShownUseCase, mainScreenView, autoMapaWrapper, eventSubjects));
  }
}
