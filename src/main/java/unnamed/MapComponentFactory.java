/*
 * Provider-style factory whose static create passes its fifteen arguments, in order, to
 * MapChannelFactory.Companion.createRouteChannel and returns the resulting RouteChannel.
 * Preconditions.checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapComponentFactory implements ObjectProvider<RouteChannel> {
    public static RouteChannel create(MapActivity activity, RouteUpdatedRepository preferenceSentryListeners, RouteProgressHolder preferenceUpdater, AutoMapaWrapper supportFragmentManagerProvider, PreferenceStore4 preferences, ChannelProvider eventBus, TrackingConsentStore router, EventSubjects providerRegistry, RouteShownUseCase routeCalculatorProvider, SearchNavigator switchFacade, AppSettings3 appSettings, RouteTrackingController routeTrackingControllerProvider, OnChangeStartPointUseCase persistentPopupHelperProvider, TruckParametersSaver lifecycleOwnerProvider, ProviderRegistry resourceAccessor) {
        // Arguments are matched by position, not by name, so reordering parameters here changes
        // which dependency reaches each slot.
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createRouteChannel(activity, preferenceSentryListeners, preferenceUpdater, supportFragmentManagerProvider, preferences, eventBus, router, providerRegistry, routeCalculatorProvider, switchFacade, appSettings, routeTrackingControllerProvider, persistentPopupHelperProvider, lifecycleOwnerProvider, resourceAccessor));
    }
}
