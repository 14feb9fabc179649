package unnamed;

import pl.galnovex.common.map.ui.MapActivity;

public final class FavoritesChannelConfigProvider implements ObjectProvider<FavoritesChannelConfig> {
  public static FavoritesChannelConfig create(MapActivity mapActivity, RouteShownUseCase routeShownUseCase, MainScreenView mainScreenView, AutoMapaWrapper autoMapaWrapper, EventSubjects eventSubjects) {
    return Providers.wrap(MapChannelFactory.Companion.createFavoritesChannelConfig(mapActivity, routeShownUseCase, mainScreenView, autoMapaWrapper, eventSubjects));
  }
}
