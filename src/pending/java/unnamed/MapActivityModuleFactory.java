/*
 * Static Dagger provider for the map screen's MapViewChannel. It forwards the injected activity,
 * repositories, state holders, settings and schedulers to MapChannelFactory and returns the
 * channel that factory builds.
 */
package unnamed;


import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapActivityModuleFactory implements ObjectProvider<MapViewChannel> {
  /**
   * Builds the MapActivity's MapViewChannel by passing all twenty-two dependencies, in the same
   * order, to MapChannelFactory.Companion.createMapViewChannel. The result then goes through
   * Preconditions.checkNotNullFromProvides. A dependency added there must be added here too, in the matching position.
   */
  public static MapViewChannel provideMapChannel(
      MapActivity mapActivity,
      EventSubjects eventSubjects,
      PrivacyStore privacyStore,
      CurrentLocationRepository currentLocationRepository,
      ItemPresenter itemPresenter,
      PipRepository pipRepository,
      NavigationPointRepository navigationPointRepository,
      NavigationInfoRepository navigationInfoRepository,
      GpsStateHolder gpsStateHolder,
      FocusedIconState focusedIconState,
      ChannelProvider routePointStore,
      SpeedHolder speedHolder,
      LoadingVisibilityStore loadingVisibilityStore,
      CoordinateModeCycler coordinateModeCycler,
      AllowTrackingAction allowTrackingAction,
      RoutePreviewSwitchUseCase routePreviewSwitchUseCase,
      NativeTaskScheduler taskScheduler,
      GpsCoordsPreference gpsCoordsPreference,
      AutoMapaWrapper autoMapaWrapper,
      AppSettings3 appSettings,
      PlaceArgs placeArgs,
      ProviderRegistry providerRegistry
  ) {
    // checkNotNullFromProvides throws a NullPointerException if the factory returns null, so a
    // null channel fails here at injection time and never reaches the classes that use it. Since
    // several parameters sit side by side with only their types to tell them apart, a reordering
    // would compile only when the neighbouring types happen to match, so check the positions
    // against createMapViewChannel.
    return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createMapViewChannel(mapActivity, eventSubjects, privacyStore, currentLocationRepository, itemPresenter, pipRepository, navigationPointRepository, navigationInfoRepository, gpsStateHolder, focusedIconState, routePointStore, speedHolder, loadingVisibilityStore, coordinateModeCycler, allowTrackingAction, routePreviewSwitchUseCase, taskScheduler, gpsCoordsPreference, autoMapaWrapper, appSettings, placeArgs, providerRegistry));
  }
}
