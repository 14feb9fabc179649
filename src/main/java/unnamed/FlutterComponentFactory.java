/*
 * Supplies a RouteChannel from a static create method that takes sixteen collaborators, ending
 * with the Flutter BinaryMessenger. Every argument goes to
 * ChannelFactory2.createRouteCalculationErrorChannel, and the result passes through Dagger's null
 * check.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import dagger.internal.Preconditions;

/**
 * Builds the route channel by forwarding every dependency unchanged to
 * ChannelFactory2.createRouteCalculationErrorChannel and wrapping the result with Preconditions.checkNotNullFromProvides.
 */
public final class FlutterComponentFactory implements ObjectProvider<RouteChannel> {
  public static RouteChannel create(
      AMFlutterFragmentActivity activity,
      RouteUpdatedRepository routeUpdatedRepository,
      RouteProgressHolder routeProgressHolder,
      AutoMapaWrapper autoMapaWrapper,
      PreferenceStore4 preferenceStore,
      ChannelProvider routePointStore,
      TrackingConsentStore trackingConsentStore,
      EventSubjects eventSubjects,
      RouteShownUseCase routeShownUseCase,
      SearchNavigator mainScreenView,
      AppSettings3 appSettings,
      RouteTrackingController routeTrackingController,
      OnChangeStartPointUseCase onChangeStartPointUseCase,
      TruckParametersSaver truckParametersSaver,
      ProviderRegistry openApiService,
      BinaryMessenger messenger) {
    // Arguments are passed by position, so their order must match the parameter order of
    // createRouteCalculationErrorChannel. Several parameter names differ from their types, for
    // example routePointStore is a ChannelProvider and openApiService is a ProviderRegistry, so
    // reordering by name would be easy to get wrong. If the factory returns null,
    // checkNotNullFromProvides throws a NullPointerException instead of handing out a null
    // channel.
    return Preconditions.checkNotNullFromProvides(
        ChannelFactory2.createRouteCalculationErrorChannel(
            activity,
            routeUpdatedRepository,
            routeProgressHolder,
            autoMapaWrapper,
            preferenceStore,
            routePointStore,
            trackingConsentStore,
            eventSubjects,
            routeShownUseCase,
            mainScreenView,
            appSettings,
            routeTrackingController,
            onChangeStartPointUseCase,
            truckParametersSaver,
            openApiService,
            messenger));
  }
}
