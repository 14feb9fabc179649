package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapScreenProvider implements ObjectProvider<ScreenVisibilityController> {
    /**
     * Passes all seven dependencies to MapChannelFactory.Companion.createUiChannel in this order
     * and returns the result through Preconditions.checkNotNullFromProvides. The parameter order must match that call.
     */
    public static ScreenVisibilityController createMapScreen(PrivacyStore privacyStore, RouteVisibilityController routeVisibilityController, PipRepository pipRepository, VisibilityState visibilityState, AndroidAutoService androidAutoService, MapActivity mapActivity, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createUiChannel(privacyStore, routeVisibilityController, pipRepository, visibilityState, androidAutoService, mapActivity, providerRegistry));
    }
}
