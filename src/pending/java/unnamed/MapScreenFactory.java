/*
 * Dagger provider method that builds the MainModel for the map screen. It takes twenty-one stores,
 * repositories and services and passes them unchanged to FeatureFactory.createMainModel. Dagger's
 * checkNotNullFromProvides then throws if that factory returns null, so callers never receive a
 * null MainModel.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import dagger.internal.Preconditions;

public final class MapScreenFactory implements ObjectProvider<MainModel> {
    /**
     * Parameter names do not always match their types, e.g. routeStore is a ChannelProvider; the
     * order of arguments passed on below is what counts.
     */
    public static MainModel provideMapScreen(final DeliveryRouteRepository deliveryRouteStore,
                                      final ChannelProvider routeStore,
                                      final PipRepository dialogState,
                                      final Request3 screenStore,
                                      final LoadingVisibilityStore loadingStore,
                                      final OutlineSettingsSink outlineStore,
                                      final CoordinatesStore coordinates,
                                      final DeliveryRepository deliveryRouteOverviewStore,
                                      final BooleanSource mapZoomedStore,
                                      final MapDownloadManager mapDownloadStore,
                                      final MapUpdateRecommendedRepository showMapUpdateTimeBannerStore,
                                      final ProviderRegistry speedWarningInteractor,
                                      final AndroidAutoService androidAutoInteractor,
                                      final RouteStateHolder routeState,
                                      final StateChannel routeDetailsAreOpenedStore,
                                      final AutoMapaNotificationStore autoMapaNotificationStore,
                                      final AnalyticsWrapper analyticsWrapper,
                                      final DateSelectionListener dateManager,
                                      final ValueStore2 recentSearchesStore,
                                      final InvasionsStore invasionsStore,
                                      final EventSubjects eventSubjects) {
        // Arguments go through in the exact order they are declared, so adding or moving a
        // parameter means changing both lists together to keep each value in its place.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createMainModel(deliveryRouteStore, routeStore, dialogState, screenStore, loadingStore, outlineStore, coordinates, deliveryRouteOverviewStore, mapZoomedStore, mapDownloadStore, showMapUpdateTimeBannerStore, speedWarningInteractor, androidAutoInteractor, routeState, routeDetailsAreOpenedStore, autoMapaNotificationStore, analyticsWrapper, dateManager, recentSearchesStore, invasionsStore, eventSubjects));
    }
}
